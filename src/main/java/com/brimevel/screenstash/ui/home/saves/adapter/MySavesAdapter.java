/*
 * Builds one flat row list for the saves grid: a title row and a single offers row holding the
 * whole offers list, then a title row and one row per content item. Each row is an Item whose view
 * type picks the holder created in onCreateViewHolder and the data bound in onBindViewHolder. The
 * fragment grows the rows through addContent and notifyOffersChanged and shrinks them through
 * removeContent. Its listener receives item taps and requests for more offers from the offers
 * strip. That strip is a nested horizontal RecyclerView with page indicator tabs that follow its
 * scroll position.
 */
package com.brimevel.screenstash.ui.home.saves.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.model.entities.SavedContentItem;
import com.brimevel.screenstash.ui.home.saves.MySavesFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class MySavesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view types are returned by getItemViewType. The fragment's span lookup also reads them
     * to give title rows and the offers row the full width.
     */
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_OFFER = 2;
    public static final int TYPE_CONTENT = 3;

    /**
     * Rows in display order, so a RecyclerView position is an index into this list.
     */
    private final List<Item> items;
    private final Context mContext;
    private final ItemClickListener mListener;
    /**
     * The holder last bound to the offer row, which notifyOffersChanged updates directly.
     */
    private OfferViewHolder offerViewHolder;

    /**
     * Shared by every offers strip adapter, so an offer tap reaches the fragment's listener as
     * onOfferItemClick.
     */
    private final OffersAdapter.OnItemClickListener offersClickListener = new OffersAdapter.OnItemClickListener() {
        @Override public void onItemClick(SavedContentItem offer) {
            mListener.onOfferItemClick(offer);
        }
    };

    /**
     * The offers list is kept by reference in the offers row, while content is copied into one row
     * per item. With both lists empty, a lone content title row is added so the grid still shows a
     * heading.
     */
    public MySavesAdapter(Context context,
                          List<SavedContentItem> offers,
                          List<SavedContentItem> content,
                          ItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
        this.items = new ArrayList<>();

        if (!offers.isEmpty()) {
            items.add(new SectionAdapterItem(context.getString(R.string.saves_offers_title)));
            items.add(new OffersAdapterItem(offers));
        }

        if (!content.isEmpty()) {
            items.add(new SectionAdapterItem(context.getString(R.string.saves_content_title)));
            for (SavedContentItem contentItem : content) {
                items.add(new ContentAdapterItem(contentItem));
            }
        }

        if (offers.isEmpty() && content.isEmpty()) {
            items.add(new SectionAdapterItem(mContext.getString(R.string.saves_content_title)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;
        switch (viewType) {
            case TYPE_CATEGORY:
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_my_saves_section, parent, false);
                return new CategoryViewHolder(view);
            case TYPE_OFFER:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_saves_offers, parent, false);
                return new OfferViewHolder(view);
            case TYPE_CONTENT:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_saves_content, parent, false);
                return new ContentViewHolder(view);
            default:
                // getItemViewType only returns the three declared types, so this is reached only
                // for an unexpected view type.
                throw new IllegalStateException("No items for view type:" + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item and its type come from the same index, so the casts below match the holder made
        // for that type.
        final Item item = items.get(position);
        final int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case TYPE_CATEGORY:
                ((CategoryViewHolder) holder).setData(((SectionAdapterItem) item).section);
                break;
            case TYPE_OFFER:
                // The bound holder is the row on screen, so notifyOffersChanged reaches it.
                offerViewHolder = (OfferViewHolder) holder;
                offerViewHolder.setData(((OffersAdapterItem) item).offers);
                break;
            case TYPE_CONTENT:
                ((ContentViewHolder) holder)
                        .setData(((ContentAdapterItem) item).contentItem);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Adds a content header first when none exists yet. This covers a first load that had offers
     * but no content. The caller must notify a data change afterwards.
     */
    public void addContent(List<SavedContentItem> content) {
        // Check if we need to add content section
        final String contentTitle = mContext.getString(R.string.saves_content_title);
        // The content section is found by comparing title text with the content title string.
        // Example: after a first load with offers only, the rows are the offers title and the
        // offers row, so this appends the content title and then the new rows.
        boolean containsContent = false;
        for (Item item : items) {
            if (item instanceof SectionAdapterItem && contentTitle.equals(((SectionAdapterItem) item).section)) {
                containsContent = true;
                break;
            }
        }
        if (!containsContent) {
            items.add(new SectionAdapterItem(contentTitle));
        }

        // Add the content items
        for (SavedContentItem contentItem : content) {
            items.add(new ContentAdapterItem(contentItem));
        }
    }

    /**
     * Only content rows are compared, so title rows and the offers row never match. Its position
     * is notified before the row leaves the list. Only the first match is removed, and with no
     * match the list stays unchanged.
     */
    public void removeContent(String contentId) {
        Iterator<MySavesAdapter.Item> iter = items.iterator();
        while (iter.hasNext()) {
            MySavesAdapter.Item i = iter.next();
            if (i instanceof MySavesAdapter.ContentAdapterItem && contentId.equals(((MySavesAdapter.ContentAdapterItem) i).contentItem.id)) {
                notifyItemRemoved(items.indexOf(i));
                iter.remove();
                break;
            }
        }
    }


    /**
     * Implemented by the fragment. requestMoreOffers is called by the offers strip whenever it
     * scrolls near its end.
     */
    public interface ItemClickListener {
        void onContentItemClick(SavedContentItem item);
        void onOfferItemClick(SavedContentItem item);
        void requestMoreOffers();
    }

    private interface Item {
        int getViewType();
    }

    /**
     * A title row; its text also identifies the content section in addContent.
     */
    private static class SectionAdapterItem implements Item {
        final String section;

        private SectionAdapterItem(String section) {
            this.section = section;
        }

        @Override public int getViewType() {
            return TYPE_CATEGORY;
        }
    }

    /**
     * Points every offers item at the new list and pushes it into the offer row's holder. Without
     * an offers row yet, the offers header and row are inserted first.
     */
    public void notifyOffersChanged(List<SavedContentItem> offers) {
        // Every offers row gets the new list, so a later rebind shows the same data that the
        // holder receives below.
        boolean containsOffers = false;
        for (Item item : items) {
            if (!(item instanceof OffersAdapterItem)) {
                continue;
            } else {
                ((OffersAdapterItem) item).offers = offers;
                containsOffers = true;
            }
        }

        // Inserting at 0 and 1 puts the offers section above any content, matching the
        // constructor's order; an empty list never creates the section.
        if (!containsOffers && !offers.isEmpty()) {
            items.add(0, new SectionAdapterItem(mContext.getString(R.string.saves_offers_title)));
            items.add(1, new OffersAdapterItem(offers));
            notifyItemRangeInserted(0, 2);
        }
        // No change is notified for an existing offers row, so the bound holder is updated
        // directly.
        if (offerViewHolder != null) offerViewHolder.setData(offers);
    }

    private static class OffersAdapterItem implements Item {
        /**
         * Not final because notifyOffersChanged swaps in the latest list.
         */
        List<SavedContentItem> offers;

        private OffersAdapterItem(List<SavedContentItem> offers) {
            this.offers = offers;
        }

        @Override public int getViewType() {
            return TYPE_OFFER;
        }
    }

    private static class ContentAdapterItem implements Item {

        private final SavedContentItem contentItem;

        public ContentAdapterItem(SavedContentItem contentItem) {
            this.contentItem = contentItem;
        }

        @Override
        public int getViewType() {
            return TYPE_CONTENT;
        }
    }



    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }

        public void setData(String text) {
            textView.setText(text);
        }
    }

    /**
     * A grid cell showing one saved item's image; a tap passes the item last bound to the
     * listener.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SavedContentItem item;
        @BindView(R.id.backgroundImageView) ImageView backgroundImageView;

        public ContentViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setData(SavedContentItem item) {
            this.item = item;

            // Clearing first stops a recycled cell from keeping the previous item's image or
            // receiving it later. With no image URL, the cell stays empty.
            Glide.with(backgroundImageView.getContext()).clear(backgroundImageView);
            if (item.imageUrl != null) {
                // The image is requested at the view's current width and height and center-cropped
                // to fill it.
                Glide.with(backgroundImageView.getContext())
                        .load(item.imageUrl)
                        .apply(new RequestOptions()
                                .override(backgroundImageView.getWidth(), backgroundImageView.getHeight())
                                .centerCrop())
                        .dontAnimate()
                        .into(backgroundImageView);
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onContentItemClick(this.item);
            }
        }
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        /**
         * The number of offers meant to fit across the screen, used to size cards and to count
         * indicator tabs.
         */
        private final static int VISIBLE_OFFERS_ON_SCREEN_COUNT = 3;
        private final static int MAX_INDICATORS_COUNT = 6;
        @BindView(R.id.offersRecyclerView) RecyclerView mRecyclerView;
        @BindView(R.id.offers_tab_layout) TabLayout mTabLayout;

        private OffersAdapter adapter;
        private LinearLayoutManager layoutManager;
        /**
         * Zero while the tab layout is hidden, which also makes scrolling skip the tab sync.
         */
        private int tabIndicatorsCount;

        public OfferViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mRecyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);

            final Resources resources = itemView.getResources();
            final int screenWidth = resources.getDisplayMetrics().widthPixels;
            final int margin = resources.getDimensionPixelSize(R.dimen.minimal_margin);
            // Example: a 1080-pixel screen with 12-pixel margins gives (1080 - 96) / 3 = 328
            // pixels per card.
            final int cardWidth = (screenWidth - (margin * 8)) / VISIBLE_OFFERS_ON_SCREEN_COUNT;

            adapter = new OffersAdapter(cardWidth);
            adapter.setOnItemClickListener(offersClickListener);
            mRecyclerView.setAdapter(adapter);

            // Add scroll listener to sync tabs with horizontal scrolling.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    final int totalItemCount = layoutManager.getItemCount();
                    final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    // Ask for more offers when within VISIBLE_THRESHOLD items of the end
                    if (totalItemCount <= lastVisibleItem + MySavesFragment.VISIBLE_THRESHOLD) {
                        // Called on every scroll event near the end; the fragment's flags decide
                        // whether a load actually starts.
                        mListener.requestMoreOffers();
                    }

                    if (tabIndicatorsCount == 0) {
                        return;
                    }

                    int tabIndex;
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == totalItemCount - 1) {
                        // The final page has special handling
                        tabIndex = tabIndicatorsCount - 1;
                    } else {
                        // Each page should take up a proportional amount of the tab indicators, so need to determine what position we are
                        float offerViewSectionProgress = (float) layoutManager.findFirstCompletelyVisibleItemPosition() / totalItemCount;
                        // Example: with 20 offers and 6 tabs, a first fully visible offer at 7
                        // gives 7 / 20 = 0.35, and 0.35 times 6 is 2.1, which selects tab 2.
                        tabIndex = (int) (tabIndicatorsCount * offerViewSectionProgress);
                    }

                    // Clamps to the last tab in case the product reaches tabIndicatorsCount.
                    tabIndex = tabIndex >= tabIndicatorsCount ? tabIndicatorsCount - 1 : tabIndex;
                    final TabLayout.Tab t = mTabLayout.getTabAt(tabIndex);

                    if (t != null) {
                        t.select();
                    }
                }
            });
        }

        public void setData(List<SavedContentItem> offers) {
            // The nested list and the indicators are refreshed together, so the tab count matches
            // the offers shown.
            adapter.updateList(offers);
            updateTabLayout(offers);
        }

        /**
         * Sets up the tab layout with page indicators - one per screenful of offers, between 2 and 6
         */
        private void updateTabLayout(List<SavedContentItem> offers) {
            mTabLayout.removeAllTabs();
            if (offers == null || offers.size() <= VISIBLE_OFFERS_ON_SCREEN_COUNT) {
                Timber.w("Offers will fit screen, no need for tab layout!");
                mTabLayout.setVisibility(View.GONE);
                tabIndicatorsCount = 0;
                return;
            }

            mTabLayout.setVisibility(View.VISIBLE);
            // For example, 4 offers give 4 / 3 = 1, which is raised to 2, and 30 offers give 10,
            // which is capped at 6.
            tabIndicatorsCount = Math.min(offers.size() / VISIBLE_OFFERS_ON_SCREEN_COUNT, MAX_INDICATORS_COUNT);

            if (tabIndicatorsCount < 2) {
                tabIndicatorsCount = 2;
            }

            for (int i = 0; i < tabIndicatorsCount; i++) {
                mTabLayout.addTab(mTabLayout.newTab().setTag(i));
            }

            // Lock the tabs as being non-selectable.
            final LinearLayout tabStrip = (LinearLayout) mTabLayout.getChildAt(0);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setOnTouchListener((v, event) -> true);
            }
        }
    }


}
