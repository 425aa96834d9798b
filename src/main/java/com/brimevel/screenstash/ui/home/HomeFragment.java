/*
 * Base for home pages that HomeActivity notifies through onUserUpdated after a user refresh.
 */
package com.brimevel.screenstash.ui.home;

import androidx.fragment.app.Fragment;

public abstract class HomeFragment extends Fragment {

    public abstract void onUserUpdated();
}
