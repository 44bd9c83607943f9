/*
 * Shows the stored gender as one of two selected toggle buttons and, from the toolbar's update
 * item, passes the selected one to the presenter to save. onCreate injects the presenter and binds
 * the views before attaching it, and calls onHandleLoad last so that onLoadData can set buttons
 * that are already bound. The buttons' own selected state is the only record of the choice.
 * getSelectedGender reads it back each time, so both the save and the resend after a token renewal
 * send whatever is selected at that moment.
 */
package com.evlaza.android.ui.activity.user.update.gender;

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
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseActivity;

import javax.inject.Inject;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

/**
 * Screen for changing the gender: one of two buttons is selected, and the toolbar's update item
 * sends that choice.
 */
public class GenderUpdateActivity extends BaseActivity implements GenderUpdateMvpView {

    @Inject
    GenderUpdateMvpPresenter<GenderUpdateMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.genderGroupBtn)
    ThemedToggleButtonGroup genderGroupBtn;
    @BindView(R.id.maleGenderBtn)
    ThemedButton maleGenderBtn;
    @BindView(R.id.femaleGenderBtn)
    ThemedButton femaleGenderBtn;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, GenderUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_gender);
        // Injection fills mPresenter, and binding needs the content view set just above; both must
        // be done before onAttach and setUp use them.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        setSupportActionBar(toolbar);
        mPresenter.onAttach(this);
        setUp();
        mPresenter.onHandleLoad();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This uses the same transition as the close button, so both ways out of the screen slide
        // the same way.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void setUp() {
        toolbarCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        });
    }

    @Override
    public void onLoadData(DataManager.Gender gender) {
        // The group selects a tapped button itself; here the stored gender is shown as selected.
        maleGenderBtn.setSelected(gender == DataManager.Gender.GENDER_MALE);
        femaleGenderBtn.setSelected(gender == DataManager.Gender.GENDER_FEMALE);
    }

    /**
     * The gender of the selected button, or null while neither is selected.
     */
    private DataManager.Gender getSelectedGender() {
        // Male is checked first, so if both buttons were selected, male is sent; a gender that is
        // neither value leaves both buttons unselected, and this returns null.
        if (maleGenderBtn.isSelected()) {
            return DataManager.Gender.GENDER_MALE;
        }
        if (femaleGenderBtn.isSelected()) {
            return DataManager.Gender.GENDER_FEMALE;
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_update_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Nothing is sent while neither button is selected.
        if (item.getItemId() == R.id.action_update && getSelectedGender() != null) {
            mPresenter.onHandleSave(getSelectedGender());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy unbinds the views and hides the loading
        // dialog.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        // The base method does nothing, and callEndPoint is not checked, so any renewal resends
        // the gender.
        super.authorizationSuccessful(callEndPoint);
        // After the token is renewed, the selected gender is sent again.
        if (getSelectedGender() != null) {
            mPresenter.onHandleSave(getSelectedGender());
        }
    }
}
