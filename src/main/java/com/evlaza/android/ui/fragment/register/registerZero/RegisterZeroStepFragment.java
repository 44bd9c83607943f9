/*
 * Shows the first registration screen, where the user picks phone, email, Facebook, Google or
 * saved-device sign-up, or goes to login. Every one of these paths stops until the policy checkbox
 * is ticked; only the links to the policy texts work without it. Clicks and social-login results
 * go to the injected presenter, and the presenter's work reaches this screen through the view
 * methods here, which navigate to step one or two, open the main screen or reveal the device
 * sign-in row. Facebook results arrive through the hosting RegisterActivity's result callback, and
 * Google results arrive through an activity-result launcher. authorizationSuccessful re-runs the
 * action that matches the endpoint name it receives.
 */
package com.evlaza.android.ui.fragment.register.registerZero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.di.component.ActivityComponent;
import com.evlaza.android.service.onesignal.AppNotification;
import com.evlaza.android.ui.activity.auth.login.LoginActivity;
import com.evlaza.android.ui.activity.auth.register.RegisterActivity;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextActivity;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.base.BaseFragment;
import com.evlaza.android.ui.main.MainActivity;
import com.evlaza.android.utils.ClickSpan;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONException;

public class RegisterZeroStepFragment extends BaseFragment implements RegisterZeroStepMvpView, RegisterActivity.ResultCallback {
    public static final String TAG = "RegisterZeroStepFragment";

    @Inject
    RegisterZeroStepMvpPresenter<RegisterZeroStepMvpView> mPresenter;

    /**
     * Registered as a field initializer because AndroidX requires activity-result launchers to be
     * registered before the fragment is created; launching it later from the Google button is
     * allowed. Only RESULT_OK is handled, so a cancelled Google picker leaves the screen
     * unchanged. The returned intent is turned into a sign-in task for handleSignInResult.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
                }
            });

    @BindView(R.id.signInWithDeviceView)
    View signInWithDeviceView;

    @BindView(R.id.signInWithDevice)
    TextView signInWithDevice;

    @BindView(R.id.signUpWithPhoneNumber)
    TextView signUpWithPhoneNumberButton;

    @BindView(R.id.signUpWithEmailAddress)
    TextView signUpWithEmailButton;

    @BindView(R.id.signUpWithFacebook)
    TextView signUpWithFacebookButton;

    @BindView(R.id.signUpWithGoogle)
    TextView signUpWithGoogleButton;

    @BindView(R.id.signIn)
    TextView signIn;

    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;

    @BindView(R.id.chk_accept_policy)
    CheckBox chkAcceptPolicy;

    /**
     * Recreated on each Facebook attempt and fed activity results by onActivityResultCallback. It
     * stays null until the Facebook button is first used, so results that arrive before then are
     * dropped.
     */
    private CallbackManager callbackManager;
    private static final String EMAIL = "email";
    private static final int RC_SIGN_IN = Activity.RESULT_OK;

    /**
     * Push token captured in setUp and sent with device, Facebook and Google requests. The empty
     * default covers calls made before setUp.
     */
    private String notificationCurrentToken = "";

    /**
     * Attaches an empty arguments bundle, so getArguments() returns a bundle rather than null.
     */
    public static RegisterZeroStepFragment newInstance() {
        Bundle args = new Bundle();
        RegisterZeroStepFragment fragment = new RegisterZeroStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_register_step_zero, container, false);

