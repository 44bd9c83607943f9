/*
 * Full-screen activity that shows a privacy text page in a WebView and closes with a slide-down
 * animation, or shows an error dialog when offline. onCreate fixes the order: layout, injection,
 * view binding, presenter attach, setUp, and then the network check that chooses between the
 * dialog and loading the page. The presenter is detached in onDestroy before the superclass
 * teardown.
 */
package com.evlaza.android.ui.activity.drawer.kvkk;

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

public class KVKKTextActivity extends BaseActivity implements KVKKTextMvpView {

    @Inject
    KVKKTextMvpPresenter<KVKKTextMvpView> mPresenter;

    @BindView(R.id.privacyWebView)
    WebView privacyWebView;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, KVKKTextActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up privacyWebView and
        // toolbarCloseButton in it and throws if either is missing.
        setContentView(R.layout.activity_kvkk_policy);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();

        mPresenter.onAttach(KVKKTextActivity.this);

        setUp();

        // When offline the page is never loaded; the dialog's button dismisses it and finishes the
        // activity.
        if (!isNetworkConnected()) {
            showAlertDialog((dialog, which) -> {
                dialog.dismiss();
                finish();
            }, R.string.error_message);
        }else{
            mPresenter.onLoadWebPage(privacyWebView);
            privacyWebView.loadUrl("https://privacy.example/doc/kvkk-text.html");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
        mPresenter.onDetach();
        super.onDestroy();
    }
}
