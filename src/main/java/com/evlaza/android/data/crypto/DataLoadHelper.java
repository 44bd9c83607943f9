/*
 * Connects DecryptionUtils to UI code by turning its success/error callback into three outcomes:
 * data loaded, no data or load error. The first loadAndDecryptData checks its input and reports a
 * null or empty decrypted list as onNoDataFound. The overload that takes a ProgressBar wraps the
 * caller's callback, so the bar is set to GONE before any outcome is passed on.
 */
package com.evlaza.android.data.crypto;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

/**
 * Helper for loading data through DecryptionUtils in UI components
 */
public class DataLoadHelper {
    
    /**
     * Load and decrypt a list of objects
     */
    public static <T> void loadAndDecryptData(Context context, 
                                            List<T> encryptedData,
                                            Class<T> clazz,
                                            DataLoadCallback<List<T>> callback) {
        
        // With no callback no outcome can be reported, so the request is dropped before any
        // background work starts.
        if (callback == null) {
            Log.w("DataLoadHelper", "Callback is null, ignoring request");
            return;
        }
        
        // A null input list is reported at once on the calling thread; an empty list is not caught
        // here and comes back from the background pass as an empty result.
        if (encryptedData == null) {
            callback.onNoDataFound();
            return;
        }
        
        DecryptionUtils.decryptObjectListAsync(context, encryptedData, clazz, 
            new DataCallback<List<T>>() {
                @Override
                public void onSuccess(List<T> decryptedData) {
                    // An empty result also covers the case where every item failed to decrypt, for
                    // example when no secret key is saved, so that case shows up as no data and
                    // not as an error.
                    if (decryptedData != null && !decryptedData.isEmpty()) {
                        callback.onDataLoaded(decryptedData);
                    } else {
                        callback.onNoDataFound();
                    }
                }
                
                @Override
                public void onError(String error) {
                    // A null message, as from an exception with no message, is replaced so the
                    // callback never receives null.
                    callback.onLoadError(error != null ? error : "Unknown error");
                }
            });
    }
    
    /**
     * Load and decrypt a list of objects, hiding the progress bar when loading ends
     */
    public static <T> void loadAndDecryptData(Context context,
                                            List<T> encryptedData,
                                            Class<T> clazz,
                                            ProgressBar progressBar,
                                            DataLoadCallback<List<T>> callback) {
        
        // The wrapper passed here is never null, so the inner null-callback guard never fires, and
        // the bar is hidden even when the caller's callback is null.
        loadAndDecryptData(context, encryptedData, clazz, new DataLoadCallback<List<T>>() {
            @Override
            public void onDataLoaded(List<T> data) {
                // Hide progress
                hideProgressBar(progressBar);
                
                // Delegate to outer callback
                if (callback != null) {
                    callback.onDataLoaded(data);
                }
            }
            
            @Override
            public void onNoDataFound() {
                hideProgressBar(progressBar);
                if (callback != null) {
                    callback.onNoDataFound();
                }
            }
            
            @Override
            public void onLoadError(String error) {
                hideProgressBar(progressBar);
                if (callback != null) {
                    callback.onLoadError(error);
                }
            }
        });
    }
    
    private static void hideProgressBar(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
    
    /**
     * Callback for data loading operations
     */
    public interface DataLoadCallback<T> {
        void onDataLoaded(T data);
        void onNoDataFound();
        void onLoadError(String error);
    }
}
