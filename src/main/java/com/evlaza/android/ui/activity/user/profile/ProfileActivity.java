/*
 * Member's own profile screen. onCreate binds the rows and wires each one to a screen start or a
 * presenter call. onResume asks the presenter for stored and server data, which arrives as a
 * key-value map in onLoadUserData. A photo picked from the gallery is measured for EXIF
 * orientation and passed to the presenter for upload. isPremium and onOpenLoginActivity are the
 * callbacks that pick the subscription screen and return to login. After a token refresh,
 * authorizationSuccessful repeats the profile fetch or the upload.
 */
package com.evlaza.android.ui.activity.user.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.activity.auth.login.LoginActivity;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextActivity;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdateActivity;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateActivity;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateActivity;
import com.evlaza.android.ui.activity.user.update.city.CityUpdateActivity;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdateActivity;
import com.evlaza.android.ui.activity.user.update.name.NameUpdateActivity;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateActivity;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.ExifUtils;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The member's own profile. Each row opens the screen that edits or shows what its id names; the
 * values shown are read from storage and refreshed from the server on every resume.
 */
public class ProfileActivity extends BaseActivity implements ProfileMvpView {

    /**
     * Attached in onCreate and detached in onDestroy; every click handler below that is not a
     * plain screen start goes through it.
     */
    @Inject
    ProfileMvpPresenter<ProfileMvpView> mPresenter;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.profileImage)
    ImageView profileImage;
    @BindView(R.id.aboutLayout)
    View aboutLayout;
    @BindView(R.id.aboutTextView)
    TextView aboutTextView;
    @BindView(R.id.userNameTxt)
    TextView userNameTxt;
    @BindView(R.id.cityLayout)
    View cityLayout;
    @BindView(R.id.cityTxt)
    TextView cityTxt;
    @BindView(R.id.genderLayout)
    View genderLayout;
    @BindView(R.id.genderTextView)
    TextView genderTextView;
    @BindView(R.id.birthdayLayout)
    View birthdayLayout;
    @BindView(R.id.birthdayTextView)
    TextView birthdayTextView;
    @BindView(R.id.phoneNumberLayout)
    View phoneNumberLayout;
    @BindView(R.id.phoneNumberTextView)
    TextView phoneNumberTextView;
    @BindView(R.id.cityTextView)
    TextView cityTextView;
    @BindView(R.id.passwordLayout)
    View passwordLayout;
    @BindView(R.id.changePassTextView)
    TextView changePassTextView;
    @BindView(R.id.subsLayout)
    View subsLayout;
    @BindView(R.id.premiumView)
    TextView premiumTextView;
    @BindView(R.id.socialLayout)
    View socialLayout;
    @BindView(R.id.socialAccountsTextView)
    TextView socialAccountsTextView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.profileImageAdd)
    ImageView addImageBtn;
    @BindView(R.id.privacyPolicyLayout)
    View privacyPolicyLayout;
    @BindView(R.id.privacyView)
    TextView privacyView;
    @BindView(R.id.deleteAccountLayout)
    View deleteAccountLayout;
    @BindView(R.id.deleteAccountView)
    TextView deleteAccountView;
    @BindView(R.id.logoutLayout)
    View logoutLayout;
    @BindView(R.id.exitAccountView)
    TextView exitAccountView;
    @BindView(R.id.purchaseHistoryLayout)
    View purchaseHistoryLayout;
    @BindView(R.id.coinsLayout)
    View coinsLayout;
    @BindView(R.id.tokenBuyTextView)
    TextView buyToken;
    @BindView(R.id.termsOfUseLayout)
    View termsOfUseLayout;
    @BindView(R.id.userPolicyView)
    TextView userPolicyView;
    @BindView(R.id.KVKKLayout)
    View KVKKLayout;
    @BindView(R.id.KVKKPolicyView)
    TextView KVKKPolicyView;
    @BindView(R.id.darkMode)
    SwitchCompat darkMode;
    @BindView(R.id.myPurchaseHistoryView)
    View myPurchaseHistoryView;

    // The last picked photo is kept so the upload can be sent again after a token refresh.
    private Uri lastSelectedUri;
    /**
     * EXIF orientation of lastSelectedUri, kept beside it so that a retried upload sends the same
     * rotation as the first attempt.
     */
    private int orientationValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Injection and binding must both come before the presenter attaches, because setUp uses
        // mPresenter and the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update screens store what they save, so returning from one shows the new value;
        // the server's answer then brings what changed elsewhere, such as coins just bought.
        mPresenter.onHandleUserData();
        // Both calls also run on the first resume after onCreate, so the screen is filled here and
        // not in setUp.
        mPresenter.requestProfileInfo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void setUp() {
        toolbarCloseButton.setOnClickListener(v -> mPresenter.onHandleCloseProfileActivity());

        // The photo and the small add icon open the same picker.
        profileImage.setOnClickListener(v -> pickProfileImage());
        addImageBtn.setOnClickListener(v -> pickProfileImage());

        // The edit screens slide in from the side, as they slide out when closed.
        userNameTxt.setOnClickListener(v -> openUpdateScreen(NameUpdateActivity.getStartIntent(this)));
        aboutLayout.setOnClickListener(v -> openUpdateScreen(AboutUpdateActivity.getStartIntent(this)));
        cityLayout.setOnClickListener(v -> openUpdateScreen(CityUpdateActivity.getStartIntent(this)));
        genderLayout.setOnClickListener(v -> openUpdateScreen(GenderUpdateActivity.getStartIntent(this)));
        birthdayLayout.setOnClickListener(v -> openUpdateScreen(BirthdayUpdateActivity.getStartIntent(this)));
        phoneNumberLayout.setOnClickListener(v -> openUpdateScreen(PhoneUpdateActivity.getStartIntent(this)));
        passwordLayout.setOnClickListener(v -> openUpdateScreen(PasswordUpdateActivity.getStartIntent(this)));
        socialLayout.setOnClickListener(v -> openUpdateScreen(AccountsUpdateActivity.getStartIntent(this)));
        purchaseHistoryLayout.setOnClickListener(v -> openUpdateScreen(TransactionHistoryActivity.getStartIntent(this)));

        // Purchase and legal screens slide up, as they slide down when closed.
        coinsLayout.setOnClickListener(v -> openModalScreen(InAppPurchaseActivity.getStartIntent(this)));
        // No screen starts here; isPremium chooses the destination from the status the presenter
        // passes back.
        subsLayout.setOnClickListener(v -> mPresenter.onHandlePremiumCheck());
        termsOfUseLayout.setOnClickListener(v -> openModalScreen(UserPolicyActivity.getStartIntent(this)));
        privacyPolicyLayout.setOnClickListener(v -> openModalScreen(PrivacyActivity.getStartIntent(this)));
        KVKKLayout.setOnClickListener(v -> openModalScreen(KVKKTextActivity.getStartIntent(this)));

        logoutLayout.setOnClickListener(v -> mPresenter.onHandleLogOut());

        // The switch starts from the mode the splash applied from storage, and is set before its
        // listener so that showing it stores nothing.
        darkMode.setChecked(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES);
        // Each toggle stores the choice through the presenter and applies it at once.
        // setDefaultNightMode recreates the running AppCompat activities, this one included. The
        // new setUp reads the mode back with setChecked before adding the listener, so the switch
        // matches and nothing is stored twice.
        darkMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.setDarkMode(isChecked);
            AppCompatDelegate.setDefaultNightMode(isChecked ?
                    AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        });
    }

    /**
     * overridePendingTransition has to follow startActivity to take effect; these screens come in
     * from the side.
     */
    private void openUpdateScreen(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    /**
     * Same ordering applies here; these screens rise from the bottom while this one stays still.
     */
    private void openModalScreen(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    /**
     * start() opens the gallery for a result, which returns to onActivityResult below; compress
     * takes its size in kilobytes.
     */
    private void pickProfileImage() {
        // Same limits as a story photo: under 1 MB and at most 1080x1080.
        ImagePicker.with(this)
                .galleryOnly()
                .galleryMimeTypes(AppConstants.GALLERY_MIME_TYPES)
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any OK result that carries a URI is taken as the picked
        // photo. A cancel matches neither branch and changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = (data != null) ? data.getData() : null;
            if (uri != null) {
                lastSelectedUri = uri;
                // The orientation is read from the file now, so the upload can send the rotation
                // along with the image.
                orientationValue = ExifUtils.getOrientationFromUri(this, lastSelectedUri);
                mPresenter.onUploadAlbum(lastSelectedUri, orientationValue);
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // For RESULT_ERROR the picker puts its message in data.
            Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void closeProfileActivity() {
        // The transition call comes after finish, so the right-slide replaces the default exit.
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    public void onLoadUserData(HashMap<String, String> data) {
        // A key missing from the map gives null, and setText(null) shows an empty field.
        userNameTxt.setText(data.get("username"));
        cityTxt.setText(data.get("city"));
        // The city is shown in two places, and both get the same value.
        cityTextView.setText(data.get("city"));
        aboutTextView.setText(data.get("about"));
        genderTextView.setText(data.get("gender"));
        birthdayTextView.setText(data.get("birthday"));
        phoneNumberTextView.setText(data.get("phoneNumber"));
        changePassTextView.setText(data.get("password"));
        // The accounts are stored as "facebook&instagram"; the two names are shown side by side.
        String accounts = data.get("accounts");
        // If either name comes back empty, trim drops the joining space: "" + " " + "name" becomes
        // "name".
        socialAccountsTextView.setText((CommonUtils.getFacebookAccountName(accounts) + " "
                + CommonUtils.getInstagramAccountName(accounts)).trim());
        // The balance goes into the string resource's format argument as stored, without parsing.
        buyToken.setText(getString(R.string.profile_coin_balance, data.get("tokenBalance")));

        // Offline, or without a stored image, Glide shows the placeholder.
        String imageLink = "https://app.example/upload/images/" + AppConstants.ImagesFolder.MEDIUM.getType()
                + CommonUtils.getWebpImageName(data.get("profileImage"));
        // circleCrop cuts the loaded image to a circle to match the round placeholder.
        Glide.with(this).load(imageLink).placeholder(R.drawable.profile_image_placeholder_circle)
                .circleCrop().into(profileImage);
    }

    @Override
    public void isPremium(DataManager.VerifyStatus status) {
        // An active member sees the subscription, anyone else the packages.
        startActivity(status == DataManager.VerifyStatus.STATUS_ACTIVE ?
                SubsOrderSuccessActivity.getStartIntent(this) :
                SubsPurchaseActivity.getStartIntent(this));
        // Either destination rises with the slide-up used by the other purchase screens.
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    @Override
    public void onOpenLoginActivity() {
        // The stored mode is already light; it is applied now, as on a forced logout.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Intent intent = LoginActivity.getStartIntent(this);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back from login cannot
        // return to the profile or the screens under it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    @Override
    protected void onDestroy() {
        // The presenter lets go of this view before the activity's own teardown runs.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        // callEndPoint names the API call that was refused. Only the two calls this screen makes
        // are repeated; any other name falls to default.
        super.authorizationSuccessful(callEndPoint);
        // Repeats the call whose token had expired.
        switch (callEndPoint) {
            // Repeats the fetch, so the refresh started in onResume is not lost to the expired
            // token.
            case "doGetProfileInfoApiCall":
                mPresenter.requestProfileInfo();
                break;
            case "doUploadAlbumApiCall":
                // lastSelectedUri is a plain field and is not saved across recreation. After a
                // rebuild, or before any pick, there is nothing to resend and the upload is
                // skipped.
                if (lastSelectedUri != null) {
                    mPresenter.onUploadAlbum(lastSelectedUri, orientationValue);
                }
                break;
            default:
                break;
        }
    }
}
