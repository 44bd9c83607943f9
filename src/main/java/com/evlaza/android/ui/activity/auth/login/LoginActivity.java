/*
 * Collects credentials from the bound views and hands each login attempt to mPresenter together
 * with the notification token read once in setUp. onCreate injects and binds before attaching the
 * presenter, and setUp starts the device check and wires every listener. Google answers come
 * through googleSignInLauncher and Facebook answers through onActivityResult into callbackManager,
 * both ending in a presenter call or onErrorSocialAccount. The presenter calls back into
 * openMainActivity, onHandleSuccessfulDeviceCheck and authorizationSuccessful, the last of which
 * repeats a request by its endpoint name.
 */
package com.evlaza.android.ui.activity.auth.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.service.onesignal.AppNotification;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.ui.main.MainActivity;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.PhoneTextFormatter;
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
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Logs a member in with this device, a phone number or an e-mail address and password, or a Google
 * or Facebook account, and leads to the password reset.
 */
public class LoginActivity extends BaseActivity implements LoginMvpView {

    /**
     * Attached in onCreate and detached in onDestroy; the device check and every login route go
     * through it.
     */
    @Inject
    LoginMvpPresenter<LoginMvpView> mPresenter;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.signInWithDeviceView)
    View signInWithDeviceView;
    @BindView(R.id.signInWithDevice)
    TextView signInWithDevice;
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.phoneNumberView)
    View phoneNumberView;
    @BindView(R.id.phoneNumberEdit)
    TextInputEditText phoneNumberEdit;
    @BindView(R.id.emailEdit)
    TextInputEditText emailEdit;
    @BindView(R.id.passwordEdit)
    TextInputEditText passwordEdit;
    @BindView(R.id.loginButton)
    TextView loginButton;
    @BindView(R.id.forgotPassword)
    TextView forgotPassword;
    @BindView(R.id.loginWithGoogle)
    TextView loginWithGoogle;
    @BindView(R.id.loginWithFacebook)
    TextView loginWithFacebook;

    /**
     * Created anew on each Facebook tap; it stays null until then, which onActivityResult checks.
     */
    private CallbackManager callbackManager;
    /**
     * Starts empty and setUp turns a null token into an empty string as well, so presenter calls
     * never get null from this field.
     */
    private String notificationCurrentToken = "";
    /**
     * Non-null only while the TR mask is attached to phoneNumberEdit, so editPhoneTxtFormat knows
     * what to remove.
     */
    private PhoneTextFormatter phoneTextFormatter;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as AndroidX
     * requires for result launchers; only RESULT_OK is handled, so a cancelled or failed Google
     * screen does nothing here.
     */
    ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    handleGoogleSignInResult(result.getData());
                }
            });

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection and binding must come before onAttach and setUp, which use mPresenter and the
        // bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        // A positive answer from the presenter arrives in onHandleSuccessfulDeviceCheck, which
        // reveals the device row.
        mPresenter.checkDeviceForLogin(this);

        // The token is read once here and sent with every login.
        notificationCurrentToken = AppNotification.getInstance().getToken();
        if (notificationCurrentToken == null) {
            notificationCurrentToken = "";
        }

        toolbarCloseButton.setOnClickListener(v -> onBackPressed());
        signInWithDevice.setOnClickListener(v -> mPresenter.onLoginWithDeviceId(this, notificationCurrentToken));
        loginButton.setOnClickListener(v -> onHandleLogin());
        loginWithGoogle.setOnClickListener(v -> onHandleLoginGoogle());
        loginWithFacebook.setOnClickListener(v -> onHandleLoginFacebook());
        forgotPassword.setOnClickListener(v -> {
            startActivity(ForgotPasswordActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        // Changing the country re-applies the format as if the field had focus, so switching to or
        // from TR swaps the mask at once.
        countryCodePicker.setOnCountryChangeListener(() -> editPhoneTxtFormat(true));
        // Gaining focus applies the country's format and the active background; losing it removes
        // any formatter, clears the hint and shows the passive background.
        phoneNumberEdit.setOnFocusChangeListener((v, hasFocus) -> {
            editPhoneTxtFormat(hasFocus);
            phoneNumberView.setBackground(getResources().getDrawable(
                    hasFocus ? R.drawable.input_edit_bg : R.drawable.input_edit_passive_bg));
        });
        // If this moves focus to the field, the focus listener above runs and sets up the format
        // from the start.
        phoneNumberEdit.requestFocus();
    }

    /**
     * As on the password reset screen, a non-empty e-mail field takes precedence; otherwise the
     * country code is joined in front of the number's digits. An empty number stays empty, so the
     * presenter can tell it apart from a short one.
     */
    void onHandleLogin() {
        // The password is read once and sent on either route, even when empty; no check is made
        // here.
        String password = passwordEdit.getText().toString();
        if (emailEdit.getText().length() > 0) {
            mPresenter.onLoginWithEmail(this, emailEdit.getText().toString(), password, notificationCurrentToken);
        } else {
            // Example: with country code 90 and the field showing 545 111 11 11, if
            // clearOnlyNumber keeps only the digits, phone becomes 905451111111.
            String digits = CommonUtils.clearOnlyNumber(phoneNumberEdit.getText().toString());
            String phone = digits.isEmpty() ? "" : countryCodePicker.getSelectedCountryCode() + digits;
            mPresenter.onLoginWithPhoneNumber(this, phone, password, notificationCurrentToken);
        }
    }

    /**
     * The same "### ### ####" mask for TR as on the register and reset screens; other countries
     * use the picker's own formatting.
     */
    void editPhoneTxtFormat(boolean hasFocus) {
        // Removing the old formatter first keeps listeners from piling up when focus or country
        // changes repeatedly.
        if (phoneTextFormatter != null) {
            phoneNumberEdit.removeTextChangedListener(phoneTextFormatter);
            phoneTextFormatter = null;
        }
        if (hasFocus) {
            if (countryCodePicker.getSelectedCountryNameCode().equals("TR")) {
                phoneTextFormatter = new PhoneTextFormatter(phoneNumberEdit, "### ### ####");
                phoneNumberEdit.addTextChangedListener(phoneTextFormatter);
                // The picker's own carrier formatting is turned off so it does not act on the same
                // text as the TR mask.
                countryCodePicker.deregisterCarrierNumberEditText();
                phoneNumberEdit.setHint("örn: 545 111 11 11");
            } else {
                // For other countries no mask or hint is set here; the picker formats the number
                // itself.
                countryCodePicker.registerCarrierNumberEditText(phoneNumberEdit);
            }
        } else {
            phoneNumberEdit.setHint("");
            countryCodePicker.deregisterCarrierNumberEditText();
        }
    }

    private void onHandleLoginGoogle() {
        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
                .requestEmail()
                .requestProfile()
                .build();
        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this, gso);
        // Signing out first makes Google ask which account to use every time.
        googleSignInClient.signOut();
        googleSignInLauncher.launch(googleSignInClient.getSignInIntent());
    }

    private void handleGoogleSignInResult(Intent data) {
        try {
            // getResult throws ApiException when sign-in failed, and the catch treats that like a
            // missing account.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            if (account == null || account.getEmail() == null || account.getId() == null) {
                mPresenter.onErrorSocialAccount();
                return;
            }
            mPresenter.onLoginWithGoogle(this, account.getEmail(), account.getId(), notificationCurrentToken);
        } catch (ApiException e) {
            mPresenter.onErrorSocialAccount();
        }
    }

    private void onHandleLoginFacebook() {
        // A fresh CallbackManager per tap is kept in the field so onActivityResult can pass
        // Facebook's answer to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The login result carries only a token, so a Graph me request fetches e-mail and
                // id; an account without an e-mail makes getString throw JSONException, reported
                // as a social account error.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    try {
                        if (object != null) {
                            mPresenter.onLoginWithFacebook(LoginActivity.this, object.getString("email"),
                                    object.getString("id"), notificationCurrentToken);
                        } else {
                            mPresenter.onErrorSocialAccount();
                        }
                    } catch (JSONException e) {
                        mPresenter.onErrorSocialAccount();
                    }
                });
                Bundle parameters = new Bundle();
                // Name is requested as well but the callback above reads only email and id.
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                mPresenter.onErrorSocialAccount();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook's login screen answers here.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onHandleSuccessfulDeviceCheck(String userName) {
        // The device row stays hidden until the check succeeds; its text is the localized prompt,
        // a space and the user name.
        signInWithDeviceView.setVisibility(View.VISIBLE);
        signInWithDevice.setText(getResources().getString(R.string.automatically_log_in_to_your_account) + " " + userName);
    }

    /**
     * NEW_TASK with CLEAR_TASK drops the login and registration screens from the back stack.
     */
    @Override
    public void openMainActivity() {
        Intent intent = MainActivity.getStartIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the override then replaces the default closing
        // animation with slide_down.
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    /**
     * Repeats the request named by the presenter once a new token is there. The device login
     * reports a crash under its method's name, so both names lead to it.
     */
    @Override
    public void authorizationSuccessful(String callEndPoint) {
        // The base handling runs first, then the request named by callEndPoint is repeated.
        super.authorizationSuccessful(callEndPoint);
        switch (callEndPoint) {
            case "doDeviceIdCheckApiCall":
                mPresenter.checkDeviceForLogin(this);
                break;
            case "doLoginWithDeviceIdApiCall":
            case "onLoginWithDeviceId":
                mPresenter.onLoginWithDeviceId(this, notificationCurrentToken);
                break;
            case "doLoginWithPhoneNumberApiCall":
            case "doLoginWithEmailAddressApiCall":
                // Both routes rerun onHandleLogin, which reads the fields again, so the e-mail
                // field decides the route anew.
                onHandleLogin();
                break;
            case "doLoginWithGoogleApiCall":
                // Social logins restart the whole sign-in flow, so the user is asked again rather
                // than an earlier answer being resent.
                onHandleLoginGoogle();
                break;
            case "doLoginWithFacebookApiCall":
                onHandleLoginFacebook();
                break;
            // Unknown names are ignored, so a new endpoint needs its own case here to be retried.
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super ends the presenter's link to this view before the activity is
        // torn down.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
