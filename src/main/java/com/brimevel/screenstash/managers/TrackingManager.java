/*
 * Records named analytics events, with optional details, as debug log lines through Timber.
 * Callers pass one of the event-name constants and an alternating list of keys and values; track
 * turns the pairs into a map and logs the event with it. Nothing is logged when the event is null
 * or when no params are given.
 */
package com.brimevel.screenstash.managers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class TrackingManager {

    public static final String REFER_VALUE = "Refer_value";
    public static final String LOCKSCREEN_LAUNCH = "Lockscreen_Launch";
    public static final String LOCKSCREEN_CHANGE_VALUE = "Lockscreen_change_value";
    public static final String NOTIFICATIONS_STATUS = "Notifications_status";
    public static final String RATING_OPEN = "Rating_open";
    public static final String REDEEM_ALL_VALUE = "Redeem_All_value";
    public static final String REDEEM_GIFTCARD_AMAZON_VALUE = "Redeem_Giftcard_Amazon_value";
    public static final String REDEEM_GIFTCARD_VALUE = "Redeem_Giftcard_value";
    public static final String REDEEM_PAYPAL_VALUE = "Redeem_PayPal_value";
    public static final String REDEEM_GIFTCARD_GOOGLEPLAY_VALUE = "Redeem_Giftcard_GooglePlay_value";
    public static final String REDEEM_ZAPSURVEYS_VALUE = "Redeem_ZapSurveys_value";
    public static final String SOCIAL_CONTEST_OPEN = "Social_contest_open";
    public static final String SETTINGS_OPEN = "Settings_open";
    public static final String APP_LAUNCH = "App_Launch";
    public static final String TUTORIAL_COMPLETE = "Tutorial_complete";

    private Context applicationContext;

    public TrackingManager(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void track(String event, Object... params) {
        // A null event is dropped before the params are looked at.
        if (event == null) return;

        if (params.length > 0) {
            // params are key/value pairs
            Map<String, Object> eventDataMap = new HashMap<>();
            // Pairs are read by index, so track("App_Launch", "source", "push", "n", 2) logs
            // {source=push, n=2}. With an odd count the last item has no partner and is dropped. A
            // key that is not a String throws ClassCastException.
            for (int i = 0; i < params.length / 2; i++){
                eventDataMap.put((String) params[i * 2], params[i * 2 + 1]);
            }
            // Only events that carry at least one parameter reach this log call.
            Timber.d("Event %s: %s", event, eventDataMap);

        }
    }

}
