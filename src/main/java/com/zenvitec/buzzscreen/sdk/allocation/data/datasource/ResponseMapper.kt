package com.zenvitec.buzzscreen.sdk.allocation.data.datasource

import io.reactivex.Single
import io.reactivex.functions.Function

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response

/**
 * Map server's response to JSONObject.
 *
 * It performs basic check for success of HTTP request call, but it does not validate model such as Allocation or Campaign.
 *
 * @throws Throwable when HTTP is failed or the body is empty.
 */
internal class ResponseMapper : Function<Response<ResponseBody>, Single<JSONObject>> {

    companion object {
        /**
         * One shared instance is enough because the mapper has no state.
         */
        val instance = ResponseMapper()
    }

    override fun apply(responseRaw: Response<ResponseBody>): Single<JSONObject> {
        // A missing body becomes an empty string, so it is handled by the same check as an empty
        // body.
        val response = responseRaw.body()?.string() ?: ""
        return if (responseRaw.isSuccessful && response.isNotEmpty()) {
            // A body that is not valid JSON makes JSONObject throw, which also ends as an error.
            Single.just(JSONObject(response))
        } else {
            // Throwing inside flatMap's function makes the Single emit this error; the message is
            // the HTTP status message.
            throw Throwable(responseRaw.message())
        }
    }
}
