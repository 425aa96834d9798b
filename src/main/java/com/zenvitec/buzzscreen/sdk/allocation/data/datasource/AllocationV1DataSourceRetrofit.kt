/*
 * Requests allocation data as JSON. The params entity is built into request parameters, the HTTP
 * call is subscribed on the IO scheduler, and ResponseMapper turns the response into a JSONObject.
 */
package com.zenvitec.buzzscreen.sdk.allocation.data.datasource

import com.zenvitec.buzzcore.utils.params.ParamsBuilder
import com.zenvitec.buzzscreen.sdk.allocation.data.model.AllocationParamsEntity
import com.zenvitec.buzzscreen.sdk.allocation.network.AllocationV1HttpClient

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.json.JSONObject

internal class AllocationV1DataSourceRetrofit @Inject constructor(private val allocationV1HttpClient: AllocationV1HttpClient, private val paramsBuilder: ParamsBuilder) : AllocationV1DataSource {

    override fun allocation(allocationParamsEntity: AllocationParamsEntity): Single<JSONObject> {
        val params = paramsBuilder.build(allocationParamsEntity)
        // The mapper throws on an unsuccessful status or an empty body, and flatMap delivers that
        // throw as the Single's error.
        return allocationV1HttpClient.allocation(params).subscribeOn(Schedulers.io())
                .flatMap(ResponseMapper.instance)
    }

}
