/*
 * Keeps the signed-in User in memory, persists it through SharedPreferencesManager, and mirrors
 * changes to the server through UserRepo and to the SDK's shared UserProfile. Most public
 * operations return Rx Completables or Singles that call the repo first and update the cached user
 * only when the call completes. Bookmark toggling and language selection are exceptions: they
 * change local state at once. Repo calls are wrapped by refreshTokenAndRetry, which on an
 * Unauthorized response logs in again with the stored phone and runs the same call once more.
 * Server data loaded by updateUser is merged into the cached user, and the profile is pushed back
 * when fields are missing or the languages differ.
 */
package com.brimevel.screenstash.interactor;

import android.content.Context;
import android.text.TextUtils;

import com.brimevel.screenstash.core.network.dtos;
import com.brimevel.screenstash.managers.SharedPreferencesManager;
import com.brimevel.screenstash.model.entities.InterestItem;
import com.brimevel.screenstash.model.entities.LanguageItem;
import com.brimevel.screenstash.model.entities.SavedContentItem;
import com.brimevel.screenstash.model.entities.User;
import com.brimevel.screenstash.model.error.EmailAlreadyTakenException;
import com.brimevel.screenstash.model.mapper.InterestsMapper;
import com.brimevel.screenstash.repo.UserRepo;
import com.brimevel.screenstash.utils.RxUtils;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.UserProfile;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.servicestack.client.WebServiceException;

import timber.log.Timber;

public class UserInteractor {

    private final AppSettingsInteractor appSettingsInteractor;
    private final UserRepo userRepo;
    /**
     * Cached copy used by every method. It is loaded from the repo in the constructor, after
     * logout and after changeUserData, and written back through manager.saveUser after local
     * changes.
     */
    private User user;
    private final SharedPreferencesManager manager;

    public UserInteractor(AppSettingsInteractor appSettingsInteractor, UserRepo userRepo, SharedPreferencesManager manager) {
        this.appSettingsInteractor = appSettingsInteractor;
        this.userRepo = userRepo;
        this.manager = manager;
        user = userRepo.getUser();
    }

    /**
     * Copies the cached user's phone, estimated birth year, gender, languages and mapped interests
     * into the SDK's singleton UserProfile. It reads user.age, interests and phone, so it is
     * called only after profile setup or a data change has filled them.
     */
    private void setZenvitecUserData() {
        final UserProfile userProfile = BuzzScreen.getInstance().getUserProfile();
        Timber.d("Setting user id:" + user.phone);
        userProfile.setUserId(user.phone);

        final int birthYear = getUserBirthYear();
        Timber.d("User birth year is:" + birthYear);
        userProfile.setBirthYear(birthYear);

        userProfile.setGender(user.maleGender ? "M" : "F");

        final StringBuilder stringBuilder = new StringBuilder();
        // A set, so equal primary and secondary languages appear once: English plus English yields
        // "English", while English plus Arabic yields both names joined by a comma in HashSet
        // iteration order. An id that matches neither case adds nothing.
        final Set<String> langSet = new HashSet<>();
        switch (user.selectedLanguage) {
            case LanguageItem.ENGLISH_ID:
                langSet.add("English");
                break;
            case LanguageItem.ARABIC_ID:
                langSet.add("Arabic");
        }
        switch (user.selectedSecondaryLanguage) {
            case LanguageItem.ENGLISH_ID:
                langSet.add("English");
                break;
            case LanguageItem.ARABIC_ID:
                langSet.add("Arabic");
        }
        for (int i = 0; i < langSet.size(); i++) {
            if (i != 0) stringBuilder.append(",");
            stringBuilder.append(langSet.toArray()[i]);
        }
        final String lang = stringBuilder.toString();
        Timber.d("Setting language:" + lang);
        userProfile.setCustomTarget1(lang);

        // Custom target 2 is the gender letter followed by ",ALL", e.g. "M,ALL" for a male user.
        String gender = user.maleGender ? "M" : "F";
        gender += ",ALL";
        Timber.d("Setting gender:" + gender);
        userProfile.setCustomTarget2(gender);

        final List<String> favoriteCategories = InterestsMapper.mapInterests(user.interests);
        userProfile.setFavoriteCategories(favoriteCategories);
        Timber.d("Setting interests:" + favoriteCategories);
    }

