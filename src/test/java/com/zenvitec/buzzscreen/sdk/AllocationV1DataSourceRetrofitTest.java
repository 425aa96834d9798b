/*
 * Checks how AllocationV1DataSourceRetrofit turns a Retrofit response into the allocation result.
 * The service lambda hands back a fixed response. A successful body is expected to come out as
 * JSON with the same text. A failed status or an empty successful body is expected to fail with
 * the response's status message.
 */
package com.zenvitec.buzzscreen.sdk;

import static org.junit.Assert.assertEquals;

import com.zenvitec.buzzcore.utils.params.ParamsBuilder;
import com.zenvitec.buzzscreen.sdk.allocation.data.datasource.AllocationV1DataSourceRetrofit;
import com.zenvitec.buzzscreen.sdk.allocation.data.model.AllocationParamsEntity;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AllocationV1DataSourceRetrofitTest {

    private static Single<Object> allocation(Response<ResponseBody> response) {
        // The lambda returns the given response for any params, so no network is involved; the
        // cast lets the tests read the result as a plain Object.
        return new AllocationV1DataSourceRetrofit(params -> Single.just(response), new ParamsBuilder())
                .allocation(new AllocationParamsEntity()).cast(Object.class);
    }

    private static ResponseBody body(String text) {
        return ResponseBody.create(MediaType.get("application/json"), text);
    }

    private static String error(Response<ResponseBody> response) {
        // ignoreElement keeps only completion or failure, and blockingGet on the resulting
        // Completable returns the error, or null on success.
        return allocation(response).ignoreElement().blockingGet().getMessage();
    }

    @Test
    public void successfulBodyBecomesJson() {
        Object json = allocation(Response.success(body("{\"campaigns\":[1,2]}"))).blockingGet();

        assertEquals("{\"campaigns\":[1,2]}", json.toString());
    }

    @Test
    public void failedStatusOrEmptyBodyEndsWithTheStatusMessage() {
        okhttp3.Response raw = new okhttp3.Response.Builder().code(503).message("Service Unavailable")
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://127.0.0.1/").build()).build();

        assertEquals("Service Unavailable", error(Response.error(body("{}"), raw)));
        // An empty body on a success also fails, carrying the success status message "OK".
        assertEquals("OK", error(Response.success(body(""))));
    }
}
