/*
 * Stores and restores the signed-in user's profile as separate keys in the app's default
 * SharedPreferences. getUser rebuilds a User from all keys, with a default for any key never
 * written. saveUser writes every field, updateUser writes only four profile fields, and clearUser
 * overwrites each key with a blank value. The two private helpers convert int arrays to and from
 * JSON array text.
 */
package com.brimevel.screenstash.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.brimevel.screenstash.model.entities.LanguageItem;
import com.brimevel.screenstash.model.entities.User;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class SharedPreferencesManager {

    /**
     * This is the same default preferences file that LocaleManager keeps its "language_name" entry
     * in.
     */
    private final SharedPreferences preferences;

    /**
     * Each key is prefixed with the fully qualified class name, so it cannot clash with short keys
     * such as "language_name" in the shared file.
     */
    private static final String USER_NAME_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_NAME_KEY";
    private static final String USER_AGE_INTERVAL_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_AGE_INTERVAL_KEY";
    private static final String USER_GENDER_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_GENDER_KEY";

    private static final String USER_AUTHED_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_AUTHED_KEY";
    private static final String USER_PROFILE_SET_UP = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_PROFILE_SET_UP";

    private static final String USER_ACTIVE_DAYS_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_ACTIVE_DAYS_KEY";
    private static final String USER_TOTAL_DAYS_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_TOTAL_DAYS_KEY";
    private static final String USER_REWARD_DAYS_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_REWARD_DAYS_KEY";

    private static final String USER_EMAIL_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_EMAIL_KEY";
    private static final String USER_PHONE_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_PHONE_KEY";

    private static final String USER_INTERESTS_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_INTERESTS_KEY";
    private static final String USER_SAVED_CONTENT_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_SAVED_CONTENT_KEY";
    private static final String USER_SELECTED_LANGUAGE = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_SELECTED_LANGUAGE";
    private static final String USER_SELECTED_SECONDARY_LANGUAGE = "com.brimevel.screenstash.managers.SharedPreferencesManager.USER_SELECTED_SECONDARY_LANGUAGE";

    private static final String GAID_KEY = "com.brimevel.screenstash.managers.SharedPreferencesManager.GAID";

    public SharedPreferencesManager(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Parses JSON array text back into ints, so "[3,5]" gives {3,5}. Null or empty input, or text
     * that is not a JSON array, gives an empty array instead of throwing.
     */
    private int[] getIntArray(String s) {
        if (TextUtils.isEmpty(s)) return new int[0];
        try {
            JSONArray a = new JSONArray(s);
            final int[] ret = new int[a.length()];
            for (int i = 0; i < a.length(); i++) {
                // optInt turns a numeric string such as "7" into 7 and gives 0 for an element that
                // cannot be read as a number.
                ret[i] = a.optInt(i);
            }
            return ret;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new int[0];
    }

    /**
     * Inverse of getIntArray: {3,5} becomes "[3,5]", and an empty array becomes "[]".
     */
    private String toString(int[] a) {
        JSONArray j = new JSONArray();
        for (int i : a) {
            j.put(i);
        }
        return j.toString();
    }

    /**
     * Any key never written falls back to its default here: an empty string for text, a male
     * gender flag, not authed and no profile set up.
     */
    public User getUser() {
        final String name = preferences.getString(USER_NAME_KEY, "");
        final String ageInterval = preferences.getString(USER_AGE_INTERVAL_KEY, "");
        final boolean maleGender = preferences.getBoolean(USER_GENDER_KEY, true);

        final boolean authed = preferences.getBoolean(USER_AUTHED_KEY, false);
        final boolean profileSetUp = preferences.getBoolean(USER_PROFILE_SET_UP, false);

        final int activeDays = preferences.getInt( USER_ACTIVE_DAYS_KEY, 0);
        // With nothing stored, a fresh user gets 0 active days, 30 total days and 23 reward days.
        final int totalDays = preferences.getInt(USER_TOTAL_DAYS_KEY, 30);
        final int rewardDays = preferences.getInt( USER_REWARD_DAYS_KEY, 23);

        final String email = preferences.getString(USER_EMAIL_KEY, "");
        final String phone = preferences.getString(USER_PHONE_KEY, "");

        // The set that getStringSet returns must not be modified, so each one is copied into a new
        // HashSet that the User can own and change.
        final Set<String> interests = new HashSet<String>(preferences.getStringSet(USER_INTERESTS_KEY, Collections.<String>emptySet()));
        final Set<String> savedContent = new HashSet<String>(preferences.getStringSet(USER_SAVED_CONTENT_KEY, Collections.<String>emptySet()));

        final int selectedLanguage = preferences.getInt(USER_SELECTED_LANGUAGE, LanguageItem.UNKNOWN);
        final int selectedSecondaryLanguage = preferences.getInt(USER_SELECTED_SECONDARY_LANGUAGE, LanguageItem.UNKNOWN);

        final String gaid = preferences.getString(GAID_KEY,"");

        return new User(authed, profileSetUp, name, email, phone, ageInterval, maleGender, interests, savedContent,
                activeDays, totalDays, rewardDays, selectedLanguage, selectedSecondaryLanguage, gaid);
    }

    /**
     * A partial update: name, auth flags, day counters, contact details, saved content, primary
     * language and gaid keep their stored values. apply() makes the change visible to reads at
     * once and writes it to disk in the background.
     */
    public void updateUser(boolean maleGender, String ageInterval,  Set<String> interests, int selectedSecondaryLanguage) {

        preferences.edit()
                .putString(USER_AGE_INTERVAL_KEY, ageInterval)
                .putBoolean(USER_GENDER_KEY, maleGender)
                .putStringSet(USER_INTERESTS_KEY, interests)
                .putInt(USER_SELECTED_SECONDARY_LANGUAGE, selectedSecondaryLanguage)
                .apply();
    }

    /**
     * Writes the same fifteen keys that getUser reads, so calling getUser after saveUser gives
     * back the same field values.
     */
    public void saveUser(User u) {
        preferences.edit()
                .putString(USER_NAME_KEY, u.name)
                .putString(USER_AGE_INTERVAL_KEY, u.age)
                .putBoolean(USER_GENDER_KEY, u.maleGender)

                .putBoolean(USER_AUTHED_KEY, u.authed)
                .putBoolean(USER_PROFILE_SET_UP, u.profileSetUp)

                .putInt(USER_ACTIVE_DAYS_KEY, u.activeDays)
                .putInt(USER_TOTAL_DAYS_KEY, u.totalDays)
                .putInt(USER_REWARD_DAYS_KEY, u.rewardDays)

                 .putString(USER_EMAIL_KEY, u.email)
                 .putString(USER_PHONE_KEY, u.phone)

                 .putStringSet(USER_INTERESTS_KEY, u.interests)
                 .putStringSet(USER_SAVED_CONTENT_KEY, u.savedContent)
                 .putInt(USER_SELECTED_LANGUAGE, u.selectedLanguage)
                 .putInt(USER_SELECTED_SECONDARY_LANGUAGE, u.selectedSecondaryLanguage)

                .putString(GAID_KEY, u.gaid)
                .apply();
    }

    /**
     * Keys are overwritten rather than removed, so getUser's defaults do not come back. After this
     * call getUser reports a female gender flag, 0 total days and 21 reward days, not the true, 30
     * and 23 it gives for keys that were never written.
     */
    public void clearUser() {
        preferences.edit()
                .putString(USER_NAME_KEY, "")
                .putString(USER_AGE_INTERVAL_KEY, "")
                .putBoolean(USER_GENDER_KEY, false)
                .putBoolean(USER_AUTHED_KEY, false)
                .putBoolean(USER_PROFILE_SET_UP, false)

                .putInt(USER_ACTIVE_DAYS_KEY, 0)
                .putInt(USER_TOTAL_DAYS_KEY, 0)
                .putInt(USER_REWARD_DAYS_KEY, 21)

                .putString(USER_EMAIL_KEY, "")
                .putString(USER_PHONE_KEY, "")

                .putStringSet(USER_INTERESTS_KEY, Collections.<String>emptySet())
                .putStringSet(USER_SAVED_CONTENT_KEY, Collections.<String>emptySet())
                .putInt(USER_SELECTED_LANGUAGE, LanguageItem.UNKNOWN)
                .putInt(USER_SELECTED_SECONDARY_LANGUAGE, LanguageItem.UNKNOWN)
              .putString(GAID_KEY, "")
                .apply();
    }
}
