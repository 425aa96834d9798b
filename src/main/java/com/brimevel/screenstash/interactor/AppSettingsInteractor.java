/*
 * Forwards logout and consent-gated activation to the BuzzScreen SDK singleton, and relays the
 * activation outcome to a caller listener that may be null. A network error also shows a short
 * server-error toast before the listener is told.
 */
package com.brimevel.screenstash.interactor;

import android.app.Activity;
import android.widget.Toast;

import com.brimevel.screenstash.R;
import com.brimevel.screenstash.managers.SharedPreferencesManager;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;

public class AppSettingsInteractor {
    private final SharedPreferencesManager manager;

    public AppSettingsInteractor(SharedPreferencesManager manager) {
        this.manager = manager;
    }

    public void logout() {
        BuzzScreen.getInstance().logout();
    }


    /**
     * Each callback checks the listener for null, so callers can pass null when they don't need
     * the outcome. The activity is used again inside the network-error callback, so it must still
     * be usable when that callback runs.
     */
    public void activateBuzzscreen(Activity activity, BuzzScreen.OnActivateListener listener) {
        BuzzScreen.getInstance().activateIfConsent(activity, new BuzzScreen.OnActivateListener() {
            @Override
            public void onActivated() {
                if(listener != null) listener.onActivated();
            }

            @Override
            public void onCancelledByUser() {
                if(listener != null) listener.onCancelledByUser();
            }

            @Override
            public void onNetworkError() {
                // The toast is shown before the null check, so the user sees the error even when
                // no listener was given.
                Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                if(listener != null) listener.onNetworkError();

            }
        });
    }
}