    public User getUser() {
        return user;
    }

    /**
     * Updates both language ids and saves them immediately without a server call. Later profile
     * uploads read these ids through getSavedPrimaryLanguage and getSavedSecondaryLanguage.
     */
    public void setLanguage(int selectedLanguage, int selectedSecondaryLanguage) {
        this.user.selectedLanguage = selectedLanguage;
        this.user.selectedSecondaryLanguage = selectedSecondaryLanguage;
        manager.saveUser(user);
    }

    public Completable emailSignUp(String email, String phoneNumber, String fullName) {
        // The prefix "968" is prepended to the entered number, so "91234567" is registered as
        // "96891234567". That full string is also what gets stored as user.phone and later used as
        // both login name and password.
        return Single.fromCallable(() -> "968" + phoneNumber)
                .flatMapCompletable(phone -> userRepo.emailSignUp(
                        new dtos.OScreenRegister()
                                .setEmail(email)
                                .setPhoneNumber(phone)
                                .setName(fullName)
                                .setAutoLogin(true))
                        .onErrorResumeNext(throwable -> {
                            // Only WebServiceException errors are inspected by their response
                            // message; any other throwable is passed through unchanged.
                            if (throwable instanceof WebServiceException) {
                                final WebServiceException exception = (WebServiceException) throwable;
                                final String msg = exception.getResponseStatus().getMessage();
                                if (TextUtils.isEmpty(msg)) {
                                    return Completable.error(exception);
                                }
                                // A message starting with "Email " becomes
                                // EmailAlreadyTakenException so callers can tell this case apart
                                // from other failures.
                                if (msg.startsWith("Email ")) {
                                    return Completable.error(new EmailAlreadyTakenException());
                                }
                                // user already registered, log in instead
                                if (msg.startsWith("User ")) {
                                    return getAuthCompletable(phone);
                                }
                                return Completable.error(exception);
                            }
                            return Completable.error(throwable);
                        })
                        .andThen(Completable.fromAction(() -> {
                            // Runs after either a successful registration or the fallback login,
                            // marking the user authed and storing the submitted details.
                            user.authed = true;
                            user.email = email;
                            user.phone = phone;
                            user.name = fullName;
                            manager.saveUser(user);
                        })));
    }

    public Completable setupUserProfile(boolean male, String age, List<InterestItem> interestItems) {
        // Sends the profile to the server first; local fields, the SDK profile and the saved user
        // change only if that upload completes.
        return getSetupUserProfileCompletableWithInterestsItems(male, age, interestItems)
                .andThen(Completable.fromAction(() -> {
                    user.profileSetUp = true;
                    user.age = age;
                    user.maleGender = male;
                    // Interest ids are kept as a set, so duplicates in interestItems collapse to
                    // one.
                    Set<String> interests = new HashSet<>();
                    for (InterestItem interestItem : interestItems) {
                        interests.add(interestItem.id);
                    }
                    user.interests = interests;
                    setZenvitecUserData();
                }))
                .doOnComplete(() -> manager.saveUser(user));
    }

    /**
     * Converts the items to id strings and uploads them with the saved primary and secondary
     * language names, each of which is null for an unknown id.
     */
    private Completable getSetupUserProfileCompletableWithInterestsItems(boolean male, String age, Collection<InterestItem> interestItems) {
        return Single.fromCallable(() -> {
            final ArrayList<String> list = new ArrayList<>();
            for (InterestItem interestItem : interestItems) {
                list.add(String.valueOf(interestItem.id));
            }
            return list;
        })
                .flatMapCompletable(list -> getSetupUserProfileCompletable(male, age, list, getSavedPrimaryLanguage(), getSavedSecondaryLanguage()));
    }

