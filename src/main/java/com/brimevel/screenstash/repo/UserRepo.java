/*
 * Repository over NetworkApi and SharedPreferencesManager: the cached user comes from preferences,
 * while every other method builds a request DTO and returns the network call's Completable or
 * Single. getUserData joins three requests into one UserResponse.
 */
package com.brimevel.screenstash.repo;

import com.brimevel.screenstash.core.network.NetworkApi;
import com.brimevel.screenstash.core.network.dtos;
import com.brimevel.screenstash.managers.SharedPreferencesManager;
import com.brimevel.screenstash.model.entities.SavedContentItem;
import com.brimevel.screenstash.model.entities.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class UserRepo {
    /**
     * Page size sent as the limit for both content and offer requests.
     */
    private static final int CONTENT_LIMIT = 15;

    private final SharedPreferencesManager manager;
    private final NetworkApi networkApi;

    public UserRepo(SharedPreferencesManager manager, NetworkApi networkApi) {
        this.manager = manager;
        this.networkApi = networkApi;
    }

    public User getUser() {
        return this.manager.getUser();
    }

    public Completable authorize(dtos.Authenticate dto) {
        return networkApi.authorize(dto);
    }

    public Completable emailSignUp(dtos.OScreenRegister dto) {
        return networkApi.emailSignUp(dto);
    }

    public Completable setupUserProfile(dtos.ManageUserProfile dto) {
        return networkApi.setupProfile(dto);
    }

    public Single<List<SavedContentItem>> loadContent(int offset) {
        // The cast brings the chained setter result back to GetUserContent for loadContent;
        // content type Other keeps this feed apart from offers.
        return networkApi.loadContent((dtos.GetUserContent) new dtos.GetUserContent().setContentType(dtos.ContentType.Other)
                .setOffset(offset).setLimit(CONTENT_LIMIT));
    }

    public Single<List<SavedContentItem>> loadOffers(int offset) {
        // Same endpoint and page size as loadContent, but filtered to Offer items.
        return networkApi.loadContent((dtos.GetUserContent) new dtos.GetUserContent().setContentType(dtos.ContentType.Offer)
                .setOffset(offset).setLimit(CONTENT_LIMIT));
    }

    public Completable onContentBookmarked(String id) {
        return networkApi.onContentBookmarked(new dtos.SaveUserContent().setContentId(id));
    }

    public Completable onContentUnBookmarked(String id) {
        return networkApi.onContentUnBookmarked(new dtos.DeleteUserContent().setContentId(id));
    }

    /**
     * Single.zip subscribes to all three requests and emits one UserResponse once each succeeds;
     * an error from any of them fails the whole result.
     */
    public Single<UserResponse> getUserData() {
        return Single.zip(
            networkApi.getUserInfo(new dtos.GetUser()),
            networkApi.getUserActivity(new dtos.GetUserActivity()),
            networkApi.getUserSaves(new dtos.GetUserContentIds()),
            UserResponse::new
        );
    }

    public Completable setUserGAID(String gaid) {
        return networkApi.setUserGAID(new dtos.SetUserGaid().setGaid(gaid));
    }

    /**
     * Holder for the three getUserData results; the references are final, though the saves list
     * can still be changed.
     */
    public static class UserResponse {
        public final dtos.User user;
        public final dtos.UserActivity userActivity;
        public final ArrayList<String> saves;

        /**
         * Parameter order matches the zip source order, so UserResponse::new serves as the zipper.
         */
        public UserResponse(dtos.User user, dtos.UserActivity userActivity, ArrayList<String> saves) {
            this.user = user;
            this.userActivity = userActivity;
            this.saves = saves;
        }
    }

}
