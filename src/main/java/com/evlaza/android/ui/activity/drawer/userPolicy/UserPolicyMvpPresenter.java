/*
 * Presenter contract for the user policy screen, adding one hook that receives the page's WebView.
 */
package com.evlaza.android.ui.activity.drawer.userPolicy;

import android.webkit.WebView;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface UserPolicyMvpPresenter<V extends UserPolicyMvpView> extends BaseMvpPresenter<V> {
    void onLoadWebPage(WebView webView);
}
