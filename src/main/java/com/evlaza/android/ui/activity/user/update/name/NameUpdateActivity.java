/*
 * Shows the stored display name in an edit field and sends changes through an injected presenter.
 * onCreate injects and binds the views, attaches the presenter and sets up the close button. It
 * then asks the presenter to load, and the name comes back through onLoadData. The update menu
 * item and a renewed token both send the field's text to onHandleSave. onDestroy detaches the
 * presenter.
 */
package com.evlaza.android.ui.activity.user.update.name;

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

import javax.inject.Inject;

/**
 * Screen for editing the display name. The toolbar's update item sends the field's text.
 */
public class NameUpdateActivity extends BaseActivity implements NameUpdateMvpView {

    @Inject
    NameUpdateMvpPresenter<NameUpdateMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.userNameEdit)
    TextInputEditText userNameEdit;

    /**
     * No extras are put in the intent; the name on screen is whatever the presenter loads after
     * attaching.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, NameUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        // Injection and binding must both come before the presenter attaches, because setUp and
        // onHandleLoad use mPresenter and the bound views.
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
        // Back and the close button both end with the same right-slide pair, so leaving looks the
        // same either way.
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
    public void onLoadData(String displayName) {
        // The field is overwritten with the loaded name, so text typed before the load arrives is
        // lost.
        userNameEdit.setText(displayName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_update_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_update) {
            // The raw field text is passed as it stands, with no trimming or empty check, so any
            // check is up to the presenter.
            mPresenter.onHandleSave(userNameEdit.getText().toString());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Detaching comes first, so the presenter drops this view before the base class tears the
        // activity down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // After the token is renewed, the save is sent again with the field's current text.
        mPresenter.onHandleSave(userNameEdit.getText().toString());
    }
}
