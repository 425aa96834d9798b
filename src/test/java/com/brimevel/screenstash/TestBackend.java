package com.brimevel.screenstash;

import com.brimevel.backend.BackendServer;
import com.brimevel.screenstash.interactor.UserInteractor;
import com.brimevel.screenstash.ui.home.saves.MySavesFragment;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.nio.file.Paths;

/**
 * Test helpers: the backend replacement on a free port with the app pointed at it, synchronous
 * io work, a test clock for delays, and the app's own objects as its component joins them.
 */
public final class TestBackend {

    /** The clock of RxJava's computation scheduler, which runs the app's delays. */
    public static TestScheduler clock;

    private TestBackend() {
    }

    /** Starts a fresh backend, points NetworkApi at it and forgets earlier sessions and activation. */
    public static BackendServer start() throws Exception {
        BackendServer server = new BackendServer(Paths.get("stubs/backend/catalogue.json"));
        // The port is free and chosen at start; the property must be set before the app first
        // reads the API URL.
        System.setProperty("screenstash.api.url", server.start());
        // Cookies from an earlier test's session are dropped so requests start unauthenticated.
        clearSessions();
        BuzzScreen.getInstance().logout();
        // Io work runs on the calling thread, so blocking calls and assertions see its result at
        // once.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        clock = new TestScheduler();
        // Delays on the computation scheduler wait until a test advances clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        return server;
    }

    public static void clearSessions() {
        if (CookieHandler.getDefault() instanceof CookieManager) {
            ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        }
    }

    public static void reset() {
        // Drops these scheduler hooks and any error handler a test installed.
        RxJavaPlugins.reset();
    }

    /** The UserInteractor singleton of the running app's component. */
    public static UserInteractor userInteractor() throws Exception {
        // A throwaway fragment is injected only to read the component's UserInteractor out of its
        // field.
        MySavesFragment fragment = new MySavesFragment();
        LockScreenApp.getAppComponent().inject(fragment);
        Field field = MySavesFragment.class.getDeclaredField("userInteractor");
        field.setAccessible(true);
        return (UserInteractor) field.get(fragment);
    }
}
