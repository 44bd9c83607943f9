/*
 * Checks that DataLoadHelper.loadAndDecryptData decrypts a list of feed items with the secret key
 * the token update stored. The fixtures mix fields encrypted with AesCipher under that key and
 * plain fields, and the test asserts that encrypted ones come back as their text, plain ones are
 * unchanged, and no item is lost. The callback is posted to the main looper, so the test idles
 * that looper while it waits.
 */
package com.evlaza.android.data.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evlaza.android.MainApplication;
import com.evlaza.android.data.network.model.FeedResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list reply decrypted the way the list screens load it, with the secret key the token reply
 * stored.
 */
@RunWith(RobolectricTestRunner.class)
public class DecryptionUtilsTest {

    /**
     * Used both to encrypt the fixtures and as the secret key stored with the token, so the two
     * must match.
     */
    private static final String KEY = "session-secret-key";

    @Test
    public void longFieldsAreDecryptedShortOnesKeptAndNothingDropped() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Storing the key through updateAuthToken is what lets loadAndDecryptData find it through
        // the app.
        app.getDataManager().updateAuthToken("access", 0, 0, "refresh", KEY, "anonymous");

        FeedResponse.Feed first = new FeedResponse.Feed();
        first.setUsername(AesCipher.encrypt(KEY, "Ayşe").getData());
        first.setAbout(AesCipher.encrypt(KEY, "Kitap okumayı severim").getData());
        // Short plain text, left as it is.
        first.setCity("İzmir");
        // Long and without a space, so it is tried as ciphertext, fails, and keeps its text.
        first.setProfileImage("profile_1234567890abcdef.jpg");
        FeedResponse.Feed second = new FeedResponse.Feed();
        second.setUserId(AesCipher.encrypt(KEY, "42").getData());
        // Contains spaces, so it stays plain text even though it is long.
        second.setAbout("Merhaba, ben yeni buradayım");

        // Collects each callback's list; only the first is checked.
        List<List<FeedResponse.Feed>> loaded = new ArrayList<>();
        DataLoadHelper.loadAndDecryptData(app, Arrays.asList(first, second), FeedResponse.Feed.class,
                new DataLoadHelper.DataLoadCallback<List<FeedResponse.Feed>>() {
                    @Override
                    public void onDataLoaded(List<FeedResponse.Feed> data) {
                        loaded.add(data);
                    }

                    @Override
                    public void onNoDataFound() {
                        // These callbacks run during idle() on the test thread, so fail here ends
                        // the test directly.
                        fail("no data");
                    }

                    @Override
                    public void onLoadError(String error) {
                        fail(error);
                    }
                });
        // The list is decrypted on a worker and the result posted to the main looper.
        long end = System.currentTimeMillis() + 10_000;
        // Waits up to 10 seconds; if no list arrived, loaded.get(0) below throws
        // IndexOutOfBoundsException.
        while (loaded.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Runs what the worker posted to the main looper, which Robolectric doesn't run unless
            // idled.
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<FeedResponse.Feed> list = loaded.get(0);
        // Both items survive, including the one whose fields partly failed to decrypt.
        assertEquals(2, list.size());
        assertEquals("Ayşe", list.get(0).getUsername());
        assertEquals("Kitap okumayı severim", list.get(0).getAbout());
        assertEquals("İzmir", list.get(0).getCity());
        assertEquals("profile_1234567890abcdef.jpg", list.get(0).getProfileImage());
        assertEquals("42", list.get(1).getUserId());
        assertEquals("Merhaba, ben yeni buradayım", list.get(1).getAbout());
    }
}
