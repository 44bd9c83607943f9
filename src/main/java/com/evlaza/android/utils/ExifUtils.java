package com.evlaza.android.utils;

import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the EXIF orientation of a picked image, which the story upload sends with the file so the
 * server can turn it upright.
 */
public class ExifUtils {

    private ExifUtils() {
    }

    /**
     * Returns one of ExifInterface's ORIENTATION_* values. An image that cannot be read, or has no
     * orientation tag, counts as ORIENTATION_NORMAL (1), the value FeedFragment starts with.
     */
    public static int getOrientationFromUri(FragmentActivity activity, Uri uri) {
        try (InputStream inputStream = activity.getContentResolver().openInputStream(uri)) {
            if (inputStream == null) {
                return ExifInterface.ORIENTATION_NORMAL;
            }
            return new ExifInterface(inputStream)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}
