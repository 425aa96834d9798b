// Stub: small replacement for ServiceStack's Android client, which no registry here serves.
// It keeps the served JsonServiceClient for the HTTP work and only adds the async calls the app
// makes; each runs the request on the calling thread (the app subscribes on RxJava's io scheduler)
// and reports the outcome to the callback.
package net.servicestack.android;

import java.util.function.Supplier;

import net.servicestack.client.AsyncResult;
import net.servicestack.client.AsyncResultVoid;
import net.servicestack.client.IReturn;
import net.servicestack.client.IReturnVoid;
import net.servicestack.client.JsonServiceClient;

public class AndroidServiceClient extends JsonServiceClient {

    public AndroidServiceClient(String baseUrl) {
        super(baseUrl);
    }

    public <T> void getAsync(IReturn<T> request, AsyncResult<T> callback) {
        report(() -> get(request), callback);
    }

    public <T> void postAsync(IReturn<T> request, AsyncResult<T> callback) {
        report(() -> post(request), callback);
    }

    public void postAsync(IReturnVoid request, AsyncResultVoid callback) {
        reportVoid(() -> post(request), callback);
    }

    public void deleteAsync(IReturnVoid request, AsyncResultVoid callback) {
        reportVoid(() -> delete(request), callback);
    }

    /**
     * Only success or error is called. The library's client also calls complete() after either.
     */
    private static <T> void report(Supplier<T> call, AsyncResult<T> callback) {
        T response;
        try {
            response = call.get();
        } catch (Exception e) {
            callback.error(e);
            return;
        }
        callback.success(response);
    }

    private static void reportVoid(Runnable call, AsyncResultVoid callback) {
        try {
            call.run();
        } catch (Exception e) {
            callback.error(e);
            return;
        }
        callback.success();
    }
}
