package com.evlaza.android.ui.activity.auth.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evlaza.android.R;
import com.evlaza.android.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Hosts the registration steps (zero, one and two) in its navigation graph. Facebook's sign-in
 * answers through this activity's onActivityResult, which hands it to the step that asked.
 */
public class RegisterActivity extends BaseActivity implements RegisterMvpView {

    @Inject
    RegisterMvpPresenter<RegisterMvpView> mPresenter;

    /**
     * Static, as in MainActivity: the step registers itself when its view is made, and a later
     * setCallBack replaces the earlier one.
     */
    private static ResultCallback resultCallback;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    public static void setCallBack(ResultCallback callback) {
        resultCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        getActivityComponent().inject(this);
        setupEdgeToEdge();
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        // The navigation host in the layout shows step zero; the steps navigate on their own.
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCallback != null) {
            resultCallback.onActivityResultCallback(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Implemented by the step that started a sign-in whose result comes back to this activity.
     */
    public interface ResultCallback {
        void onActivityResultCallback(int requestCode, int resultCode, Intent data);
    }
}
