/*
 * Keeps a pool of campaigns and refills it from a remote source when it runs dry. getContent reads
 * one campaign from the pool and, only when that read is empty, subscribes to pullContents and
 * then reads the pool again. pullContents fills in request parameters, fetches and maps contents
 * on the IO scheduler, drops the campaigns that campaignFilter rejects and hands the rest to the
 * pool. Errors end getContent as an empty Maybe, while pullContents passes them on to its
 * subscriber.
 */
package com.zenvitec.buzzscreen.sdk.content.data

import com.zenvitec.buzzcore.model.CampaignFilter
import com.zenvitec.buzzscreen.sdk.Campaign
import com.zenvitec.buzzscreen.sdk.content.data.mapper.ContentMapper
import com.zenvitec.buzzscreen.sdk.content.data.source.ContentDataSourceRx
import com.zenvitec.buzzscreen.sdk.content.domain.ContentRepositoryRx
import com.zenvitec.buzzscreen.sdk.feed.data.model.ContentsParams
import com.zenvitec.buzzscreen.sdk.feed.model.`object`.PlaceType
import com.zenvitec.buzzscreen.sdk.lockscreen.data.pool.CampaignPool
import com.zenvitec.lib.BuzzLog

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

internal class ContentRepositoryRxImpl(private val contentPool: CampaignPool<Campaign>,
                                       private val contentMapper: ContentMapper,
                                       private val remoteDataSource: ContentDataSourceRx,
                                       private val campaignFilter: CampaignFilter) : ContentRepositoryRx {
    companion object {
        private const val LOG_TAG = "ContentRepositoryRxImpl"
    }

    /**
     * Read campaign from CampaignPool.
     * If pool is empty, it attempts to pull contents and then returns a campaign from the pool.
     *
     * It completes empty if it cannot retrieve content from both CampaignPool and network.
     * @param params necessary for requesting contents
     * @see pullContents to make a pull request to server
     */
    override fun getContent(params: ContentsParams): Maybe<Campaign> {
        BuzzLog.d(LOG_TAG, "getContent. called.")

        // This is the second pool read, for use after the pull; fromCallable completes empty when
        // the pool returns null.
        val fallbackProvideFromPool = Maybe.fromCallable<Campaign> {
            contentPool.removeFilteringWords()
            contentPool.campaign
        }

        // pullContents(params) is invoked while this chain is built, so params are filled in and
        // its log line is written even when the pool has a campaign. The request itself starts
        // only if the first read is empty. The pull's Completable emits nothing, so lastElement
        // yields the fallback read, or empty.
        return Maybe.fromCallable<Campaign> {
            contentPool.removeFilteringWords()
            contentPool.campaign
        }.switchIfEmpty(pullContents(params).toMaybe<Campaign>().concatWith(fallbackProvideFromPool)
                .lastElement()
                .doOnSubscribe { BuzzLog.d(LOG_TAG, "getContent. pool is empty, pulling contents.") }
        ).onErrorResumeNext(Maybe.empty())
                .doOnSubscribe { BuzzLog.d(LOG_TAG, "getContent.doOnSubscribe") }
                .doOnSuccess { BuzzLog.d(LOG_TAG, "getContent.doOnSuccess") }
                .doOnComplete { BuzzLog.d(LOG_TAG, "getContent.doOnComplete") }
                .doOnError { BuzzLog.e(LOG_TAG, "getContent.doOnError", it) }
    }

    /**
     * Pulls contents to update [contentPool].
     *
     * @param [params] required query parameters
     */
    override fun pullContents(params: ContentsParams): Completable {
        BuzzLog.d(LOG_TAG, "pullContents. called.")

        // This mutates the caller's params: size defaults to 20 when unset, and place type and
        // types are always overwritten.
        params.size = params.size ?: 20
        params.placeType = rollingPlaceTypeValue
        params.types = typesJson

        // toList gathers the surviving campaigns into one list, which is empty when every campaign
        // is filtered out. setCampaigns receives that list before ignoreElement reduces the result
        // to completion or error.
        return remoteDataSource.getContents(params).subscribeOn(Schedulers.io())
                .map(contentMapper::transform)
                .doOnSuccess { BuzzLog.d(LOG_TAG, "pullContents. pulled contents.") }
                .flatMapObservable { contents -> Observable.fromIterable(contents) }
                .filter { campaign -> !campaignFilter.isCampaignFilteredOut(campaign) }
                .toList()
                .doOnSuccess { campaigns -> contentPool.setCampaigns(campaigns) }
                .doOnSubscribe { BuzzLog.d(LOG_TAG, "pullContents.doOnSubscribe") }
                .doOnSuccess { BuzzLog.d(LOG_TAG, "pullContents.doOnSuccess") }
                .doOnError { BuzzLog.e(LOG_TAG, "pullContents.doOnError", it) }
                .ignoreElement()
    }

    /**
     * Fixed JSON sent as the types parameter: NATIVE with no subtypes, and IMAGE limited to
     * FULLSCREEN.
     */
    private val typesJson: String
        get() = "{\"NATIVE\":[], \"IMAGE\":[\"FULLSCREEN\"]}"

    private val rollingPlaceTypeValue: Int
        get() = PlaceType.ROLLING.value
}
