package com.evlaza.android.utils.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's schedulers: RxJava's own for background work, and for ui() one that posts each task
 * to the main looper, so results reach the views on the main thread.
 */
public class AppSchedulerProvider implements SchedulerProvider {

    /**
     * rxandroid is not among the app's libraries, so the main-thread scheduler is built from a
     * Handler on the main looper, which is what rxandroid's does too.
     */
    private final Scheduler mMainThread = Schedulers.from(
            new Handler(Looper.getMainLooper())::post);

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return mMainThread;
    }
}
