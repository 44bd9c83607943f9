/*
 * First registration screen. It shows either a phone-number group or an email group, along with
 * two password fields and an age checkbox, and hands their raw values to the injected presenter.
 * The presenter does all validation and network work. onCreateView injects the presenter, binds
 * the views and attaches this fragment as the presenter's view; setUp then reads the arguments,
 * starts a device-login check and wires every listener. The presenter answers through the view
 * methods near the end, which open step two, offer sign-in with this device, or open the main
 * screen. authorizationSuccessful replays whichever request the endpoint name identifies.
 */
package com.evlaza.android.ui.fragment.register.registerOne;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.di.component.ActivityComponent;
import com.evlaza.android.service.onesignal.AppNotification;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextActivity;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.base.BaseFragment;
import com.evlaza.android.ui.main.MainActivity;
import com.evlaza.android.utils.ClickSpan;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.PhoneTextFormatter;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import javax.inject.Inject;

public class RegisterOneStepFragment extends BaseFragment implements RegisterOneStepMvpView{

    public static final String TAG = "RegisterTwoStepFragment";

    /**
     * Filled by component.inject in onCreateView; it stays null when no activity component is
     * available, which is why onDestroyView checks it.
     */
    @Inject
    RegisterOneStepMvpPresenter<RegisterOneStepMvpView> mPresenter;

    @BindView(R.id.signInWithDeviceView)
    View signInWithDeviceView;

    @BindView(R.id.signInWithDevice)
    TextView   signInWithDevice;

    @BindView(R.id.nextStepButton)
    View nextStepButton;

    @BindView(R.id.phoneTxt)
    TextView phoneTxt;

    @BindView(R.id.phoneNumberEdit)
    TextInputEditText phoneNumberEdit;

    @BindView(R.id.emailAddressTxt)
    TextView emailAddressTxt;

    @BindView(R.id.passwordEdit)
    TextInputEditText passwordEdit;

    @BindView(R.id.passwordAgainEdit)
    TextInputEditText passwordAgainEdit;

    @BindView(R.id.passwordView)
    View passwordView;

    @BindView(R.id.passwordAgainView)
    View passwordAgainView;

    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;

    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;

    @BindView(R.id.emailEdit)
    TextInputEditText emailEdit;

    @BindView(R.id.emailPlaceView)
    View emailPlaceView;

    @BindView(R.id.phoneNumberView)
    View phoneNumberView;

    @BindView(R.id.chkAge)
    CheckBox chkAge;

    /**
     * Starts as phone mode and is replaced in setUp when the arguments carry "loggedInMode". It
     * decides which input group is visible, which field gets first focus, and which mode the
     * presenter receives.
     */
    DataManager.LoggedInMode selectedLoggedMode                 = DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER;
    /**
     * Read from AppNotification in setUp and reset to "" before each presenter call, so the
     * presenter is never handed null.
     */
    private String                            notificationCurrentToken = "";
    /**
     * Remembers the formatter currently attached to phoneNumberEdit so it can be removed before
     * another is added; without this, each focus gain would stack one more listener.
     */
    private PhoneTextFormatter                phoneTextFormatter;

    public static RegisterOneStepFragment newInstance(Bundle bundle) {
        RegisterOneStepFragment fragment = new RegisterOneStepFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_register_step_one, container, false);

        // With no component, nothing is injected or bound: the view is returned with null fields
        // and no attached presenter.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);

            setUnBinder(ButterKnife.bind(this, view));

