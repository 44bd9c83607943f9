/*
 * Operations the birthday screen asks of its presenter: load the stored value, check a picked
 * date, and save a text value.
 */
package com.evlaza.android.ui.activity.user.update.birthday;

import android.widget.DatePicker;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface BirthdayUpdateMvpPresenter<V extends BirthdayUpdateMvpView> extends BaseMvpPresenter<V> {

    void onHandleLoad();
    /**
     * Receives the values as DatePickerDialog delivers them, with a zero-based month.
     */
    void checkAgeControl(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    void onHandleSave(String birthday);
}