        // Injection, view binding, presenter attachment and registration as the RegisterActivity
        // result callback happen only when an activity component is available. Without one,
        // mPresenter and every bound view stay null and Facebook results are never forwarded here.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(RegisterZeroStepFragment.this);
            setHasOptionsMenu(true);
            RegisterActivity.setCallBack(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Guarded because injection is skipped when no activity component exists. Detaching before
        // super stops the presenter from calling back into views that are about to be released.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }

    @Override
    protected void setUp(View view) {

        // The device sign-in row stays hidden unless onHandleSuccessfulDeviceCheck is later called
        // with a device name.
        mPresenter.checkDeviceForLogin(getContext());

        // The token may be null. Only signInDeviceId replaces null with an empty string; the
        // Facebook and Google paths pass it on unchanged.
        notificationCurrentToken = AppNotification.getInstance().getToken();

        // The phone, email, login and device buttons check the policy box inside their listeners.
        // The Facebook and Google handlers check it themselves, so retries from
        // authorizationSuccessful are checked too.
        signUpWithPhoneNumberButton.setOnClickListener((View v) -> {

            if (!chkAcceptPolicy.isChecked()) {
                mPresenter.onErrorAcceptPolicy();
                return;
            }

            mPresenter.onOpenRegisterWithPhoneNumberStepOneFragment();
        });

        signUpWithEmailButton.setOnClickListener((View v) -> {
            if (!chkAcceptPolicy.isChecked()) {
                mPresenter.onErrorAcceptPolicy();
                return;
            }
            mPresenter.onOpenRegisterWithEmailAddressStepOneFragment();
        });

        signUpWithFacebookButton.setOnClickListener((View v) -> {
            onHandleSignUpFacebook();
        });

        signUpWithGoogleButton.setOnClickListener((View v) -> {
            onHandleSignUpGoogle();
        });

        signIn.setOnClickListener((View v) -> {
            if (!chkAcceptPolicy.isChecked()) {
                mPresenter.onErrorAcceptPolicy();
                return;
            }
            startActivity(LoginActivity.getStartIntent(getActivity()));
        });

        signInWithDevice.setOnClickListener((View v) -> {
            if (!chkAcceptPolicy.isChecked()) {
                mPresenter.onErrorAcceptPolicy();
                return;
            }
            signInDeviceId();
        });

        // Each of the three calls turns one localized substring of the policy text into a link
        // coloured #001740 that opens the matching policy screen with a slide-up animation. These
        // links work whether or not the box is ticked.
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_1), () -> {
            startActivity(UserPolicyActivity.getStartIntent(getActivity()));
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");

        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_2), () -> {
            startActivity(PrivacyActivity.getStartIntent(getActivity()));
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");

        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_3), () -> {
            startActivity(KVKKTextActivity.getStartIntent(getActivity()));
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");
    }

    /**
     * Starts Facebook login with the public_profile and email read permissions. On success it
     * requests the user's id, name and email through the Graph API and hands them to the presenter
     * for Facebook registration.
     */
    private void onHandleSignUpFacebook() {

        if (!chkAcceptPolicy.isChecked()) {
            mPresenter.onErrorAcceptPolicy();
            return;
        }

        //facebook ile kayıt olma
        callbackManager = CallbackManager.Factory.create();

        // The login result returns through the host activity and onActivityResultCallback, which
        // passes it to the CallbackManager created just above; that manager delivers it to the
        // callback registered next.
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The me-request runs asynchronously after login succeeds, and its
                        // callback reads only the fields requested below.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                (object, response) -> {
                                    try {

                                        // getString throws JSONException when a field is absent,
                                        // for example when the email permission was withheld. That
                                        // case, a null object and a NullPointerException all end
                                        // in onErrorSocialAccount.
                                        if (object != null) {
                                            object.getString("id");
                                            String facebookID = object.getString("id");
                                            String facebookName = object.getString("name");
                                            String facebookEmail = object.getString("email");

                                            mPresenter.onOpenRegisterWithFacebook(getActivity(), DataManager.LoggedInMode.LOGGED_IN_MODE_FACEBOOK, facebookName, facebookEmail, facebookID, notificationCurrentToken, chkAcceptPolicy.isChecked());
                                        } else {
                                            mPresenter.onErrorSocialAccount();
                                        }
                                    } catch (JSONException | NullPointerException ex) {
                                        ex.printStackTrace();
                                        mPresenter.onErrorSocialAccount();
                                    }
                                });

