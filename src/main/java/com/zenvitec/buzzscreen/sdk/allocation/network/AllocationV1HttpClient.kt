package com.zenvitec.buzzscreen.sdk.allocation.network

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The allocation endpoint's HTTP client; the SDK's caller hands it in.
 */
interface AllocationV1HttpClient {
    /**
     * Emits the full Response, so the caller sees the status code and headers.
     */
    fun allocation(params: Map<String, String>): Single<Response<ResponseBody>>
}
