// Stands in for com.github.dhaval2404.imagepicker.ImagePicker of the ImagePicker library, which no
// registry serves. Only the members the app uses are here.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Lets the user pick an image from the gallery, or take one with the camera, through the system's
 * own screens, and sends the result to the activity or fragment that asked, as an activity result:
 * RESULT_OK with the image's Uri as the intent's data. The system's screens return the image as
 * chosen, so the size limits are not applied; and a camera returns no Uri without a place to write
 * to, which this stand-in does not provide.
 */
public class ImagePicker {

    /** The result code of a pick that failed; getError tells why. */
    public static final int RESULT_ERROR = 64;

    private static final String TAG = "ImagePicker";
    private static final int REQUEST_CODE = 2404;
    private static final String EXTRA_ERROR = "extra.error";

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(null, fragment);
    }

    /** Why a pick failed, from the data of a RESULT_ERROR result. */
    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    /**
     * How to pick: from the camera only or from the gallery only, with the gallery limited to
     * some types.
     */
    public static class Builder {

        private final Activity activity;
        private final Fragment fragment;
        private boolean camera;
        private String[] mimeTypes;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Builder cameraOnly() {
            camera = true;
            return this;
        }

        public Builder galleryOnly() {
            camera = false;
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        /** See the class comment: the size is not limited. */
        public Builder compress(int maxSizeKb) {
            return this;
        }

        /** See the class comment: the resolution is not limited. */
        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            Intent intent;
            if (camera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                if (mimeTypes != null && mimeTypes.length > 0) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
            }
            try {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, REQUEST_CODE);
                } else {
                    activity.startActivityForResult(intent, REQUEST_CODE);
                }
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "No app can pick an image", e);
            }
        }
    }
}