                        Bundle parameters = new Bundle();
                        // Limits the Graph response to the three fields read in the callback
                        // above.
                        parameters.putString("fields", "id,name,email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    // A cancelled or failed Facebook login shows nothing and leaves the screen as
                    // it is.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                    }
                });

    }

    /**
     * Builds Google sign-in options that ask for an ID token, email and profile, then launches the
     * sign-in intent through someActivityResultLauncher. The outcome is handled in
     * handleSignInResult.
     */
    private void onHandleSignUpGoogle() {

        if (!chkAcceptPolicy.isChecked()) {
            mPresenter.onErrorAcceptPolicy();
            return;
        }

        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
                .requestEmail()
                .requestProfile()
                .build();

        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        // Signing the client out first clears any account cached from an earlier sign-in, so the
        // user chooses an account again.
        mGoogleSignInClient.signOut();

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        getActivity().setResult(RC_SIGN_IN);
        someActivityResultLauncher.launch(signInIntent);

    }

    /**
     * getResult(ApiException.class) returns the account or throws the ApiException of a failed
     * sign-in. Both outcomes go to the presenter, with a failure passed as null.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            mPresenter.onHandleUpdateUIForGoogle(account);

        } catch (ApiException e) {
            mPresenter.onHandleUpdateUIForGoogle(null);
        }
    }

    /**
     * Turns a null push token into an empty string before device login, so the presenter always
     * receives a non-null value.
     */
    private void signInDeviceId() {

        if (notificationCurrentToken == null) {
            notificationCurrentToken = "";
        }
        mPresenter.onLoginWithDeviceId(getContext(), notificationCurrentToken);
    }

    /**
     * Registration path: NEW_TASK with CLEAR_TASK removes the register and login screens from the
     * back stack. The withRegistration extra is the string "true", not a boolean, so the receiver
     * must read it with getStringExtra.
     */
    @Override
    public void openMainActivity() {
        Intent intent = MainActivity.getStartIntent(getActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("withRegistration", "true");
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Same as openMainActivity but without the withRegistration extra.
     */
    @Override
    public void openMainActivityForLogin() {
        Intent intent = MainActivity.getStartIntent(getActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Reveals the device sign-in row and sets its text to the localized prompt, a space, then the
     * device name.
     */
    @Override
    public void onHandleSuccessfulDeviceCheck(String deviceName) {
        signInWithDeviceView.setVisibility(View.VISIBLE);
        signInWithDevice.setText(getResources().getString(R.string.automatically_log_in_to_your_account) + " " + deviceName);
    }

    /**
     * account must be non-null here because it is dereferenced at once. Registration goes ahead
     * only when both email and id are non-empty; otherwise the presenter reports a social-account
     * error.
     */
    @Override
    public void updateUIForGoogle(GoogleSignInAccount account) {

        if (account.getEmail() == null || account.getEmail().isEmpty()) {
            mPresenter.onErrorSocialAccount();
            return;
        }

        if (account.getId() == null || account.getId().isEmpty()) {
            mPresenter.onErrorSocialAccount();
            return;
        }

        mPresenter.onOpenRegisterWithGoogle(getActivity(), DataManager.LoggedInMode.LOGGED_IN_MODE_FACEBOOK, account.getDisplayName(), account.getEmail(), account.getId(), notificationCurrentToken, chkAcceptPolicy.isChecked());
    }

    /**
     * The mode travels under loggedInMode as its enum name string, so the step-one screen has to
     * convert it back with valueOf.
     */
    @Override
    public void openRegisterStepOneFragment(DataManager.LoggedInMode loggedInMode) {
        Bundle bundle = new Bundle();
        bundle.putString("loggedInMode", String.valueOf(loggedInMode));

        NavHostFragment.findNavController(RegisterZeroStepFragment.this)
                .navigate(R.id.action_RegisterZeroStepFragment_to_RegisterOneStepFragment, bundle);
    }

    @Override
    public void openRegisterStepTwoFragment() {
        Bundle bundle = new Bundle();
        NavHostFragment.findNavController(RegisterZeroStepFragment.this)
                .navigate(R.id.action_RegisterZeroStepFragment_to_RegisterTwoStepFragment, bundle);
    }

    /**
     * Called by RegisterActivity with activity results. Only the Facebook callback manager
     * consumes them, and nothing happens until a Facebook attempt has created it.
     */
    @Override
    public void onActivityResultCallback(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Re-runs the action whose API call needed authorization, matched by endpoint name. Names not
     * listed get only the base handling, and the String switch requires endPoint to be non-null.
     */
    @Override
    public void authorizationSuccessful(String endPoint) {
        super.authorizationSuccessful(endPoint);
        switch (endPoint) {
            case "doDeviceIdCheckApiCall":
                mPresenter.checkDeviceForLogin(getContext());
                break;
            case "doLoginWithDeviceIdApiCall":
                signInDeviceId();
                break;
            case "doRegisterWithFacebookApiCall":
                onHandleSignUpFacebook();
                break;
            case "doRegisterWithGoogleApiCall":
                onHandleSignUpGoogle();
                break;
        }
    }
}
