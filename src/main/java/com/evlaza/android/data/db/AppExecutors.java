package com.evlaza.android.data.db;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the purchase-history database work off the main thread, where Room refuses to run. One
 * thread for the whole process keeps the writes in the order the screens issue them.
 */
public class AppExecutors {

    private static AppExecutors sInstance;

    private final Executor mDiskIO;

    private AppExecutors(Executor diskIO) {
        mDiskIO = diskIO;
    }

    public static synchronized AppExecutors getInstance() {
        if (sInstance == null) {
            sInstance = new AppExecutors(Executors.newSingleThreadExecutor());
        }
        return sInstance;
    }

    public Executor diskIO() {
        return mDiskIO;
    }
}
