/*
 * Wraps callback-style asynchronous calls from a ServiceStack Android client in RxJava Completable
 * and Single values, with one method per request DTO. Each method builds its source with create,
 * so a request is sent only on subscription, and every new subscription sends a new one. Success
 * either completes or emits the decoded response, and failures are forwarded only while the
 * subscriber is still attached. All methods share one client, whose base address is fixed when the
 * object is built.
 */
package com.brimevel.screenstash.core.network;

import com.brimevel.screenstash.model.entities.SavedContentItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import net.servicestack.android.AndroidServiceClient;
import net.servicestack.client.AsyncResult;
import net.servicestack.client.AsyncResultVoid;

public class NetworkApi {
    /**
     * Built once in the constructor and shared by every request method, so all calls go to the
     * same base address.
     */
    private AndroidServiceClient client;

    public NetworkApi() {
        // The system property is read only here, so changing it later has no effect on an existing
        // instance; if it is unset, the built-in default address is used.
        client = new AndroidServiceClient(System.getProperty("screenstash.api.url", "https://api.service-host.example"));
    }

    /**
     * The response body is discarded, so subscribers learn only whether authentication succeeded
     * or failed.
     */
    public Completable authorize(dtos.Authenticate authenticate){
        return Completable.create(emitter ->
        client.postAsync(authenticate, new AsyncResult<dtos.AuthenticateResponse>() {
            @Override
            public void success(dtos.AuthenticateResponse authenticateResponse) {
                emitter.onComplete();
            }

            @Override
            public void error(Exception e) {
                // RxJava sends errors that arrive after disposal to its global error handler, so
                // this check keeps a cancelled request's failure from reaching it.
                if(!emitter.isDisposed()) emitter.onError(e);
            }
        }));
    }

    public Completable emailSignUp(dtos.OScreenRegister register){
        return Completable.create(emitter ->
                client.postAsync(register, new AsyncResult<dtos.RegisterResponse>() {
                    @Override
                    public void success(dtos.RegisterResponse registerResponse) {
                        emitter.onComplete();
                    }

                    @Override
                    public void error(Exception e) {
                        if(!emitter.isDisposed()) emitter.onError(e);

                    }
                }));
    }

    /**
     * The server answers with the resulting profile, but only completion is passed on.
     */
    public Completable setupProfile(dtos.ManageUserProfile manageUserProfile) {
        return Completable.create(emitter ->
                client.postAsync(manageUserProfile, new AsyncResult<dtos.UserProfile>() {
                    @Override
                    public void success(dtos.UserProfile userProfile) {
                        emitter.onComplete();
                    }

                    @Override
                    public void error(Exception e) {
                        if(!emitter.isDisposed()) emitter.onError(e);
                    }
                })
        );
    }

    /**
     * The server's ArrayList is emitted unchanged as the declared List type.
     */
    public Single<List<SavedContentItem>> loadContent(dtos.GetUserContent getUserContent) {
        return Single.create(emitter ->
            client.getAsync(getUserContent, new AsyncResult<ArrayList<SavedContentItem>>() {
                @Override
                public void success(ArrayList<SavedContentItem> savedContentItems) {
                    emitter.onSuccess(savedContentItems);
                }

                @Override
                public void error(Exception e) {
                    if(!emitter.isDisposed()) emitter.onError(e);

                }
            })
        );
    }

    /**
     * AsyncResultVoid expects no response body, so success carries no data and maps straight to
     * completion.
     */
    public Completable onContentBookmarked(dtos.SaveUserContent saveUserContent) {
        return Completable.create(emitter ->
           client.postAsync(saveUserContent, new AsyncResultVoid() {
               @Override
               public void success() {
                   emitter.onComplete();
               }

               @Override
               public void error(Exception e) {
                   if(!emitter.isDisposed()) emitter.onError(e);
               }
           })
        );
    }

    /**
     * Unlike the other Completable methods, this one issues an HTTP DELETE rather than a POST.
     */
    public Completable onContentUnBookmarked(dtos.DeleteUserContent deleteUserContent) {
        return Completable.create(emitter ->
                client.deleteAsync(deleteUserContent, new AsyncResultVoid() {
                    @Override
                    public void success() {
                        emitter.onComplete();
                    }

                    @Override
                    public void error(Exception e) {
                        if(!emitter.isDisposed()) emitter.onError(e);
                    }
                })
        );
    }

    public Single<dtos.User> getUserInfo(dtos.GetUser getUser) {
        return Single.create(emitter ->
            client.getAsync(getUser, new AsyncResult<dtos.User>() {
                @Override
                public void success(dtos.User user) {
                    emitter.onSuccess(user);
                }

                @Override
                public void error(Exception e) {
                    if(!emitter.isDisposed()) emitter.onError(e);
                }
            })
        );
    }

    /**
     * Emits the server's list of content identifiers as plain strings, without building
     * SavedContentItem objects.
     */
    public Single<ArrayList<String>> getUserSaves(dtos.GetUserContentIds getUserContentIds) {
        return Single.create(emitter ->
                client.getAsync(getUserContentIds, new AsyncResult<ArrayList<String>>() {
                    @Override
                    public void success(ArrayList<String> strings) {
                        emitter.onSuccess(strings);
                    }

                    @Override
                    public void error(Exception e) {
                        if(!emitter.isDisposed()) emitter.onError(e);
                    }
                })
        );

    }

    public Single<dtos.UserActivity> getUserActivity(dtos.GetUserActivity getUserActivity) {
        return Single.create(emitter ->
                client.getAsync(getUserActivity, new AsyncResult<dtos.UserActivity>() {
                    @Override
                    public void success(dtos.UserActivity userActivity) {
                        emitter.onSuccess(userActivity);
                    }

                    @Override
                    public void error(Exception e) {
                        if(!emitter.isDisposed()) emitter.onError(e);
                    }
                })
        );

    }

    /**
     * Posts the request and maps success to completion, with no response body.
     */
    public Completable setUserGAID(dtos.SetUserGaid setUserGaid) {
        return Completable.create(emitter ->
                client.postAsync(setUserGaid, new AsyncResultVoid() {
                    @Override
                    public void success() {
                        emitter.onComplete();
                    }

                    @Override
                    public void error(Exception e) {
                        if(!emitter.isDisposed()) emitter.onError(e);
                    }
                })
        );
    }
}
