package com.evlaza.android.utils;

import android.app.Activity;
import android.content.Intent;

import com.evlaza.android.R;

/**
 * Shares an invitation to the app through whatever app the user picks.
 */
public class ShareAppUtils {

    private ShareAppUtils() {
    }

    /**
     * The text ends with the app's store page, built from the running package name so it always
     * points at this build's listing.
     */
    public static void share(Activity activity) {
        String text = activity.getString(R.string.main_share_app_text)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.main_share_app_title)));
    }
}
