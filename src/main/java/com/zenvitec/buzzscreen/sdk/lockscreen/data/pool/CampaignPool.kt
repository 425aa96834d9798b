package com.zenvitec.buzzscreen.sdk.lockscreen.data.pool

/**
 * Holds the campaigns ready for the lock screen; the SDK's caller hands it in.
 */
interface CampaignPool<T> {
    /** The next campaign, or null when the pool is empty. */
    val campaign: T?

    fun removeFilteringWords()

    fun setCampaigns(campaigns: List<T>)
}
