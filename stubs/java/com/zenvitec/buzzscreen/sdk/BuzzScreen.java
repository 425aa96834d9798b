// Stand-in for the lock-screen ad SDK's facade, an ad service that is not rebuilt here: activation
// is granted at once and remembered for the process, and the user profile is only held.
package com.zenvitec.buzzscreen.sdk;

import android.app.Activity;

public class BuzzScreen {

    private static final BuzzScreen INSTANCE = new BuzzScreen();

    private boolean activated;
    private UserProfile userProfile = new UserProfile();

    public static BuzzScreen getInstance() {
        return INSTANCE;
    }

    public void activateIfConsent(Activity activity, OnActivateListener listener) {
        activated = true;
        listener.onActivated();
    }

    public boolean isActivated() {
        return activated;
    }

    public void logout() {
        activated = false;
        userProfile = new UserProfile();
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public interface OnActivateListener {
        void onActivated();

        void onCancelledByUser();

        void onNetworkError();
    }
}
