package com.evlaza.android.ui.fragment.register.registerTwo;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.di.component.ActivityComponent;
import com.evlaza.android.ui.base.BaseFragment;
import com.evlaza.android.ui.dialog.RegisterSecondStepDialog;
import com.evlaza.android.ui.main.MainActivity;
import com.evlaza.android.utils.AppConstants;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Last registration step: the member's name, birthday, gender and city. Both ways of signing up
 * (phone or e-mail through step one, Google or Facebook from step zero) end here, and this step
 * ends in the main screen.
 */
public class RegisterTwoStepFragment extends BaseFragment implements RegisterTwoStepMvpView {

    public static final String TAG = "RegisterTwoStepFragment";

    @Inject
    RegisterTwoStepMvpPresenter<RegisterTwoStepMvpView> mPresenter;

    @BindView(R.id.userNameEdit)
    TextInputEditText userNameEdit;

    @BindView(R.id.birthdayEdit)
    TextInputEditText birthdayEdit;

    @BindView(R.id.genderGroup)
    RadioGroup genderGroup;

    @BindView(R.id.cityEdit)
    AutoCompleteTextView cityEdit;

    @BindView(R.id.finishButton)
    TextView finishButton;

    /**
     * The picker opens on this date, and a date that passes the age check is written from it.
     */
    private final Calendar myCalendar = Calendar.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_register_step_two, container, false);

        // As in the earlier steps, nothing is injected or bound without a component.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(RegisterTwoStepFragment.this);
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
        cityEdit.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_item, AppConstants.citiesArray));
        cityEdit.setThreshold(1);

        DatePickerDialog.OnDateSetListener date = (picker, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mPresenter.checkAgeControl(picker, year, monthOfYear, dayOfMonth);
        };
        birthdayEdit.setOnClickListener(v -> new DatePickerDialog(getContext(), date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());

        finishButton.setOnClickListener(v -> onHandleFinish());
    }

    void onHandleFinish() {
        DataManager.Gender gender = genderGroup.getCheckedRadioButtonId() == R.id.femaleRadio
                ? DataManager.Gender.GENDER_FEMALE : DataManager.Gender.GENDER_MALE;
        mPresenter.onHandleRegistrationSecondStep(getContext(), new RegisterSecondStepDialog.RegisterSecondStepModel(
                userNameEdit.getText().toString(),
                birthdayEdit.getText().toString(),
                gender,
                cityEdit.getText().toString()));
    }

    /**
     * Written as dd/MM/yyyy, the form the profile's birthday screen writes.
     */
    @Override
    public void updateBirthday() {
        birthdayEdit.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(myCalendar.getTime()));
    }

    /**
     * The "withRegistration" extra tells the main screen not to open its offer dialog right after
     * registration.
     */
    @Override
    public void openMainActivity() {
        Intent intent = MainActivity.getStartIntent(getActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("withRegistration", "true");
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        if ("doRegisterSecondStepApiCall".equals(callEndPoint)) {
            onHandleFinish();
        }
    }
}
