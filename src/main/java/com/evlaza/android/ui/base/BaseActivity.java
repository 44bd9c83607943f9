package com.evlaza.android.ui.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.Unbinder;

import com.evlaza.android.MainApplication;
import com.evlaza.android.R;
import com.evlaza.android.di.component.ActivityComponent;
import com.evlaza.android.di.component.DaggerActivityComponent;
import com.evlaza.android.di.module.ActivityModule;
import com.evlaza.android.ui.activity.auth.login.LoginActivity;
import com.evlaza.android.utils.CommonUtils;
import com.google.android.material.snackbar.Snackbar;

/**
 * Base for every screen acting as an MVP view. It owns the screen's Dagger component, the
 * ButterKnife unbinder and the loading dialog, and gives subclasses the shared dialogs, system-bar
 * handling and intent readers.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseMvpView, BaseFragment.Callback {

    /**
     * Set by BaseActivity_MembersInjector. Subclasses declare their own mPresenter of their own
     * presenter type, which hides this one; their injectors write both fields.
     */
    BaseMvpPresenter<BaseMvpView> mPresenter;

    private ActivityComponent mActivityComponent;
    private Unbinder mUnBinder;
    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate, because fragments restored there may ask
        // for it.
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((MainApplication) getApplication()).getComponent())
                .build();
        super.onCreate(savedInstanceState);
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    protected abstract void setUp();

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    /**
     * Lets the content draw behind the system bars and pads the content view by their insets, so
     * nothing is hidden under them.
     */
    public void setupEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    /**
     * The screen's image runs under the status bar, as set before setContentView.
     */
    public void setAppThemeNoActionBarFullImage() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Same as BaseFragment.hideSystemUI: API 30 and later use WindowInsetsController, older
     * versions the visibility flags; the bars come back only while swiped.
     */
    @Override
    public void hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * A missing extra reads as an empty string, so callers such as MainActivity can call equals
     * and isEmpty on the result directly.
     */
    public String getIntentStringData(String key) {
        String value = getIntent().getStringExtra(key);
        return value != null ? value : "";
    }

    /**
     * Returns the extra as stored (Serializable or Parcelable), or null without extras; callers
     * cast it to the type they put in.
     */
    public Object getIntentData(String key) {
        Bundle extras = getIntent().getExtras();
        return extras != null ? extras.get(key) : null;
    }

    /**
     * The alert variants reapply the immersive settings after show(), because a dialog has its own
     * window, as in BaseFragment.
     */
    public void showAlertDialog(DialogInterface.OnClickListener onConfirmClickListener, int message) {
        showImmersive(CommonUtils.showAlertDialog(this, onConfirmClickListener, message));
    }

    public void showAlertDialog(DialogInterface.OnClickListener onConfirmClickListener, String message) {
        showImmersive(CommonUtils.showAlertDialog(this, onConfirmClickListener, message));
    }

    public void showAlertDialog(DialogInterface.OnClickListener positiveClickListener, int positiveButtonText,
                                DialogInterface.OnClickListener negativeClickListener, int negativeButtonText,
                                int message) {
        showImmersive(CommonUtils.showAlertDialog(this, positiveClickListener, positiveButtonText,
                negativeClickListener, negativeButtonText, message));
    }

    private void showImmersive(AlertDialog alertDialog) {
        alertDialog.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController controller = alertDialog.getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            alertDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * An earlier dialog is dismissed first, so only one loading dialog is tracked.
     */
    @Override
    public void showLoading() {
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(@StringRes int resId) {
        showMessage(getString(resId));
    }

    /**
     * Errors stay on screen a little longer than plain messages, in a snackbar over the content.
     */
    @Override
    public void onError(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onError(@StringRes int resId) {
        onError(getString(resId));
    }

    /**
     * The session is over: login opens as a new task with the back stack cleared, as in
     * BaseFragment.
     */
    @Override
    public void failedToRefreshToken() {
        Intent intent = LoginActivity.getStartIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    /**
     * Screens that repeat a request after a token refresh override this.
     */
    @Override
    public void authorizationSuccessful(String callEndPoint) {

    }

    @Override
    public void onFragmentAttached() {

    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    @Override
    protected void onDestroy() {
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        hideLoading();
        super.onDestroy();
    }
}
