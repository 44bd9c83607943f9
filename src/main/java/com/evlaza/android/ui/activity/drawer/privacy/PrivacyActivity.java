/*
 * Full-screen page for the privacy policy. onCreate runs inject, bind, edge-to-edge setup,
 * presenter attach and setUp in that order, then loads the page only when a network is available.
 * setUp enables JavaScript on the WebView and makes the close button finish with a slide-down, the
 * same exit that back uses.
 */
package com.evlaza.android.ui.activity.drawer.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Shows the privacy policy page, like the user policy and KVKK screens beside it.
 */
public class PrivacyActivity extends BaseActivity implements PrivacyMvpView {

    @Inject
    PrivacyMvpPresenter<PrivacyMvpView> mPresenter;

    @BindView(R.id.privacyWebView)
    WebView privacyWebView;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PrivacyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        getActivityComponent().inject(this);
        // Views are bound before setUp and onLoadWebPage, and both of them use privacyWebView.
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);
        setUp();

        // Offline, the page is never requested; dismissing the alert closes the screen.
        if (isNetworkConnected()) {
            // The presenter's client is set first, so the loading indicator sees the very first
            // page start.
            mPresenter.onLoadWebPage(privacyWebView);
            privacyWebView.loadUrl("https://privacy.example/doc/privacy-policy.html");
        } else {
            showAlertDialog((dialog, which) -> {
                dialog.dismiss();
                finish();
            }, R.string.error_message);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super the activity is finishing, and this replaces its exit with the slide-down.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        privacyWebView.getSettings().setJavaScriptEnabled(true);

        toolbarCloseButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before teardown, so late callbacks from the WebView client
        // find no attached view.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
