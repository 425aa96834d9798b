/*
 * Supplies three home tabs to a pager by mapping each pager position to a fragment and a title.
 * Under right-to-left layout, getItem and getPageTitle reverse the position before choosing, so
 * the tab order is mirrored. instantiateItem and destroyItem keep a SparseArray of the fragments
 * that are currently attached, and callers can read it to reach a live tab.
 */
package com.brimevel.screenstash.ui.home;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.ui.home.account.AccountFragment;
import com.brimevel.screenstash.ui.home.redeem.RedeemFragment;
import com.brimevel.screenstash.ui.home.saves.MySavesFragment;
import com.brimevel.screenstash.utils.UtilsHelper;

/**
 * Pager for the three home tabs. getItem and getPageTitle mirror positions under RTL, but the
 * registeredFragments keys use the unmirrored position.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Logical tab indexes in left-to-right order; under RTL, ITEM_MY_SAVES sits at pager position
     * 2.
     */
    public static final int ITEM_MY_SAVES = 0;
    public static final int ITEM_REDEEM = 1;
    public static final int ITEM_CUSTOMIZE = 2;

    static final int HOME_SIZE = 3;

    /**
     * Filled by instantiateItem and emptied by destroyItem; get returns null for any position that
     * is not currently instantiated.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();
    private final Context context;

    public HomePagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if(UtilsHelper.isRTL()){
            // With three tabs, position 0 becomes 2, position 2 becomes 0, and position 1 stays 1.
            position = HOME_SIZE - 1 - position;
        }
        switch (position) {
            case ITEM_REDEEM:
                return RedeemFragment.getInstance();
            case ITEM_CUSTOMIZE:
                return AccountFragment.getInstance();
            case ITEM_MY_SAVES:
            // Unknown positions fall back to the saves tab instead of returning null.
            default:
                return MySavesFragment.getInstance();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records whatever instance the superclass returns, which may be a fragment reused from
        // the FragmentManager rather than a new getItem result.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    /**
     * Returns the live array itself, not a copy, so callers see later puts and removes.
     */
    public SparseArray<Fragment> getRegisteredFragments(){
        return registeredFragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(UtilsHelper.isRTL()){
            position = HOME_SIZE - 1 - position;
        }
        switch (position) {
            case ITEM_REDEEM:
                return context.getString(R.string.tab_redeem);
            case ITEM_CUSTOMIZE:
                return context.getString(R.string.tab_account);
            case ITEM_MY_SAVES:
                return context.getString(R.string.tab_settings);
            default:
                return super.getPageTitle(position);
        }
    }

    @Override
    public int getCount() {
        return HOME_SIZE;
    }
}
