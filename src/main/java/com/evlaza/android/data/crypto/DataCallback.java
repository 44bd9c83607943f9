package com.evlaza.android.data.crypto;

/**
 * Generic callback interface
 *
 * @param <T> Result type
 */
public interface DataCallback<T> {
    /**
     * Called when operation is successful
     */
    void onSuccess(T result);

    /**
     * Called when an error occurs
     */
    void onError(String error);
}
