package com.zenvitec.buzzscreen.sdk.feed.data.model

/**
 * Query parameters of a contents request.
 */
class ContentsParams(var size: Int? = null, var placeType: Int? = null, var types: String? = null)
