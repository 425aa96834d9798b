/*
 * Shows the user's saved items as a grid, with a horizontal offers strip above them, and loads
 * both lists in pages. When the view is created, one zipped request fetches the first page of
 * content and the first page of offers, and builds a MySavesAdapter around the fragment's own two
 * lists. After that, scrolling pushes the current list size into one of two processors set up in
 * onCreate. Their pipelines load the next page on an IO thread and append it on the main thread.
 * Loading and ended flags stop a list from being requested while a load runs, or after an empty
 * page.
 */
package com.brimevel.screenstash.ui.home.saves;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimevel.screenstash.LockScreenApp;
import com.brimevel.screenstash.R;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.model.entities.SavedContentItem;
import com.brimevel.screenstash.ui.home.HomeActivity;
import com.brimevel.screenstash.ui.home.HomeFragment;
import com.brimevel.screenstash.ui.home.saves.adapter.MySavesAdapter;
import com.brimevel.screenstash.utils.RxUtils;
import com.brimevel.screenstash.utils.UtilsHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MySavesFragment extends HomeFragment implements MySavesAdapter.ItemClickListener {
    public static final String FRAGMENT_TAG = MySavesFragment.class.getSimpleName();
    private static final String TAG = MySavesFragment.class.getSimpleName();

    /**
     * Distance from the end of a list at which the next page is requested. The adapter's offers
     * strip uses the same value.
     */
    public static final int VISIBLE_THRESHOLD = 10;

    public static Fragment getInstance() {
        Bundle b = new Bundle();
        MySavesFragment f = new MySavesFragment();
        f.setArguments(b);
        return f;
    }

    @BindView(R.id.mySavesRecyclerView)
    RecyclerView mySavesRecyclerView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Inject UserInteractor userInteractor;

    private MySavesAdapter adapter;
    private GridLayoutManager layoutManager;

    /**
     * Each processor carries the offset to load from, which is the size of the matching list when
     * the request is made. Content requests come from the grid's scroll listener, and offers
     * requests come through requestMoreOffers.
     */
    private PublishProcessor<Integer> offersPaginator = PublishProcessor.create();
    private PublishProcessor<Integer> contentPaginator = PublishProcessor.create();

    private Disposable offersLoadingDisposable;
    private Disposable contentLoadingDisposable;
    private Disposable firstPageDisposable;
    /**
     * A loading flag is true from the moment a request enters its pipeline until its result is
     * handled. An ended flag turns true on an empty page and is reset only by a first-page reload.
     */
    private boolean loadingOffers = false;
    private boolean loadingContent = false;
    private boolean offersEnded = false;
    private boolean contentEnded = false;

    /**
     * The adapter's offers row keeps a reference to this same offers list. Content items are
     * copied into separate adapter rows, so content changes must update both this list and the
     * adapter.
     */
    private List<SavedContentItem> offersList = new ArrayList<>();
    private List<SavedContentItem> contentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that userInteractor is set before the pipelines are built.
        // Subscribing in onCreate keeps the paging pipelines alive across view recreation until
        // onDestroy.
        LockScreenApp.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        subscribeForData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_my_saves, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final float density = displayMetrics.density;
        // Screens with density below 2 get two columns and the rest get three; for example, a
        // density of 1.5 gives 2 and a density of 3.0 gives 3.
        final int spanCount = density < 2 ? 2 : 3;
        layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Section titles and the offers strip fill the whole row, while each content item
                // takes one cell.
                int viewType = adapter.getItemViewType(position);
                return viewType == MySavesAdapter.TYPE_CATEGORY || viewType == MySavesAdapter.TYPE_OFFER ? spanCount : 1;
            }
        });

        mySavesRecyclerView.setLayoutManager(layoutManager);
        mySavesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int totalItemCount = layoutManager.getItemCount();
                final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Example: with 30 items and position 20 last visible, 30 <= 20 + 10 holds, so the
                // current content count is sent as the offset.
                if (!loadingContent && !contentEnded && totalItemCount <= lastVisibleItem + VISIBLE_THRESHOLD) {
                    contentPaginator.onNext(contentList.size());
                }
            }
        });

        // call to load initial content
        int startPage = 0;
        // zipWith waits for both first pages and emits them together. If either request fails, the
        // error branch runs and no adapter is set.
        firstPageDisposable = userInteractor.loadContent(startPage)
                .zipWith(userInteractor.loadOffers(startPage),
                        (contents, offers) -> new ContentWrapper(offers, contents))
                .compose(RxUtils.applyIoMainThreadSchedulersToSingle())
                .subscribe(contentWrapper -> {
                    progressBar.setVisibility(View.GONE);
                    // A recreated view loads the first page again, so the lists start over.
                    offersList.clear();
                    contentList.clear();
                    offersEnded = contentEnded = false;
                    offersList.addAll(contentWrapper.offersList);
                    contentList.addAll(contentWrapper.contentList);
                    setupAdapter();
                }, e -> {
                    progressBar.setVisibility(View.GONE);
                    Timber.wtf(e);
                    UtilsHelper.showToastSafe(getContext(), R.string.server_error);
                });
    }

    @Override
    public void onDestroyView() {
        firstPageDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The paging pipelines were created in onCreate, so they are disposed here rather than
        // with the view; the first-page request is disposed in onDestroyView.
        contentLoadingDisposable.dispose();
        offersLoadingDisposable.dispose();
        super.onDestroy();
    }

    private class ContentWrapper {
        public final List<SavedContentItem> offersList;
        public final List<SavedContentItem> contentList;

        private ContentWrapper(List<SavedContentItem> offersList, List<SavedContentItem> contentList) {
            this.offersList = offersList;
            this.contentList = contentList;
        }
    }


    /**
     * With the fragment detached there is no Context for the adapter's titles and layouts, so no
     * adapter is set.
     */
    private void setupAdapter() {
        if (getContext() == null) {
            Timber.e("Context is null!");
            return;
        }

        adapter = new MySavesAdapter(getContext(), offersList, contentList,this);
        mySavesRecyclerView.setAdapter(adapter);

    }

    private void subscribeForData() {

        // onBackpressureDrop discards requests the downstream has not asked for, and
        // concatMapSingle runs the loads one after another. A failed load becomes an empty list,
        // which the subscriber below treats as the end of content.
        contentLoadingDisposable = contentPaginator
                .onBackpressureDrop()
                .doOnNext(page -> loadingContent = true)
                .concatMapSingle(
                        page -> userInteractor.loadContent(page)
                                .subscribeOn(Schedulers.io())
                                .doOnError(Timber::wtf)
                                .onErrorReturn(throwable -> new ArrayList<>())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newContent -> {
                    loadingContent = false;
                    if (newContent.isEmpty()) {
                        contentEnded = true;
                    } else {
                        // The page goes into the fragment list, so later offsets grow, and into
                        // the adapter, which builds its own rows. notifyDataSetChanged is needed
                        // because addContent does not notify.
                        contentList.addAll(newContent);
                        adapter.addContent(newContent);
                        adapter.notifyDataSetChanged();
                    }
                });

        offersLoadingDisposable = offersPaginator
                .onBackpressureDrop()
                .doOnNext(page -> loadingOffers = true)
                .concatMapSingle(
                        page -> userInteractor.loadOffers(page)
                                .subscribeOn(Schedulers.io())
                                .doOnError(Timber::wtf)
                                .onErrorReturn(throwable -> new ArrayList<>())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newOffers -> {
                    loadingOffers = false;
                    if (newOffers.isEmpty()) {
                        offersEnded = true;
                    } else {
                        // The adapter's offers row already holds offersList, so this call
                        // refreshes the strip. If the first page had no offers, it also inserts
                        // the offers title and row at the top.
                        offersList.addAll(newOffers);
                        adapter.notifyOffersChanged(offersList);
                    }
                });
    }

    @Override
    public void onUserUpdated() {

    }

    @Override
    public void onContentItemClick(SavedContentItem content) {
        ((HomeActivity)getActivity()).navigateToContentDetails(content, false);
    }

    @Override
    public void onOfferItemClick(SavedContentItem offer) {
        ((HomeActivity)getActivity()).navigateToContentDetails(offer, true);
    }

    @Override
    public void requestMoreOffers() {
        // The strip calls this on every scroll near its end, so these flags keep it to one request
        // at a time and none after an empty page.
        if (!loadingOffers && !offersEnded) {
            offersPaginator.onNext(offersList.size());
        }
    }

    /**
     * Removes only the first item whose id matches. Offers are pushed to the adapter as a whole
     * list, while a content row is removed from the adapter by id.
     */
    public void onContentUnBookmarked(SavedContentItem content) {
        // Remove it
        if (content.isOffer) {
            Iterator<SavedContentItem> iter = offersList.iterator();
            while (iter.hasNext()) {
                SavedContentItem i = iter.next();
                if (TextUtils.equals(i.id, content.id)) {
                    iter.remove();
                    break;
                }
            }
            adapter.notifyOffersChanged(offersList);

        } else {
            Iterator<SavedContentItem> iter = contentList.iterator();
            while (iter.hasNext()) {
                SavedContentItem i = iter.next();
                if (TextUtils.equals(i.id, content.id)) {
                    iter.remove();
                    break;
                }
            }
            adapter.removeContent(content.id);
        }
    }
}
