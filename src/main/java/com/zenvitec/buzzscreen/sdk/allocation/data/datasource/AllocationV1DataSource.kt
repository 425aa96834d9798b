/*
 * Declares the allocation call, which sends one AllocationParamsEntity and is answered with the
 * raw JSON response.
 */
package com.zenvitec.buzzscreen.sdk.allocation.data.datasource

import com.zenvitec.buzzscreen.sdk.allocation.data.model.AllocationParamsEntity
import io.reactivex.Single
import org.json.JSONObject

interface AllocationV1DataSource {
    fun allocation(allocationParamsEntity: AllocationParamsEntity): Single<JSONObject>
}