            // Attached only after binding, so presenter callbacks that touch views find them set.
            mPresenter.onAttach(RegisterOneStepFragment.this);
            setHasOptionsMenu(true);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }

    @Override
    protected void setUp(View view) {
        // Started first; on success the presenter calls onHandleSuccessfulDeviceCheck, which
        // reveals the sign-in-with-device row.
        mPresenter.checkDeviceForLogin(getContext());

        notificationCurrentToken = AppNotification.getInstance().getToken();

        if(this.getBundleData("loggedInMode") != null) {
            // valueOf throws IllegalArgumentException unless the argument string exactly matches
            // an enum constant name.
            selectedLoggedMode = DataManager.LoggedInMode.valueOf(this.getBundleData("loggedInMode"));
            onChangeLoggedMode();
        }

        nextStepButton.setOnClickListener(v -> onHandleNextStep());

        // The three clickify calls work on the same TextView, each making one substring clickable
        // in the same colour. Each substring opens its own policy screen with a slide-up
        // animation.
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

        signInWithDevice.setOnClickListener(v -> signInDeviceId());

        // A new country can need a different mask, so the phone field is focused and its formatter
        // rebuilt for that country.
        countryCodePicker.setOnCountryChangeListener(() -> {
            phoneNumberEdit.requestFocus();
            editPhoneTxtFormat(true);
        });

        // Focus drives both the formatter (added on gain, picker formatting removed on loss) and
        // the active or passive background.
        phoneNumberEdit.setOnFocusChangeListener((view1, hasFocus) -> {
            editPhoneTxtFormat(hasFocus);

            if(hasFocus)
                phoneNumberView.setBackground(getResources().getDrawable(R.drawable.input_edit_bg));
            else
                phoneNumberView.setBackground(getResources().getDrawable(R.drawable.input_edit_passive_bg));

        });

        // Runs after the focus listener is set, so focusing the phone field here also installs its
        // formatter and active background.
        if(selectedLoggedMode == DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER)
            phoneNumberEdit.requestFocus();
        else
            emailEdit.requestFocus();

        passwordEdit.setOnFocusChangeListener((view2, hasFocus) -> {

            if(hasFocus)
                passwordView.setBackground(getResources().getDrawable(R.drawable.input_edit_bg));
            else
                passwordView.setBackground(getResources().getDrawable(R.drawable.input_edit_passive_bg));

        });

        emailEdit.setOnFocusChangeListener((view2, hasFocus) -> {
            if(hasFocus)
                emailPlaceView.setBackground(getResources().getDrawable(R.drawable.input_edit_bg));
            else
                emailPlaceView.setBackground(getResources().getDrawable(R.drawable.input_edit_passive_bg));
        });

        passwordAgainEdit.setOnFocusChangeListener((view2, hasFocus) -> {

            if(hasFocus)
                passwordAgainView.setBackground(getResources().getDrawable(R.drawable.input_edit_bg));
            else
                passwordAgainView.setBackground(getResources().getDrawable(R.drawable.input_edit_passive_bg));

        });

        // Only an ACTION_UP whose raw x falls within the right icon's width from the field's right
        // edge toggles visibility. For example, with right 1000 and an icon 72 wide, x 928 or more
        // toggles. The field then switches between input type 129 and 1, and the icon is swapped
        // to match. Returning true consumes that touch; any other touch returns false so normal
        // editing goes on.
        passwordEdit.setOnTouchListener((v, event) -> {
            final int DRAWABLE_RIGHT = 2;

            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(event.getRawX() >= (passwordEdit.getRight() - passwordEdit.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    if(passwordEdit.getInputType() == 129) {
                        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_password_24dp, null), null, getResources().getDrawable(R.drawable.baseline_visibility_off_24, null), null);
                        passwordEdit.setInputType(1);
                    } else {
                        passwordEdit.setInputType(129);
                        passwordEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_password_24dp, null), null, getResources().getDrawable(R.drawable.baseline_remove_red_eye_24, null), null);
                    }

                    return true;
                }
            }

            return false;
        });

        // Same icon toggle as passwordEdit, applied to the confirmation field on its own, so each
        // field keeps its own visibility state.
        passwordAgainEdit.setOnTouchListener((v, event) -> {
            final int DRAWABLE_RIGHT = 2;

            if(event.getAction() == MotionEvent.ACTION_UP) {
                if(event.getRawX() >= (passwordAgainEdit.getRight() - passwordAgainEdit.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    if(passwordAgainEdit.getInputType() == 129) {
                        passwordAgainEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_password_24dp, null), null, getResources().getDrawable(R.drawable.baseline_visibility_off_24, null), null);
                        passwordAgainEdit.setInputType(1);
                    } else {
                        passwordAgainEdit.setInputType(129);
                        passwordAgainEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_password_24dp, null), null, getResources().getDrawable(R.drawable.baseline_remove_red_eye_24, null), null);
                    }

                    return true;
                }
            }

            return false;
        });

    }

    /**
     * Collects raw field values and leaves all validation to the presenter. The phone number is
     * reduced to digits first. The mode is selectedLoggedMode, which setUp takes from the arguments.
     */
    void onHandleNextStep(){
        String password         = passwordEdit.getText().toString();
        String againPassword    = passwordAgainEdit.getText().toString();
        String phoneNumber      = CommonUtils.clearOnlyNumber(phoneNumberEdit.getText().toString());
        String countryCode      = countryCodePicker.getSelectedCountryCode();
        // Forwarded exactly as read from the arguments; this fragment does not check it.
        String idToken          = getBundleData("idToken");
        DataManager.LoggedInMode loggedInMode = selectedLoggedMode;

        if(this.notificationCurrentToken == null)
            this.notificationCurrentToken = "";

        String emailAddress = emailEdit.getText().toString();

        mPresenter.onHandleRegistrationFinish(this.getActivity(), loggedInMode, countryCode, phoneNumber, password, againPassword, emailAddress, idToken, this.notificationCurrentToken, chkAge.isChecked());
    }

    /**
     * On focus gain, any earlier formatter is removed first. For TR a fixed mask is applied, so
     * ten digits 5451111111 show as 545 111 1111, and the picker's own carrier formatting is
     * detached so only one formatter acts. Any other country hands the field to the picker
     * instead. On focus loss, the hint is cleared and the picker released.
     */
    void editPhoneTxtFormat(boolean hasFocus){
        if(hasFocus) {
            if (phoneTextFormatter != null)
                phoneNumberEdit.removeTextChangedListener(phoneTextFormatter);
            if (countryCodePicker.getSelectedCountryNameCode().equals("TR")){
                PhoneTextFormatter pn = new PhoneTextFormatter(phoneNumberEdit, "### ### ####");
                phoneTextFormatter = pn;
                phoneNumberEdit.addTextChangedListener(pn);
                countryCodePicker.deregisterCarrierNumberEditText();
                phoneNumberEdit.setHint("\u00f6rn: 545 111 11 11");
            } else {
                countryCodePicker.registerCarrierNumberEditText(phoneNumberEdit);
            }
        }
        else{
            phoneNumberEdit.setHint("");
            countryCodePicker.deregisterCarrierNumberEditText();
        }
    }

    /**
     * Any mode other than phone shows the email group, and the two groups are never visible
     * together.
     */
    private void onChangeLoggedMode(){
        if(selectedLoggedMode == DataManager.LoggedInMode.LOGGED_IN_MODE_PHONE_NUMBER) {
            emailPlaceView.setVisibility(View.GONE);
            emailAddressTxt.setVisibility(View.GONE);
            phoneNumberView.setVisibility(View.VISIBLE);
            phoneTxt.setVisibility(View.VISIBLE);
        } else {
            emailPlaceView.setVisibility(View.VISIBLE);
            phoneNumberView.setVisibility(View.GONE);
            emailAddressTxt.setVisibility(View.VISIBLE);
            phoneTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void openRegisterStepTwoFragment() {
        Bundle bundle = new Bundle();
        // Navigates along the nav-graph action to step two with an empty bundle.
        NavHostFragment.findNavController(RegisterOneStepFragment.this).navigate(R.id.action_RegisterOneStepFragment_to_RegisterTwoStepFragment, bundle);
    }

    private void signInDeviceId(){
        if(this.notificationCurrentToken == null)
            this.notificationCurrentToken = "";
        // The presenter performs the device-id login; on success it is expected to call
        // openMainActivity.
        mPresenter.onLoginWithDeviceId(getContext(), this.notificationCurrentToken);
    }

    @Override
    public void onHandleSuccessfulDeviceCheck(String userName) {
        signInWithDeviceView.setVisibility(View.VISIBLE);
        // The row stays hidden until the check succeeds; the user name is appended after a space.
        signInWithDevice.setText(getResources().getString(R.string.automatically_log_in_to_your_account) + " " +userName);
    }

    @Override
    public void openMainActivity() {
        Intent intent = MainActivity.getStartIntent(getActivity());
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back cannot return to
        // registration.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);

        // Endpoint names must match the presenter's call names exactly; unknown names are ignored.
        // Both registration calls rerun onHandleNextStep, which re-reads the current field values
        // rather than reusing earlier ones.
        switch (callEndPoint){
            case "doRegisterWithPhoneNumberApiCall":
            case "doRegisterWithEmailAddressApiCall":
                onHandleNextStep();
                break;
            case "doLoginWithDeviceIdApiCall":
                signInDeviceId();
                break;
            case "doDeviceIdCheckApiCall":
                mPresenter.checkDeviceForLogin(getContext());
                break;
            default:
                break;
        }
    }

}