    /**
     * Builds the request DTO lazily inside fromCallable, then sends it. The retry request is a
     * separate ManageUserProfile built from the same profile and is used only when the first
     * attempt fails as Unauthorized.
     */
    private Completable getSetupUserProfileCompletable(boolean male, String age, Collection<String> interests, String language, String secondaryLanguage) {
        return Single.fromCallable(() -> {
            final dtos.UserProfile userProfile = new dtos.UserProfile();
            userProfile.setGender(male ? "M" : "F");
            userProfile.setAge(age);
            userProfile.setInterests(new ArrayList<>(interests));
            userProfile.setLanguage(language);
            userProfile.setSecondaryLanguage(secondaryLanguage);
            return userProfile;
        })
                .flatMapCompletable(
                        userProfile -> userRepo.setupUserProfile(new dtos.ManageUserProfile().setProfile(userProfile))
                                .onErrorResumeNext(refreshTokenAndRetry(userRepo.setupUserProfile(new dtos.ManageUserProfile().setProfile(userProfile))))
                );
    }

    /**
     * Maps the age bucket to a representative age and subtracts it from the current year: with
     * current year Y, "25-34" gives Y - 29 and "65+" gives Y - 65. Any other string, including an
     * empty one, logs an error and falls back to Y - 39, the same as "35-44".
     */
    private int getUserBirthYear() {
        final Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        switch (user.age) {
            case "65+":
                year -= 65;
                break;
            case "45-54":
                year -= 49;
                break;
            case "25-34":
                year -= 29;
                break;
            case "55-64":
                year -= 59;
                break;
            case "15-24":
                year -= 19;
                break;
            case "35-44":
                year -= 39;
                break;
            default:
                Timber.e("Unknown birth year!");
                year -= 39;
                break;
        }
        return year;
    }

    /**
     * Clears app settings and the stored user, then reloads user from the repo so the cache
     * reflects the cleared storage instead of the old account.
     */
    public void logout() {
        appSettingsInteractor.logout();
        manager.clearUser();
        user = userRepo.getUser();
    }

    /**
     * Unlike getSavedSecondaryLanguage, an unknown secondary id is sent as "Unknown" rather than
     * null; the primary language still comes from the saved user.
     */
    public Completable changeUserData(boolean maleGender, String age, Set<String> interests, int selectedSecondaryLanguage) {
        return Single.fromCallable(() -> {
            switch (selectedSecondaryLanguage) {
                case LanguageItem.ENGLISH_ID:
                    return "English";
                case LanguageItem.ARABIC_ID:
                    return "Arabic";
                default:
                    return "Unknown";
            }
        })
                .flatMapCompletable(newLang ->
                        getSetupUserProfileCompletable(maleGender, age, interests, getSavedPrimaryLanguage(), newLang)
                )
                .doOnComplete(() -> {
                    // Persists through updateUser, then reloads the cache from the repo so user
                    // matches storage before the SDK profile is rebuilt from it.
                    manager.updateUser(maleGender, age, interests, selectedSecondaryLanguage);
                    user = userRepo.getUser();
                    setZenvitecUserData();
                });
    }

    public boolean isContentBookmarked(String contentId) {
        return user.savedContent.contains(contentId);
    }

    /**
     * Toggles the bookmark locally and saves it before the server call, so the returned
     * Completable reports only the remote result; a failed call leaves the local toggle in place.
     */
    public Completable onContentBookmarked(String contentId) {
        final boolean saving;
        if (user.savedContent.contains(contentId)) {
            user.savedContent.remove(contentId);
            saving = false;
        } else {
            user.savedContent.add(contentId);
            saving = true;
        }
        manager.saveUser(user);
        if (saving) {
            return userRepo.onContentBookmarked(contentId)
                    .onErrorResumeNext(refreshTokenAndRetry(userRepo.onContentBookmarked(contentId)));
        } else {
            return userRepo.onContentUnBookmarked(contentId)
                    .onErrorResumeNext(refreshTokenAndRetry(userRepo.onContentUnBookmarked(contentId)));
        }
    }

