/*
 * Place types, each with its integer value; ROLLING is 1.
 */
package com.zenvitec.buzzscreen.sdk.feed.model.`object`

enum class PlaceType(val value: Int) {
    ROLLING(1)
}
