package com.evlaza.android.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Suggests an update when the installed version code is below a fixed threshold.
 */
public class VersionChecker {

    // Uygulamanın mevcut sürümünü kontrol
    public static void checkForUpdate(Context context) {
        try {
            // This looks up the app's own package. If it is not found, the error is logged and no
            // dialog appears.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Versions 1 to 9 see the dialog; 10 and above do not.
            int versionCode = pInfo.versionCode;

            // Güncel versiyon kodu (örneğin 10 versiyonu için güncelleme gereksinimi)
            if (versionCode < 10) { // Eğer uygulamanın sürümü eski ise bir güncelleme öneririz
                // Kullanıcıya güncelleme önerisi sunuyoruz
                showUpdateDialog(context);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Güncelleme için bir dialog gösteriyoruz
    private static void showUpdateDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Güncelleme Gerekli");
        builder.setMessage("Uygulamanın güncel bir sürümü mevcut. Lütfen güncellemek için Google Play Store'a yönlendirilmek istiyor musunuz?");

        // Both buttons only dismiss the dialog; neither opens the store.
        builder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yalnızca diyaloğu kapatır
            }
        });

        builder.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yalnızca diyaloğu kapatır
            }
        });

        // The context must be able to host a window, such as an Activity, for show to work.
        builder.show();
    }
}
