/*
 * Fetches the install referrer through one shared helper: getInstance builds it, initialize
 * creates the referrer client, start connects with up to three attempts, and the setup callback
 * hands a successful read to a single worker thread that parses the details and posts the result
 * to the main thread. Atomic flags coordinate the steps: isInitialized gates client creation,
 * isProcessing lets only one run proceed at a time, and isShutdown, set once by cleanup, makes
 * initialize, start, retries and callback handling stop. Each outcome reaches the listener as
 * onResponseOK or onResponseError.
 */
package com.evlaza.android.service.referrer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.evlaza.android.service.referrer.model.RefererDetailsInfo;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class GoogleRefererHelper implements RefererHelper {
    private static final String TAG = "GoogleRefererHelper";
    /**
     * Caps connection attempts: attempts are numbered from 0, and a failure on attempt 2 (the
     * third) reports an error instead of retrying.
     */
    private static final int MAX_RETRY_ATTEMPTS = 3;
    /**
     * Base retry wait; scheduleRetry multiplies it by attemptCount + 1, so the waits before the
     * second and third attempts are 1000 ms and 2000 ms.
     */
    private static final long RETRY_DELAY_MS = 1000L;
    /**
     * Seconds that shutdownExecutor waits per stage, so cleanup can block its caller for up to
     * about ten seconds in total.
     */
    private static final long EXECUTOR_SHUTDOWN_TIMEOUT = 5L;

    // Thread-safe singleton pattern with double-checked locking
    private static volatile GoogleRefererHelper instance;
    private static final Object LOCK = new Object();

    /**
     * Holds the application context weakly; if it has been collected, initialize reports error -1
     * and does nothing else.
     */
    private final WeakReference<Context> contextRef;
    private volatile RefererListener refererListener;
    /**
     * Single worker thread: retry waits and referrer reads run on it one at a time, so retry
     * sleeps never block the thread that called start or delivered the setup callback.
     */
    private final ExecutorService executorService;
    /**
     * Listener callbacks are posted here so they run on the main thread.
     */
    private final Handler mainHandler;

    // Use AtomicBoolean for thread-safe flag operations
    private final AtomicBoolean isProcessing = new AtomicBoolean(false);
    private final AtomicBoolean isInitialized = new AtomicBoolean(false);
    private final AtomicBoolean isShutdown = new AtomicBoolean(false);
    /**
     * Set by initialize and cleared after each completed read or by cleanup, so one client serves
     * a single connection.
     */
    private volatile InstallReferrerClient referrerClient;

    private GoogleRefererHelper(Context context) {
        // Stores the application context rather than the caller's, so an activity passed in is not
        // kept; a null argument leaves the reference empty.
        this.contextRef = new WeakReference<>(context != null ? context.getApplicationContext() : null);
        this.executorService = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "ReferrerHelper-Worker");
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        });
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass, until resetInstance discards it.
     */
    public static GoogleRefererHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new GoogleRefererHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void initialize() {
        final Context context = contextRef.get();
        if (context == null) {
            Log.e(TAG, "Context is null, cannot initialize");
            notifyError(-1);
            return;
        }

        if (isShutdown.get()) {
            Log.e(TAG, "Helper is shutdown, cannot initialize");
            return;
        }

        // compareAndSet lets exactly one caller build the client; on failure the flag is cleared
        // again so a later initialize can try once more.
        if (isInitialized.compareAndSet(false, true)) {
            try {
                referrerClient = InstallReferrerClient.newBuilder(context).build();
                Log.d(TAG, "Install Referrer Client initialized successfully");
            } catch (Exception e) {
                Log.e(TAG, "Error initializing Install Referrer Client", e);
                isInitialized.set(false);
                notifyError(-1);
            }
        } else {
            Log.d(TAG, "Already initialized");
        }
    }

    @Override
    public void start() {
        if (isShutdown.get()) {
            Log.e(TAG, "Helper is shutdown, cannot start");
            return;
        }

        // start works without a prior initialize, and this path also rebuilds the client after a
        // completed read has reset isInitialized.
        if (!isInitialized.get()) {
            Log.w(TAG, "Not initialized, calling initialize first");
            initialize();
            if (!isInitialized.get()) {
                // initialize() has already reported its own failure.
                return;
            }
        }

        if (referrerClient == null) {
            Log.e(TAG, "Referrer client is null");
            notifyError(-1);
            return;
        }

        // Claims the run; the connection, retry and success paths release the flag when they
        // finish.
        if (isProcessing.compareAndSet(false, true)) {
            startConnectionWithRetry(0);
        } else {
            Log.w(TAG, "Already processing, ignoring start request");
        }
    }

    /**
     * attemptCount counts from 0. If startConnection throws on attempt 0, a retry runs attempt 1
     * after 1000 ms; a throw on attempt 2 fails the run with -1 because 2 is not below
     * MAX_RETRY_ATTEMPTS - 1.
     */
    private void startConnectionWithRetry(final int attemptCount) {
        if (isShutdown.get()) {
            Log.e(TAG, "Helper is shutdown, aborting connection attempt");
            isProcessing.set(false);
            return;
        }

        // Reports code 1 and releases the run once attemptCount reaches the limit.
        if (attemptCount >= MAX_RETRY_ATTEMPTS) {
            Log.e(TAG, "Max retry attempts reached, giving up");
            isProcessing.set(false);
            notifyError(1); // SERVICE_UNAVAILABLE
            return;
        }

        try {
            // Each attempt gets its own listener carrying its attempt number, so a
            // SERVICE_UNAVAILABLE reply knows how many retries remain.
            referrerClient.startConnection(new SafeInstallReferrerStateListener(attemptCount));
        } catch (Exception e) {
            Log.e(TAG, "Error starting connection, attempt " + (attemptCount + 1), e);
            if (attemptCount < MAX_RETRY_ATTEMPTS - 1) {
                scheduleRetry(attemptCount);
            } else {
                isProcessing.set(false);
                notifyError(-1);
            }
        }
    }

    /**
     * Sleeps on the worker thread for RETRY_DELAY_MS times (attemptCount + 1) and then tries
     * attempt attemptCount + 1; shutdown is checked both before queuing and after waking.
     */
    private void scheduleRetry(final int attemptCount) {
        if (isShutdown.get()) {
            Log.e(TAG, "Helper is shutdown, aborting retry");
            isProcessing.set(false);
            return;
        }

        executorService.execute(() -> {
            try {
                Thread.sleep(RETRY_DELAY_MS * (attemptCount + 1));
                if (!isShutdown.get()) {
                    startConnectionWithRetry(attemptCount + 1);
                } else {
                    Log.d(TAG, "Helper shutdown during retry wait");
                    isProcessing.set(false);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt status, which shutdownNow in shutdownExecutor sets to cut
                // a pending wait short.
                Thread.currentThread().interrupt();
                Log.e(TAG, "Retry interrupted", e);
                isProcessing.set(false);
                notifyError(-1);
            }
        });
    }

    @Override
    public void setRefererListener(RefererListener callback) {
        // Replaces any earlier listener; results are posted only while one is set, and cleanup
        // clears it.
        this.refererListener = callback;
    }

    /**
     * Receives the setup result for one connection attempt and turns it into a read, a retry or an
     * error report.
     */
    private class SafeInstallReferrerStateListener implements InstallReferrerStateListener {
        private final int attemptCount;

        SafeInstallReferrerStateListener(int attemptCount) {
            this.attemptCount = attemptCount;
        }

        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            // After cleanup the result is dropped and no listener is told.
            if (isShutdown.get()) {
                Log.d(TAG, "Helper is shutdown, ignoring setup finished callback");
                return;
            }

            try {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        Log.d(TAG, "Install Referrer setup finished successfully");
                        // Reading moves to the worker thread instead of running inside this
                        // callback.
                        handleSuccessResponseAsync();
                        break;

                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.w(TAG, "Install Referrer feature not supported");
                        isProcessing.set(false);
                        notifyError(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
                        break;

                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.w(TAG, "Install Referrer service unavailable, attempt " + (attemptCount + 1));
                        // Retries only while attemptCount is 0 or 1; on attempt 2 the code
                        // SERVICE_UNAVAILABLE itself goes to the listener.
                        if (attemptCount < MAX_RETRY_ATTEMPTS - 1) {
                            scheduleRetry(attemptCount);
                        } else {
                            isProcessing.set(false);
                            notifyError(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE);
                        }
                        break;

                    default:
                        Log.e(TAG, "Unknown response code: " + responseCode);
                        isProcessing.set(false);
                        // Other codes are passed to the listener unchanged.
                        notifyError(responseCode);
                        break;
                }
            } catch (Exception e) {
                Log.e(TAG, "Error in onInstallReferrerSetupFinished", e);
                isProcessing.set(false);
                notifyError(-1);
            }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            Log.d(TAG, "Install Referrer service disconnected");
            // A disconnect only releases the run: no retry and no listener call follow.
            isProcessing.set(false);
        }
    }

    private void handleSuccessResponseAsync() {
        if (isShutdown.get()) {
            Log.e(TAG, "Helper is shutdown, aborting success handling");
            isProcessing.set(false);
            return;
        }

        executorService.execute(() -> {
            if (!isShutdown.get()) {
                handleSuccessResponse();
            } else {
                Log.d(TAG, "Helper shutdown before handling success");
                isProcessing.set(false);
            }
        });
    }

    /**
     * Reads the referrer once. The finally block always ends the connection, discards the client
     * and clears the processing flag, so the next start() rebuilds and reconnects from scratch.
     */
    private void handleSuccessResponse() {
        // Every branch below sets this except the null-client return, so the finally block reports
        // -1 in exactly that case.
        boolean responseReceived = false;
        try {
            if (referrerClient == null) {
                Log.e(TAG, "Referrer client is null in success handler");
                return;
            }

            // This is the only read per run; the finally block closes the connection right after
            // it.
            ReferrerDetails response = referrerClient.getInstallReferrer();
            if (response != null) {
                notifySuccess(parseReferrerDetails(response));
                responseReceived = true;
                Log.d(TAG, "Referrer details processed successfully");
            } else {
                Log.w(TAG, "Referrer response is null");
                notifyError(-1);
                responseReceived = true;
            }
        } catch (RemoteException e) {
            Log.e(TAG, "Remote exception getting referrer details", e);
            notifyError(-1);
            responseReceived = true;
        } catch (IllegalStateException e) {
            Log.e(TAG, "Illegal state exception getting referrer details", e);
            notifyError(-1);
            responseReceived = true;
        } catch (Exception e) {
            Log.e(TAG, "Unexpected error getting referrer details", e);
            notifyError(-1);
            responseReceived = true;
        } finally {
            safeEndConnection();
            referrerClient = null;
            isInitialized.set(false);
            isProcessing.set(false);

            // Ensure we always notify the result (success or error)
            if (!responseReceived) {
                notifyError(-1);
            }
        }
    }

    /**
     * Copies the four referrer fields into a new RefererDetailsInfo; if a getter throws, the
     * exception is logged and the partly filled object is still returned, so callers always get a
     * non-null result.
     */
    private RefererDetailsInfo parseReferrerDetails(ReferrerDetails response) {
        RefererDetailsInfo refererDetails = new RefererDetailsInfo();
        try {
            // Extract basic data with safe getters
            String referrerUrl = response.getInstallReferrer();
            // A null referrer becomes the empty string, so consumers never see null here.
            refererDetails.setReferrerUrl(referrerUrl != null ? referrerUrl : "");
            refererDetails.setAppInstallTime(response.getInstallBeginTimestampSeconds());
            refererDetails.setInstantExperienceLaunched(response.getGooglePlayInstantParam());
            refererDetails.setReferrerClickTime(response.getReferrerClickTimestampSeconds());

            // Extract UTM params from referrer URL
            if (referrerUrl != null && !referrerUrl.trim().isEmpty()) {
                parseUtmParameters(refererDetails, referrerUrl.trim());
                Log.d(TAG, "Referrer URL: " + referrerUrl);
            } else {
                Log.d(TAG, "Referrer URL is empty");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing referrer details", e);
        }
        return refererDetails;
    }

    private void parseUtmParameters(RefererDetailsInfo refererDetails, String referrerUrl) {
        try {
            // Splits on & and stores segments by position, not by key: for
            // utm_source=google&utm_medium=cpc the source is the whole text utm_source=google and
            // the medium utm_medium=cpc. Input made only of & characters yields no segments,
            // leaving both unset.
            String[] parts = referrerUrl.split("&");
            if (parts.length >= 1) {
                refererDetails.setUtmSource(parts[0]);
            }
            if (parts.length >= 2) {
                refererDetails.setUtmMedium(parts[1]);
            }
            // Campaign, term and content parameters are recognised but not stored
            for (String part : parts) {
                if (part.startsWith("utm_campaign=")) {
                } else if (part.startsWith("utm_term=")) {
                } else if (part.startsWith("utm_content=")) {
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing UTM parameters from: " + referrerUrl, e);
            // If parsing fails, the whole referrer string is stored as the source.
            refererDetails.setUtmSource(referrerUrl);
        }
    }

    /**
     * Called both after a read and from cleanup; it does nothing when the client is already null,
     * and swallows errors so the callers' reset steps still run.
     */
    private void safeEndConnection() {
        try {
            if (referrerClient != null) {
                referrerClient.endConnection();
                Log.d(TAG, "Referrer client connection ended");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error ending referrer client connection", e);
        }
    }

    private void notifySuccess(RefererDetailsInfo details) {
        // With no listener set the result is dropped rather than queued.
        if (refererListener != null) {
            mainHandler.post(() -> {
                try {
                    // Exceptions thrown by the listener are caught and logged here instead of
                    // propagating on the main thread.
                    refererListener.onResponseOK(details);
                } catch (Exception e) {
                    Log.e(TAG, "Error in success callback", e);
                }
            });
        }
    }

    /**
     * Codes passed in are -1 from this class's own failure checks, 1 when the attempt limit is
     * reached, or a response code from setup.
     */
    private void notifyError(int errorCode) {
        if (refererListener != null) {
            mainHandler.post(() -> {
                try {
                    refererListener.onResponseError(errorCode);
                } catch (Exception e) {
                    Log.e(TAG, "Error in error callback", e);
                }
            });
        }
    }

    /**
     * One-way: once isShutdown is set, this instance refuses initialize and start, so
     * resetInstance is needed to get a working helper again; the body runs at most once per
     * instance.
     */
    public void cleanup() {
        if (isShutdown.compareAndSet(false, true)) {
            Log.d(TAG, "Cleaning up GoogleRefererHelper");

            // End connection if still active
            safeEndConnection();

            // Reset state
            isProcessing.set(false);
            isInitialized.set(false);
            // Any result produced after this point finds no listener and is dropped.
            refererListener = null;
            referrerClient = null;

            // Shutdown executor service
            shutdownExecutor();
        } else {
            Log.d(TAG, "Already cleaned up");
        }
    }

    private void shutdownExecutor() {
        try {
            Log.d(TAG, "Shutting down executor service");
            executorService.shutdown();

            // Wait for current tasks to complete, but don't wait indefinitely
            if (!executorService.awaitTermination(EXECUTOR_SHUTDOWN_TIMEOUT, TimeUnit.SECONDS)) {
                Log.w(TAG, "Executor did not terminate gracefully, forcing shutdown");
                executorService.shutdownNow();

                // Wait a bit more for tasks to respond to being cancelled
                if (!executorService.awaitTermination(EXECUTOR_SHUTDOWN_TIMEOUT, TimeUnit.SECONDS)) {
                    Log.e(TAG, "Executor did not terminate after forced shutdown");
                }
            }
            Log.d(TAG, "Executor service shutdown complete");
        } catch (InterruptedException e) {
            Log.e(TAG, "Interrupted while shutting down executor", e);
            // If the waiting thread itself is interrupted, workers are stopped at once and the
            // interrupt status is restored for the caller.
            executorService.shutdownNow();
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            Log.e(TAG, "Error shutting down executor", e);
        }
    }

    // Cleans up and discards the singleton instance
    public static synchronized void resetInstance() {
        // Holding LOCK keeps getInstance from creating a new instance until this one is cleaned up
        // and cleared; the next call then builds a fresh helper.
        synchronized (LOCK) {
            if (instance != null) {
                instance.cleanup();
                instance = null;
                Log.d(TAG, "GoogleRefererHelper instance reset");
            }
        }
    }

    // Getter methods for state checking
    public boolean isProcessing() {
        // These are snapshots of the flags; other threads may change them right after they return.
        return isProcessing.get();
    }

    public boolean isInitialized() {
        return isInitialized.get();
    }

    public boolean isShutdown() {
        return isShutdown.get();
    }
}
