/*
 * Presenter for the KVKK text screen, built by the injector with the data manager, scheduler
 * provider and disposable container that it passes to BasePresenter. Its one task is
 * onLoadWebPage, which gives the screen's WebView a client whose page start and page finish show
 * and hide the view's loading indicator.
 */
package com.evlaza.android.ui.activity.drawer.kvkk;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class KVKKTextPresenter<V extends KVKKTextMvpView> extends BasePresenter<V>
        implements KVKKTextMvpPresenter<V> {

    @Inject
    public KVKKTextPresenter(DataManager mDataManager,
                         SchedulerProvider mSchedulerProvider,
                         CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    /**
     * The page opens inside the WebView, and the loading dialog shows while it loads. Callbacks
     * after the screen is gone are dropped.
     */
    @Override
    public void onLoadWebPage(WebView webView) {
        // A WebView holds one client, so this replaces any earlier one. It has to be set before
        // the URL is loaded, or the first onPageStarted goes to the old client.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (isViewAttached()) {
                    getMvpView().showLoading();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        });
    }
}
