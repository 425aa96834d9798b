package com.zenvitec.buzzcore.model

import com.zenvitec.buzzscreen.sdk.Campaign

/**
 * Decides which pulled campaigns are kept out of the pool; the SDK's caller hands it in.
 */
interface CampaignFilter {
    /**
     * True means the campaign stays out of the pool.
     */
    fun isCampaignFilteredOut(campaign: Campaign): Boolean
}
