package com.zenvitec.buzzscreen.sdk.content.data.source

import com.zenvitec.buzzscreen.sdk.feed.data.model.ContentsParams
import io.reactivex.Single
import org.json.JSONObject

/**
 * Fetches contents from the server; the SDK's caller hands it in.
 */
interface ContentDataSourceRx {
    /**
     * One call gives one response as a JSONObject, or an error.
     */
    fun getContents(params: ContentsParams): Single<JSONObject>
}
