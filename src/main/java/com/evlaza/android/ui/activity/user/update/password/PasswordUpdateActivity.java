package com.evlaza.android.ui.activity.user.update.password;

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
 * Screen for changing the password: the current one, the new one and the new one again. The
 * presenter checks them before anything is sent.
 */
public class PasswordUpdateActivity extends BaseActivity implements PasswordUpdateMvpView {

    @Inject
    PasswordUpdateMvpPresenter<PasswordUpdateMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.currentPasswordEdit)
    TextInputEditText currentPasswordEdit;
    @BindView(R.id.passwordEdit)
    TextInputEditText passwordEdit;
    @BindView(R.id.passwordAgainEdit)
    TextInputEditText passwordAgainEdit;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PasswordUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Injection and binding must both come before the presenter attaches, because setUp uses
        // mPresenter and the bound views.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_update_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_update) {
            onHandleSave();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onHandleSave() {
        mPresenter.onHandleSave(currentPasswordEdit.getText().toString(),
                passwordEdit.getText().toString(), passwordAgainEdit.getText().toString());
    }

    @Override
    public void onResponseSuccessful() {
        // The fields are emptied, so the passwords do not stay on screen after the change.
        currentPasswordEdit.setText("");
        passwordEdit.setText("");
        passwordAgainEdit.setText("");
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // After the token is renewed, the change is sent again with the fields' current text.
        onHandleSave();
    }
}