    /**
     * Unlike the toggle above, removes the bookmark locally only after the server confirms.
     */
    public Completable onContentUnBookmarked(String contentId) {
        return userRepo.onContentUnBookmarked(contentId)
                .onErrorResumeNext(refreshTokenAndRetry(userRepo.onContentUnBookmarked(contentId)))
                .doOnComplete(() -> {
                    user.savedContent.remove(contentId);
                    manager.saveUser(user);
                });
    }

    /**
     * The page number goes straight to the repo; an Unauthorized failure re-authenticates and
     * reloads the same page.
     */
    public Single<List<SavedContentItem>> loadContent(int page) {
        return userRepo.loadContent(page)
                .onErrorResumeNext(refreshTokenAndRetry(userRepo.loadContent(page)));
    }

    public Single<List<SavedContentItem>> loadOffers(int page) {
        return userRepo.loadOffers(page)
                .onErrorResumeNext(refreshTokenAndRetry(userRepo.loadOffers(page)));
    }

    /**
     * Fetches the server user, merges it into the cached user through convertUpdatedUser, and
     * saves the merged result on success.
     */
    public Single<User> updateUser() {
        return userRepo.getUserData()
                .onErrorResumeNext(refreshTokenAndRetry(userRepo.getUserData()))
                .compose(convertUpdatedUser())
                .doOnSuccess(manager::saveUser);
    }

    /**
     * Credentials login that uses the phone string as both the user name and the password.
     */
    private Completable getAuthCompletable(String phone) {
        return userRepo.authorize(new dtos.Authenticate()
                .setProvider("Credentials")
                .setUserName(phone)
                .setPassword(phone));
    }

    /**
     * Runs the merge inside fromCallable, so an exception thrown during conversion becomes an
     * error of the returned Single.
     */
    private SingleTransformer<UserRepo.UserResponse, User> convertUpdatedUser() {
        return singleUpstream -> singleUpstream
                .flatMap(userResponse -> Single.fromCallable(() ->
                        convertUserResponse(userResponse.user, userResponse.userActivity, userResponse.saves)
                ));
    }

    private User convertUserResponse(dtos.User user, dtos.UserActivity userActivity, ArrayList<String> saves) {
        // Set when the server profile lacks gender, age or interests, or when its languages differ
        // from the saved ones. In that case the cached values are pushed back to the server.
        boolean needToSendNewProfile = false;
        // Empty or null server fields never overwrite the cached name, email or phone.
        if (!TextUtils.isEmpty(user.getName())) {
            this.user.name = user.getName();
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            this.user.email = user.getEmail();
        }
        if (!TextUtils.isEmpty(user.getPhoneNumber())) {
            this.user.phone = user.getPhoneNumber();
        }
        if (TextUtils.isEmpty(user.getProfile().gender)) {
            needToSendNewProfile = true;
        } else {
            // Any gender other than "M" counts as female.
            this.user.maleGender = user.getProfile().gender.equals("M");
        }
        if (TextUtils.isEmpty(user.getProfile().age)) {
            needToSendNewProfile = true;
        } else {
            this.user.age = user.getProfile().age;
        }
        if (user.getProfile().interests != null && !user.getProfile().interests.isEmpty()) {
            this.user.interests = new HashSet<>(user.getProfile().interests);
        } else {
            needToSendNewProfile = true;
        }
        // Saved content and the activity counters are replaced outright, not merged.
        this.user.savedContent = new HashSet<>(saves);
        this.user.activeDays = userActivity.activeDays;
        this.user.totalDays = userActivity.totalDays;
        this.user.rewardDays = userActivity.rewardDays;

        final String prim = getSavedPrimaryLanguage();
        final String sec = getSavedSecondaryLanguage();

        // A null saved language only logs and does not force a push. A non-null one that differs
        // from the server's value, e.g. saved "English" against server "Arabic", does force one.
        if (prim == null) {
            Timber.e("Saved primary language is null!");
        } else if (!prim.equals(user.profile.language)) {
            needToSendNewProfile = true;
        }
        if (sec == null) {
            Timber.e("Saved secondary language is null!");
        } else if (!sec.equals(user.profile.secondaryLanguage)) {
            needToSendNewProfile = true;
        }

        if (needToSendNewProfile) {
            sendUserData();
        }
        return this.user;
    }

