/*
 * KVKK text presenter contract; the activity hands its WebView to onLoadWebPage right before
 * loading the page.
 */
package com.evlaza.android.ui.activity.drawer.kvkk;

import android.webkit.WebView;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface KVKKTextMvpPresenter<V extends KVKKTextMvpView> extends BaseMvpPresenter<V> {

    void onLoadWebPage(WebView webView);

}
