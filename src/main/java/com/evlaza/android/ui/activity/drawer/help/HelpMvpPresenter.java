/*
 * Presenter contract for the help screen, adding one call that receives the screen's WebView.
 */
package com.evlaza.android.ui.activity.drawer.help;

import android.webkit.WebView;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface HelpMvpPresenter<V extends HelpMvpView> extends BaseMvpPresenter<V> {

    void onLoadWebPage(WebView webView);

}