    /**
     * Fire-and-forget upload of the cached profile on io/main schedulers. The subscription is not
     * kept, and failures are only logged.
     */
    private void sendUserData() {
        getSetupUserProfileCompletable(user.maleGender, user.age, user.interests, getSavedPrimaryLanguage(), getSavedSecondaryLanguage())
                .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
                .subscribe(() -> Timber.d("Successfully sent user data"), Timber::wtf);
    }

    /**
     * Returns the language name for the saved id, or null when there is no user or the id is
     * neither English nor Arabic.
     */
    private String getSavedPrimaryLanguage() {
        if (user == null) {
            return null;
        }
        switch (user.selectedLanguage) {
            case LanguageItem.ENGLISH_ID:
                return "English";
            case LanguageItem.ARABIC_ID:
                return "Arabic";
            default:
                return null;
        }
    }

    private String getSavedSecondaryLanguage() {
        if (user == null) {
            return null;
        }
        switch (user.selectedSecondaryLanguage) {
            case LanguageItem.ENGLISH_ID:
                return "English";
            case LanguageItem.ARABIC_ID:
                return "Arabic";
            default:
                return null;
        }
    }

    /**
     * The source is passed in already created, so after authentication the retry subscribes to
     * that same request again. Only an Unauthorized WebServiceException triggers it, and a second
     * failure is not retried.
     */
    private <T> Function<Throwable, Single<T>> refreshTokenAndRetry(Single<T> source) {
        return throwable -> {
            if (isAuthException(throwable)) {
                Timber.w("Wow, got unauthorized exception, gonna authorize");
                return getAuthCompletable(user.phone).andThen(source);
            } else {
                return Single.error(throwable);
            }
        };
    }

    /**
     * Completable counterpart of the Single variant above, with the same single re-authentication
     * and retry.
     */
    private Function<Throwable, Completable> refreshTokenAndRetry(Completable source) {
        return throwable -> {
            if (isAuthException(throwable)) {
                Timber.w("Wow, got unauthorized exception, gonna authorize");
                return getAuthCompletable(user.phone).andThen(source);
            } else {
                return Completable.error(throwable);
            }
        };
    }

    /**
     * Decides by the status description text, so only the exact string "Unauthorized" counts.
     */
    private boolean isAuthException(Throwable throwable) {
        if (throwable instanceof WebServiceException) {
            final WebServiceException exception = (WebServiceException) throwable;
            final String statusDescription = exception.getStatusDescription();
            return "Unauthorized".equals(statusDescription);
        }
        return false;
    }

    /**
     * Reads the advertising id through applyIoMainThreadSchedulersToSingle and hands the result to
     * onGAIDReceived; failures are only logged.
     */
    public void checkAndUpdateGAID(Context appContext) {
        Single.fromCallable(() -> AdvertisingIdClient.getAdvertisingIdInfo(appContext).getId())
                .compose(RxUtils.applyIoMainThreadSchedulersToSingle())
                .subscribe(gaid -> {
                    Timber.d("Received GAID:" + gaid);
                    onGAIDReceived(gaid);
                }, error -> Timber.e("Error obtain GAID", error));
    }

    public void onGAIDReceived(String gaid) {
        // Skips the upload when the id equals the stored one. Otherwise the cached gaid is changed
        // and saved only after the server accepts it.
        if (user.gaid.equals(gaid)) {
            // already set or no need to change
            return;
        }
        userRepo.setUserGAID(gaid)
                .onErrorResumeNext(refreshTokenAndRetry(userRepo.setUserGAID(gaid)))
                .doOnComplete(() -> {
                    user.gaid = gaid;
                    manager.saveUser(user);
                })
                .compose(RxUtils.applyIoMainThreadSchedulersToCompletable())
                .subscribe(() -> Timber.d("Successfully set user gaid"), Timber::wtf);
    }
}
