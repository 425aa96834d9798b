package com.zenvitec.buzzscreen.sdk.allocation.data.model

/**
 * Query parameters of an allocation request.
 */
class AllocationParamsEntity
