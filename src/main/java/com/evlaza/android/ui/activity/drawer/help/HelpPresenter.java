package com.evlaza.android.ui.activity.drawer.help;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter for the help page. The page itself is loaded by the activity.
 */
public class HelpPresenter<V extends HelpMvpView> extends BasePresenter<V>
        implements HelpMvpPresenter<V> {

    @Inject
    public HelpPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onLoadWebPage(WebView webView) {
        // As on the legal pages: the loading dialog shows while a page loads, and links open inside
        // the same WebView rather than in a browser.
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
