/*
 * Shows the user policy page in a WebView with a close button in the toolbar. onCreate injects the
 * presenter, binds the views, attaches the presenter and configures the WebView before loading the
 * page. Without a network connection it shows an error dialog that closes the activity instead.
 * The back and close paths play the same slide-down exit animation.
 */
package com.evlaza.android.ui.activity.drawer.userPolicy;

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

public class UserPolicyActivity extends BaseActivity implements UserPolicyMvpView {

    @Inject
    UserPolicyMvpPresenter<UserPolicyMvpView> mPresenter;

    @BindView(R.id.privacyWebView)
    WebView privacyWebView;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    /**
     * Returns an explicit intent with no extras for starting this screen.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, UserPolicyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_policy);

        // Injection must come before onAttach, and view binding before setUp, because setUp uses
        // both bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);
        // setUp runs before loading, so the WebView settings are in place when the page starts.
        setUp();

        if (isNetworkConnected()) {
            // The presenter receives the WebView before the URL is loaded into it.
            mPresenter.onLoadWebPage(privacyWebView);
            this.privacyWebView.loadUrl("https://app.example/doc/user-policy.html");
        } else {
            // Confirming the dialog dismisses it and finishes the activity.
            showAlertDialog((dialog, which) -> {
                dialog.dismiss();
                finish();
            }, R.string.error_message);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Overrides the transition after the default back handling so the screen slides down.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        UserPolicyActivity.this.privacyWebView.getSettings().setJavaScriptEnabled(true);

        toolbarCloseButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the superclass teardown runs.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
