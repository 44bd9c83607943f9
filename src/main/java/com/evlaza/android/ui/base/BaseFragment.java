/*
 * Base for fragments that serve as MVP views. It keeps the hosting BaseActivity from onAttach
 * until onDetach and forwards messages, errors, keyboard and network queries to it. While
 * detached, these calls do nothing or return false or null. Subclasses build their UI in setUp,
 * which onViewCreated calls before it hides the system bars. The fragment owns one loading dialog
 * and an optional ButterKnife Unbinder, and releases both in onDestroyView.
 */
package com.evlaza.android.ui.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.evlaza.android.R;
import com.evlaza.android.di.component.ActivityComponent;
import com.evlaza.android.ui.activity.auth.login.LoginActivity;
import com.evlaza.android.utils.CommonUtils;

public abstract class BaseFragment extends Fragment implements BaseMvpView {
    /**
     * Holds at most one loading dialog, because showLoading dismisses the earlier one first;
     * hideLoading resets this field to null.
     */
    private Dialog mProgressDialog;
    /**
     * Set by subclasses through setUnBinder; onDestroyView unbinds it once and then clears it.
     */
    private Unbinder mUnBinder;
    /**
     * Non-null only between an onAttach with a BaseActivity context and onDetach; any other host
     * leaves it null, so the forwarding methods do nothing.
     */
    private BaseActivity mActivity;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUp(view);
        // Runs on every view creation, so the bars are hidden again each time the fragment's view
        // is rebuilt.
        hideSystemUI();
    }

    protected abstract void setUp(View view);

    public void hideSystemUI() {
        // Hides the navigation bar in sticky immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (getActivity() != null) {
                final WindowInsetsController controller = getActivity().getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            }
        } else {
            if (getActivity() != null) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            mActivity = activity;
            // Only a BaseActivity host receives this attach notice.
            activity.onFragmentAttached();
        }
    }

    @Override
    public void showLoading() {
        try {
            // Any exception while building the dialog is printed rather than thrown.
            if (isFragmentSafe() && isAdded() && getContext() != null) {
                hideLoading();
                mProgressDialog = CommonUtils.showLoadingDialog(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only while the fragment is added, not detached, not being removed and has a context.
     */
    private boolean isFragmentSafe() {
        return isAdded() && !isDetached() && !isRemoving() && getContext() != null;
    }

    @Override
    public void failedToRefreshToken() {
        // Opens the login screen in a cleared task, so no earlier screen stays on the back stack.
        // It then finishes the host with a slide-up transition, which needs an attached activity.
        Intent intent = LoginActivity.getStartIntent(getActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    @Override
    public void hideLoading() {
        // The field is cleared in finally, even if dismiss throws, so the next showLoading starts
        // fresh.
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mProgressDialog = null;
            }
        }
    }

    /**
     * Returns null while the fragment is detached.
     */
    public ActivityComponent getActivityComponent() {
        if (mActivity != null) {
            return mActivity.getActivityComponent();
        }
        return null;
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) {
            mActivity.onError(message);
        }
    }

    @Override
    public void onError(@StringRes int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) {
            mActivity.showMessage(message);
        }
    }

    @Override
    public void showMessage(@StringRes int resId) {
        if (mActivity != null) {
            mActivity.showMessage(resId);
        }
    }

    /**
     * Each showAlertDialog variant builds its dialog through CommonUtils, shows it, and then hides
     * the navigation bar of the dialog's own window the same way hideSystemUI does for the
     * activity.
     */
    public void showAlertDialog(DialogInterface.OnClickListener onConfirmClickListener, int message) {
        AlertDialog alertDialog = CommonUtils.showAlertDialog(getActivity(), onConfirmClickListener, message);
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

    public void showAlertDialog(DialogInterface.OnClickListener onConfirmClickListener, String message) {
        AlertDialog alertDialog = CommonUtils.showAlertDialog(getActivity(), onConfirmClickListener, message);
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
     * Two-button variant: it takes a negative listener as well and builds from getContext instead
     * of getActivity.
     */
    public void showAlertDialog(DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener, int msg) {
        AlertDialog alertDialog = CommonUtils.showAlertDialog(getContext(), positiveClickListener, negativeClickListener, msg);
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

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // Returns false while detached.
        return mActivity != null && mActivity.isNetworkConnected();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, every forwarding method does nothing until the next onAttach.
        mActivity = null;
    }

    @Override
    public void onDestroyView() {
        // Releases the view bindings so the fragment keeps no views after its view is gone;
        // hideLoading also dismisses any dialog still showing.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    /**
     * Returns an empty string when the fragment has no arguments; for a key missing from existing
     * arguments, Bundle.getString returns null.
     */
    public String getBundleData(String key) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(key);
        }
        return "";
    }

    /**
     * Attach and detach notices a host can receive; onAttach calls onFragmentAttached on a
     * BaseActivity.
     */
    public interface Callback {
        void onFragmentAttached();
        void onFragmentDetached(String tag);
    }
}
