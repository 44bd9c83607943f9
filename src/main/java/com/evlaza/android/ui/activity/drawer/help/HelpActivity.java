package com.evlaza.android.ui.activity.drawer.help;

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
 * Shows the help page in a WebView, as the legal pages show theirs.
 */
public class HelpActivity extends BaseActivity implements HelpMvpView {

    @Inject
    HelpMvpPresenter<HelpMvpView> mPresenter;

    @BindView(R.id.helpWebView)
    WebView helpWebView;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, HelpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // Injection and binding must run before onAttach and setUp, which use mPresenter and the
        // bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);
        setUp();

        // Offline, the page is never requested, and dismissing the dialog closes the screen.
        if (isNetworkConnected()) {
            mPresenter.onLoadWebPage(helpWebView);
            helpWebView.loadUrl("https://app.example/doc/help.html");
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
        // The back button and the close button both slide the screen down.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        helpWebView.getSettings().setJavaScriptEnabled(true);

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
