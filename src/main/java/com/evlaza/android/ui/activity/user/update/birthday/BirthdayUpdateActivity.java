/*
 * Shows the stored birthday, lets the user pick a new date from a dialog, and sends the field's
 * text to be saved. onCreate injects the fields, binds the views and attaches the presenter. It
 * then wires the listeners in setUp and asks the presenter to load the current value, which comes
 * back through onLoadData. A picked date is written into myCalendar before the presenter checks
 * it, and the presenter calls updateBirthday only when the check passes, so the field shows that
 * calendar formatted. Saving, from the menu or after a successful re-authorization, sends whatever
 * text the field holds at that moment.
 */
package com.evlaza.android.ui.activity.user.update.birthday;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.base.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class BirthdayUpdateActivity extends BaseActivity implements BirthdayUpdateMvpView{

    @Inject
    BirthdayUpdateMvpPresenter<BirthdayUpdateMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    @BindView(R.id.birthdayEdit)
    TextInputEditText birthdayEdit;

    /**
     * Starts at the current time in setUp and seeds each dialog's initial date. It is set before
     * the presenter's check, so a date that fails the check still becomes the next dialog's start,
     * though the field text stays unchanged.
     */
    private Calendar myCalendar;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, BirthdayUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_birthday);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        setSupportActionBar(toolbar);
        mPresenter.onAttach(this);
        setUp();
        // Runs last, when the view is attached and birthdayEdit is bound, since onLoadData writes
        // into that field.
        mPresenter.onHandleLoad();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void setUp() {
        myCalendar = Calendar.getInstance();
        toolbarCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        });
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based, as Calendar.MONTH expects; for example, March arrives as
            // 2.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mPresenter.checkAgeControl(view, year, monthOfYear, dayOfMonth);
        };
        birthdayEdit.setOnClickListener(view -> {
            new DatePickerDialog(BirthdayUpdateActivity.this, date,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show();
        });
    }

    @Override
    public void updateBirthday() {
        // For example, 5 March 1990 becomes "05/03/1990". Locale.ROOT keeps the output from
        // depending on the device locale.
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ROOT);
        birthdayEdit.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public void onLoadData(String aboutData){
        birthdayEdit.setText(aboutData);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        BirthdayUpdateActivity.this.getMenuInflater().inflate(R.menu.profile_update_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_update) {
            // Sends the raw field text, which may still be the unchanged value loaded by
            // onLoadData.
            mPresenter.onHandleSave(birthdayEdit.getText().toString());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Detaches before super so the presenter stops referring to a screen being destroyed.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // callEndPoint is not checked, so every successful re-authorization reported here repeats
        // the save with the current field text.
        mPresenter.onHandleSave(birthdayEdit.getText().toString());
    }
}
