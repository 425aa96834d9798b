/*
 * Declares content access: getContent may emit one campaign or complete empty, and pullContents
 * only signals completion.
 */
package com.zenvitec.buzzscreen.sdk.content.domain

import com.zenvitec.buzzscreen.sdk.Campaign
import com.zenvitec.buzzscreen.sdk.feed.data.model.ContentsParams
import io.reactivex.Completable
import io.reactivex.Maybe

interface ContentRepositoryRx {
    fun getContent(params: ContentsParams): Maybe<Campaign>

    fun pullContents(params: ContentsParams): Completable
}
