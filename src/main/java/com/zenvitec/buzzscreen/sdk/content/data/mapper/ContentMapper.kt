package com.zenvitec.buzzscreen.sdk.content.data.mapper

import com.zenvitec.buzzscreen.sdk.Campaign
import org.json.JSONObject

/**
 * Turns the server's contents response into campaigns; the SDK's caller hands it in.
 */
interface ContentMapper {
    /**
     * One response maps to a whole list of campaigns, possibly empty.
     */
    fun transform(response: JSONObject): List<Campaign>
}
