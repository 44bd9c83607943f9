/*
 * Decrypts lists of model objects off the main thread by sending each object through JSON. Gson
 * serializes the object, each top-level string field that looks encrypted is replaced by its
 * decrypted text using the secret key read from shared preferences, and the JSON is read back into
 * the given class. The work runs on a four-thread pool that is created lazily under a lock, and
 * results are posted to the main looper. An object that fails is logged and left out of the
 * result, so it does not fail the whole list.
 */
package com.evlaza.android.data.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class DecryptionUtils {
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever pool thread did the
     * work.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static ExecutorService executor;
    private static final Object lock = new Object();
    
    /**
     * Creates a new pool once shutdown has run, so async calls keep working after shutdown.
     */
    private static ExecutorService getExecutor() {
        synchronized (lock) {
            if (executor == null || executor.isShutdown()) {
                executor = Executors.newFixedThreadPool(4);
            }
            return executor;
        }
    }
    
    /**
     * Decrypt a list of objects on a background thread and deliver the result on the main thread
     */
    public static <T> void decryptObjectListAsync(Context context, 
                                                 List<T> encryptedList, 
                                                 Class<T> clazz, 
                                                 DataCallback<List<T>> callback) {
        // Capture application context for background work
        final Context appContext = context.getApplicationContext();
        
        // Uses the application context captured above, so the queued task does not keep the
        // caller's context; a null context throws on the calling thread before any task is queued.
        getExecutor().execute(() -> {
            try {
                List<T> decryptedList = decryptObjectListSync(appContext, encryptedList, clazz);
                if (callback != null) {
                    mainHandler.post(() -> callback.onSuccess(decryptedList));
                }
            } catch (Exception e) {
                Log.e("DecryptionUtils", "Async decryption failed", e);
                if (callback != null) {
                    mainHandler.post(() -> callback.onError(e.getMessage()));
                }
            }
        });
    }
    
    private static <T> List<T> decryptObjectListSync(Context context, List<T> encryptedList, Class<T> clazz) {
        // Null and empty input both give an empty list, so callers never see null.
        if (encryptedList == null || encryptedList.isEmpty()) {
            return new ArrayList<>();
        }
        
        List<T> result = new ArrayList<>();
        for (T item : encryptedList) {
            try {
                T decrypted = decryptObjectSync(context, item, clazz);
                // A null here means that item failed; skipping it keeps the others, so a list of 5
                // with 2 bad items returns 3.
                if (decrypted != null) {
                    result.add(decrypted);
                }
            } catch (Exception e) {
                Log.w("DecryptionUtils", "Failed to decrypt object", e);
            }
        }
        return result;
    }
    
    private static <T> T decryptObjectSync(Context context, T encryptedObject, Class<T> clazz) {
        if (encryptedObject == null) return null;
        
        try {
            String json = new Gson().toJson(encryptedObject);
            String decryptedJson = decryptJsonFields(context, json);
            return new Gson().fromJson(decryptedJson, clazz);
        } catch (Exception e) {
            Log.e("DecryptionUtils", "Object decryption failed for " + clazz.getSimpleName(), e);
            return null;
        }
    }
    
    private static String decryptJsonFields(Context context, String jsonString) throws Exception {
        String secretKey = getCurrentUserSecretKey(context);
        // This check runs for every object, so with no saved key each object throws here,
        // decryptObjectSync catches it, and the whole list comes back empty.
        if (secretKey == null || secretKey.isEmpty()) {
            throw new IllegalStateException("Secret key is null or empty");
        }
        
        JsonObject jsonObject = JsonParser.parseString(jsonString).getAsJsonObject();
        
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement value = entry.getValue();
            
            // Only top-level string fields are checked; nested objects, arrays, numbers and
            // booleans are copied back unchanged.
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                String strValue = value.getAsString();
                
                if (isEncrypted(strValue)) {
                    try {
                        String decryptedValue = AesCipher.decrypt(secretKey, strValue).getData();
                        
                        // If decryption returns null or throws, the field keeps its original text
                        // and is not removed.
                        if (decryptedValue != null) {
                            jsonObject.addProperty(entry.getKey(), decryptedValue);
                        }
                    } catch (Exception e) {
                        Log.w("DecryptionUtils", "Could not decrypt field: " + entry.getKey(), e);
                    }
                }
            }
        }
        
        return jsonObject.toString();
    }
    
    private static boolean isEncrypted(String value) {
        // A value counts as encrypted only when it is longer than 20 characters and contains no
        // space, so "hello world" or a 20-character token is left as is.
        if (value == null || value.length() <= 20) {
            return false;
        }
        return !value.contains(" ");
    }
    
    private static String getCurrentUserSecretKey(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences("evlaza_pref", Context.MODE_PRIVATE);
            return prefs.getString("PREF_KEY_SECRET_KEY", "");
        } catch (Exception e) {
            Log.e("DecryptionUtils", "Failed to get secret key", e);
            return "";
        }
    }
    
    /**
     * Shutdown the executor service
     */
    public static void shutdown() {
        synchronized (lock) {
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
                try {
                    // Lets running tasks finish for up to 5 seconds and then interrupts them; an
                    // interrupt while waiting also forces shutdownNow and restores the thread's
                    // interrupt flag.
                    if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    executor.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
