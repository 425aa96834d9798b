/*
 * Checks how ContentRepositoryRxImpl serves one lock-screen campaign. It reads from the pool first
 * and pulls from the server only when the pool gives nothing, passing the answer through a parser
 * and a filter before refilling the pool. The repository is built from four parts: the list pool,
 * a parser that returns the filtered and kept campaigns, a fetcher that records each params on
 * subscription, and a filter that drops the filtered campaign.
 */
package com.zenvitec.buzzscreen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zenvitec.buzzscreen.sdk.content.data.ContentRepositoryRxImpl;
import com.zenvitec.buzzscreen.sdk.feed.data.model.ContentsParams;
import com.zenvitec.buzzscreen.sdk.feed.model.object.PlaceType;
import com.zenvitec.buzzscreen.sdk.lockscreen.data.pool.CampaignPool;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentRepositoryRxImplTest {

    private final Campaign kept = new Campaign();
    private final Campaign filtered = new Campaign();
    private final ListPool pool = new ListPool();
    private final List<ContentsParams> requests = new ArrayList<>();
    /**
     * Read by the fetcher lambda each time a repository is built; a test replaces it first to make
     * the pull fail.
     */
    private Single<JSONObject> serverAnswer = Single.just(new JSONObject());

    /** The pool the SDK's caller hands in: it hands out its first campaign. */
    private static class ListPool implements CampaignPool<Campaign> {
        List<Campaign> campaigns = new ArrayList<>();
        int filterings;

        @Override
        public Campaign getCampaign() {
            // An empty pool gives null, and in that case the repository is expected to pull.
            return campaigns.isEmpty() ? null : campaigns.get(0);
        }

        @Override
        public void removeFilteringWords() {
            filterings++;
        }

        @Override
        public void setCampaigns(List<? extends Campaign> newCampaigns) {
            // Takes a copy, so the pool's contents do not follow later changes to the list it was
            // given.
            campaigns = new ArrayList<>(newCampaigns);
        }
    }

    private ContentRepositoryRxImpl repository() {
        return new ContentRepositoryRxImpl(pool,
                response -> Arrays.asList(filtered, kept),
                params -> serverAnswer.doOnSubscribe(subscription -> requests.add(params)),
                campaign -> campaign == filtered);
    }

    @Test
    public void contentComesFromThePoolWithoutAPull() {
        Campaign pooled = new Campaign();
        pool.campaigns.add(pooled);

        assertSame(pooled, repository().getContent(new ContentsParams()).blockingGet());
        assertEquals(0, requests.size());
        // Filtering words are removed once even when the pool already has a campaign.
        assertEquals(1, pool.filterings);
    }

    @Test
    public void emptyPoolPullsFiltersFillsAndReadsIt() {
        assertSame(kept, repository().getContent(new ContentsParams()).blockingGet());

        assertEquals(1, requests.size());
        // The parser yields filtered then kept, and the filter drops the first. The pool therefore
        // holds only kept, and reading it hands kept back.
        assertEquals(Arrays.asList(kept), pool.campaigns);
    }

    @Test
    public void anErrorEndsEmpty() {
        serverAnswer = Single.error(new IllegalStateException("offline"));

        // A failed pull is expected to complete empty, so blockingGet gives null instead of
        // throwing.
        assertNull(repository().getContent(new ContentsParams()).blockingGet());
    }

    @Test
    public void pullAsksForTwentyRollingContentsOfTheLockScreenTypes() {
        ContentsParams params = new ContentsParams();
        repository().pullContents(params).blockingAwait();

        // Empty params are filled with size 20, the rolling place type and the types JSON; a size
        // already set, such as 5 below, is kept.
        assertEquals(Integer.valueOf(20), params.getSize());
        assertEquals(Integer.valueOf(PlaceType.ROLLING.getValue()), params.getPlaceType());
        assertEquals("{\"NATIVE\":[], \"IMAGE\":[\"FULLSCREEN\"]}", params.getTypes());

        ContentsParams sized = new ContentsParams(5, null, null);
        repository().pullContents(sized).blockingAwait();
        assertEquals(Integer.valueOf(5), sized.getSize());
    }
}
