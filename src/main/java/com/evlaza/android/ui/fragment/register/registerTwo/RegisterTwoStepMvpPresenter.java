package com.evlaza.android.ui.fragment.register.registerTwo;

import android.content.Context;
import android.widget.DatePicker;

import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.dialog.RegisterSecondStepDialog;

/**
 * Presenter contract of registration step two: the member's name, birthday, gender and city.
 */
public interface RegisterTwoStepMvpPresenter<V extends RegisterTwoStepMvpView> extends BaseMvpPresenter<V> {

    void checkAgeControl(DatePicker view, int year, int monthOfYear, int dayOfMonth);

    void onHandleRegistrationSecondStep(Context context, RegisterSecondStepDialog.RegisterSecondStepModel model);
}
