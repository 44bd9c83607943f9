/*
 * Presenter contract for the privacy screen, adding onLoadWebPage, which is handed the screen's
 * WebView.
 */
package com.evlaza.android.ui.activity.drawer.privacy;

import android.webkit.WebView;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface PrivacyMvpPresenter<V extends PrivacyMvpView> extends BaseMvpPresenter<V> {
    void onLoadWebPage(WebView webView);
}
