/*
 * Checks that ParamsBuilder turns an AdsRequest into a map of string query parameters. The
 * expected map holds one entry for each non-null field, plus the cursor that is set after
 * construction.
 */
package com.zenvitec.lib;

import static org.junit.Assert.assertEquals;

import com.zenvitec.buzzcore.utils.params.ParamsBuilder;
import com.zenvitec.lib.apiclient.feature.ad.AdsRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class ParamsBuilderTest {

    @Test
    public void keyedFieldsWithAValueBecomeQueryParameters() {
        // Of these 26 arguments, only the 11 non-null ones reappear in the expected map. The
        // trailing int 0 is expected as creative_pool_size "0" rather than being dropped, so a
        // zero number still counts as a value.
        AdsRequest request = new AdsRequest("ad-1", 1990, null, null, null, null, "Pixel", null, null, "M",
                null, null, "en_OM", null, null, null, null, 35, "session", null, null, "Asia/Muscat",
                "IMAGE", "agent", null, 0);
        request.setCursor("page-2");

        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("ad_id", "ad-1");
        expected.put("birth_year", "1990");
        expected.put("device_name", "Pixel");
        expected.put("gender", "M");
        expected.put("locale", "en_OM");
        expected.put("sdk_version", "35");
        expected.put("session_key", "session");
        expected.put("timezone", "Asia/Muscat");
        expected.put("types", "IMAGE");
        expected.put("user_agent", "agent");
        expected.put("creative_pool_size", "0");
        expected.put("cursor", "page-2");
        // Map equality ignores entry order, so the LinkedHashMap's insertion order is not checked
        // here. A missing key, an extra key or a different string value fails the test.
        assertEquals(expected, new ParamsBuilder().build(request));
    }
}
