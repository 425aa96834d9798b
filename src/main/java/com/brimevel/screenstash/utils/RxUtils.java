package com.brimevel.screenstash.utils;

import io.reactivex.CompletableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the work on the io scheduler and hands the result to Android's main thread.
 */
public class RxUtils {

    /**
     * Use with compose(): subscribeOn picks where the upstream runs, observeOn moves success and
     * error delivery to the main thread, so callers may touch views.
     */
    public static <T> SingleTransformer<T, T> applyIoMainThreadSchedulersToSingle() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The same pairing for a Completable.
     */
    public static CompletableTransformer applyIoMainThreadSchedulersToCompletable() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
