package com.evlaza.android.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.auth.register.RegisterActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.ui.main.MainActivity;

import javax.inject.Inject;

/**
 * The launcher. It shows the logo while its presenter syncs the push token or the premium status,
 * then opens registration or the main screen and closes itself.
 */
public class SplashActivity extends BaseActivity implements SplashMvpView {

    @Inject
    SplashMvpPresenter<SplashMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection comes before onAttach, which applies the stored theme through mPresenter.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        mPresenter.onHandleUpdateToken();
    }

    /**
     * Push taps and the call receivers open this screen with the call's extras (type, channelId,
     * callToken); they are handed on, because MainActivity reads them to open the call screen.
     */
    @Override
    public void openMainActivity() {
        Intent intent = MainActivity.getStartIntent(this);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    @Override
    public void openRegisterActivity() {
        startActivity(RegisterActivity.getStartIntent(this));
        finish();
    }

    /**
     * A token refresh on a fresh install or after expiry ends here; the sync and the routing are
     * tried again with the new token.
     */
    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        mPresenter.onHandleUpdateToken();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
