package com.evlaza.android.ui.activity.user.update.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.base.BaseActivity;
import com.hbb20.CountryCodePicker;

import javax.inject.Inject;

/**
 * Screen for changing the stored city. The field offers the cities of the city_items list; the
 * presenter accepts only a name from that list.
 */
public class CityUpdateActivity extends BaseActivity implements CityUpdateMvpView {

    @Inject
    CityUpdateMvpPresenter<CityUpdateMvpView> mPresenter;

    @BindView(R.id.cityEdit)
    AutoCompleteTextView cityDropdown;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CityUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_city);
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
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void setUp() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this, android.R.layout.select_dialog_item, getResources().getStringArray(R.array.city_items));
        cityDropdown.setAdapter(adapter);
        // A tap shows the whole list, so a city can be picked without typing.
        cityDropdown.setOnClickListener(view -> cityDropdown.showDropDown());
        toolbarCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        });
    }

    @Override
    public void onLoadData(String city) {
        // Filtering is off here, so loading the stored city opens no list.
        cityDropdown.setText(city, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_update_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_update) {
            mPresenter.onHandleSave(cityDropdown.getText().toString());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // After the token is renewed, the save is sent again with the field's current text.
        mPresenter.onHandleSave(cityDropdown.getText().toString());
    }
}
