/*
 * Shows another member's profile from the FeedResponse.Feed passed in the start intent, and turns
 * taps into presenter calls or into other screens. onCreate copies the feed into the other*
 * fields, then setUp fills the views and wires every listener. It also asks for the gallery when a
 * profile image exists and the profile isn't blocked. The presenter answers through the
 * OtherUserMvpView methods here (gallery loaded, block changed, balance checked, social purchase
 * result), which update the views and the shared flags otherIsBlocked, isSensitive and
 * otherIsSensitiveProfile. Blocked and sensitive states both reuse blockedView and blur the
 * gallery's current image. authorizationSuccessful replays a presenter call by its type string,
 * and onBackPressed reports the final block state to the caller.
 */
package com.evlaza.android.ui.activity.user.otherUser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.crypto.DataLoadHelper;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.data.network.model.GalleryResponse;
import com.evlaza.android.ui.activity.call.video.call.CallVideoActivity;
import com.evlaza.android.ui.activity.call.voice.call.CallVoiceActivity;
import com.evlaza.android.ui.activity.chat.ChatRoomActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.activity.user.zoom.ZoomActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.ui.component.ImageGalleryView;
import com.evlaza.android.utils.AgeCalculatorUtils;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.ReportBad;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;
import com.google.android.material.button.MaterialButton;
import com.stfalcon.imageviewer.StfalconImageViewer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Of the slider and view-pager listeners implemented here, only onSliderClick does work; the page
 * callbacks are empty.
 */
public class OtherUserActivity extends BaseActivity implements OtherUserMvpView, GalleryAdapter.Callback,
        BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * Public so the launching screen can compare it against the result code it receives.
     */
    public static final int OTHER_USER_ACTIVITY_CALLBACK = 111;
    /**
     * Attached in onCreate before the intent is read and detached in onDestroy; the listeners
     * below call into it and it answers through the view methods of this class.
     */
    @Inject
    OtherUserMvpPresenter<OtherUserMvpView> mPresenter;
    @Inject
    GalleryAdapter galleryAdapter;
    @Inject
    GridLayoutManager mLayoutManager;
    /**
     * Shows the report menu, complaint and success bottom sheets; the callback set in setUp routes
     * the chosen entry back to the presenter.
     */
    @Inject
    ReportBad reportBad;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.userNameTxt)
    TextView userNameTxt;
    @BindView(R.id.aboutTxt)
    TextView aboutTxt;
    @BindView(R.id.cityTxt)
    TextView cityTxt;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.messageSendButton)
    FrameLayout messageSendButton;
    @BindView(R.id.userKissing)
    ImageView userKissing;
    @BindView(R.id.imageGallery)
    ImageGalleryView imageGallery;
    @BindView(R.id.whatsappButton)
    MaterialButton whatsappAccountButton;
    @BindView(R.id.facebookButton)
    MaterialButton facebookAccountButton;
    @BindView(R.id.instagramButton)
    MaterialButton instagramAccountButton;
    @BindView(R.id.main_view)
    NestedScrollView mainView;
    @BindView(R.id.friendRequestSendButton)
    TextView friendRequestSendButton;
    @BindView(R.id.friendRequestSendButtonView)
    View friendRequestSendButtonView;
    @BindView(R.id.friendRequestCancelButton)
    TextView friendRequestCancelButton;
    @BindView(R.id.friendRequestCancelButtonView)
    View friendRequestCancelButtonView;
    @BindView(R.id.videoCallButton)
    ImageView videoCallButton;
    @BindView(R.id.voiceCallButton)
    ImageView voiceCallButton;
    @BindView(R.id.report_user)
    TextView reportUser;
    @BindView(R.id.block_user)
    TextView blockUser;

    @BindView(R.id.blocked_view)
    View blockedView;

    @BindView(R.id.blocked_text)
    TextView blockedText;

    @BindView(R.id.buttons_view)
    View buttonsView;

    @BindView(R.id.contact_view)
    View contactView;

    /**
     * Feed entry read from the start intent; when it is null the other* fields keep their defaults
     * and setUp shows fallback texts.
     */
    private FeedResponse.Feed item;
    private ArrayList<String> listUrl;
    /**
     * Cached copies of the feed fields, read by the chat, call and social flows instead of item;
     * otherSocialAccounts and otherAccounts both hold getSocialAccounts.
     */
    private String otherUserId, otherUserName, otherProfileImage, otherAbout, otherCity, otherBirthday, otherPhoneNumber, otherHoroscope,
            otherGender, otherRelationType, otherSocialAccounts, otherAccounts, otherCountryCode;
    /**
     * otherIsBlocked starts from the feed and then follows block and unblock results;
     * otherIsSensitiveProfile comes from the feed's safe-search value, isSensitive from the
     * gallery items, and tapping a blurred image clears both.
     */
    private boolean otherIsSensitiveProfile, otherIsBlocked, onCreatedView = false, isSensitive = false;
    /**
     * otherIsPhoneVisibility of 1 lets a bought WhatsApp contact open a chat. lastFriendShipStatus
     * is the last value sent to the presenter (1 from the send button, 0 from cancel), replayed
     * after re-authorization and read by onResume.
     */
    private int otherIsPhoneVisibility, lastFriendShipStatus = 1;
    /**
     * Kept so authorizationSuccessful can resend the same complaint.
     */
    private ReportBad.Complaint lastComplaint;
    /**
     * Non-null only while the full-screen viewer is open; the dismiss listener clears it and
     * onDestroy dismisses it.
     */
    private StfalconImageViewer<String> imageViewer;
    /**
     * Set to 1 by any successful re-authorization and returned to the caller under "CHANGED_AUTH"
     * in onBackPressed.
     */
    private int CHANGED_AUTH = 0;


    /**
     * The feed goes in under "data", the key onCreate reads back with getIntentData.
     */
    public static Intent getStartIntent(Context context, FeedResponse.Feed data) {
        Intent intent = new Intent(context, OtherUserActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppThemeNoActionBarFullImage();
        setContentView(R.layout.activity_other_user);
        hideSystemUI();
        // Injection has to run before ButterKnife binding and before setCallback, since
        // galleryAdapter and the presenter are null until it does.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        galleryAdapter.setCallback(this);

        // The presenter is attached before setUp, which may already call it for gallery data.
        mPresenter.onAttach(this);
        item = (FeedResponse.Feed) getIntentData("data");

        if (item != null) {
            otherUserId = item.getUserId();
            otherUserName = item.getUsername();
            otherProfileImage = item.getProfileImage();
            otherAbout = item.getAbout();
            otherCity = item.getCity();
            otherBirthday = item.getBirthday();
            otherPhoneNumber = item.getPhoneNumber();
            otherHoroscope = item.getHoroscope();
            otherGender = item.getGender();
            otherRelationType = item.getRelationType();
            otherSocialAccounts = item.getSocialAccounts();
            // CommonUtils turns the raw visibility, safe-search and blocked values into an int and
            // two booleans, so the rest of the class can compare them directly.
            otherIsPhoneVisibility = CommonUtils.validateAndConvertNumber(item.getPhoneNumberVisibility());
            otherAccounts = item.getSocialAccounts();
            otherIsSensitiveProfile = CommonUtils.validateAndConvertBoolean(item.getSafeSearchType());
            otherIsBlocked = CommonUtils.validateAndConvertBoolean(item.getIsBlocked());
        }

        // Runs last because it reads every field copied above.
        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the friend buttons from lastFriendShipStatus each time the screen comes back: 1
        // shows the add-friend button and its view, any other value shows the remove button and
        // its view.
        if (lastFriendShipStatus == 1) {
            if (friendRequestSendButton != null) {
                friendRequestSendButton.setVisibility(View.VISIBLE);
                friendRequestSendButton.setText(R.string.add_friend_text);
            }
            if (friendRequestSendButtonView != null) {
                friendRequestSendButtonView.setVisibility(View.VISIBLE);
            }
            if (friendRequestCancelButton != null) {
                friendRequestCancelButton.setVisibility(View.GONE);
            }
            if (friendRequestCancelButtonView != null) {
                friendRequestCancelButtonView.setVisibility(View.GONE);
            }
        } else {
            if (friendRequestCancelButton != null) {
                friendRequestCancelButton.setVisibility(View.VISIBLE);
                friendRequestCancelButton.setText(R.string.friend_remove);
            }
            if (friendRequestSendButton != null) {
                friendRequestSendButton.setVisibility(View.GONE);
            }
            if (friendRequestCancelButtonView != null) {
                friendRequestCancelButtonView.setVisibility(View.VISIBLE);
            }
            if (friendRequestSendButtonView != null) {
                friendRequestSendButtonView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void closeProfileActivity() {
        finish();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        listUrl = new ArrayList<>();

        // With no profile image, neither the image nor the gallery is requested. A blocked profile
        // is locked and gets only the main image; otherwise the image is shown and the gallery is
        // fetched, arriving later in onLoadGallery.
        if (otherProfileImage != null) {
            if (otherIsBlocked) {
                onHandleUserProfileLocked();
                loadInitialProfileImage();
            } else {
                loadInitialProfileImage();
                mPresenter.onHandleGalleryData(otherUserId);
            }
        }

        if (otherAbout != null && !otherAbout.isEmpty()) {
            aboutTxt.setText(otherAbout);
        } else {
            aboutTxt.setText(getResources().getString(R.string.not_found_about));
        }
        toolbarTitle.setText("");

        if (otherCity != null && !otherCity.isEmpty()) {
            cityTxt.setText(otherCity);
        }

        if (otherBirthday != null && !otherBirthday.isEmpty()) {
            // The name line reads like "Anna, 27" when calculateAge returns 27 for the birthday;
            // with no birthday only the camel-cased name is shown.
            userNameTxt.setText(CommonUtils.convertStringCamelCase(otherUserName) + ", " + AgeCalculatorUtils.calculateAge(otherBirthday));
        } else {
            userNameTxt.setText(CommonUtils.convertStringCamelCase(otherUserName));
        }

        // Routed through onBackPressed so the block and auth result is set before finishing.
        toolbarCloseButton.setOnClickListener(v -> onBackPressed());

        // Passes the cached profile fields as separate extras rather than the Feed object,
        // including the current block flag.
        messageSendButton.setOnClickListener(view -> {
            Intent intent = ChatRoomActivity.getStartIntent(this);
            intent.putExtra("userId", otherUserId);
            intent.putExtra("username", otherUserName);
            intent.putExtra("profileImage", otherProfileImage);
            intent.putExtra("about", otherAbout);
            intent.putExtra("city", otherCity);
            intent.putExtra("birthday", otherBirthday);
            intent.putExtra("phoneNumber", otherPhoneNumber);
            intent.putExtra("horoscope", otherHoroscope);
            intent.putExtra("gender", otherGender);
            intent.putExtra("phoneNumberVisibility", otherIsPhoneVisibility);
            intent.putExtra("relationType", otherRelationType);
            intent.putExtra("socialAccounts", otherSocialAccounts);
            intent.putExtra("isBlocked", otherIsBlocked);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        // Swaps the buttons at once, before any server answer, then sends status 1; the cancel
        // listener below does the reverse and sends 0.
        friendRequestSendButton.setOnClickListener(view -> {
            friendRequestCancelButton.setVisibility(View.VISIBLE);
            friendRequestSendButton.setVisibility(View.GONE);
            friendRequestCancelButtonView.setVisibility(View.VISIBLE);
            friendRequestSendButtonView.setVisibility(View.GONE);
            lastFriendShipStatus = 1;
            mPresenter.onHandleRequestFriendShip(otherUserId, lastFriendShipStatus);
        });

        friendRequestCancelButton.setOnClickListener(view -> {
            friendRequestSendButton.setVisibility(View.VISIBLE);
            friendRequestCancelButton.setVisibility(View.GONE);
            friendRequestSendButtonView.setVisibility(View.VISIBLE);
            friendRequestCancelButtonView.setVisibility(View.GONE);
            lastFriendShipStatus = 0;
            mPresenter.onHandleRequestFriendShip(otherUserId, lastFriendShipStatus);
        });

        userKissing.setOnClickListener(view -> mPresenter.sendKissToUser(otherUserId));

        // Each social button needs premium first; a premium user then confirms a coin cost, with
        // #coins# replaced by SOCIAL_COST, before the presenter is asked to consume for "wp", "fb"
        // or "in". The result comes back in onCallBackConsumptionForSocial with the same code.
        whatsappAccountButton.setOnClickListener(view -> {
            if (!mPresenter.isPremium()) {
                showPremiumDialog();
                return;
            }
            String message = getResources().getString(R.string.buy_info_for_social_accounts).replace("#coins#",
                    String.valueOf(AppConstants.SOCIAL_COST));
            showAlertDialog((dialog, which) -> mPresenter.onHandleConsumptionForSocial("wp"), message);
        });

        facebookAccountButton.setOnClickListener(view -> {
            if (!mPresenter.isPremium()) {
                showPremiumDialog();
                return;
            }
            String message = getResources().getString(R.string.buy_info_for_social_accounts).replace("#coins#",
                    String.valueOf(AppConstants.SOCIAL_COST));
            showAlertDialog((dialog, which) -> mPresenter.onHandleConsumptionForSocial("fb"), message);
        });

        instagramAccountButton.setOnClickListener(view -> {
            if (!mPresenter.isPremium()) {
                showPremiumDialog();
                return;
            }
            String message = getResources().getString(R.string.buy_info_for_social_accounts).replace("#coins#",
                    String.valueOf(AppConstants.SOCIAL_COST));
            showAlertDialog((dialog, which) -> mPresenter.onHandleConsumptionForSocial("in"), message);
        });

        imageGallery.setOnGalleryInteractionListener(new ImageGalleryView.OnGalleryInteractionListener() {
            @Override
            public void onImageClick(int position, String imageUrl, View sharedView) {
                // Taps on a blocked profile do nothing. While either sensitive flag is set, a tap
                // only clears the blur and both flags; the next tap opens ZoomActivity with the
                // shared-element name galleryImageTransition.
                if (!otherIsBlocked) {
                    if (isSensitive) {
                        onHandleActiveSensitiveContentUnLocked();
                        return;
                    } else if (otherIsSensitiveProfile) {
                        onHandleActiveSensitiveContentUnLocked();
                        return;
                    }
                    Intent intent = ZoomActivity.getStartIntent(OtherUserActivity.this);
                    intent.putExtra("imageUrl", imageUrl);
                    Pair<View, String> pair = Pair.create(sharedView, "galleryImageTransition");
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(OtherUserActivity.this, pair);
                    startActivity(intent, options.toBundle());
                }
            }

            @Override
            public void onPageChanged(int position) {
            }
        });

        // Premium users start a balance check for the call type; others get the call-specific
        // subscription prompt. The video button below works the same way with VIDEO_CALL.
        voiceCallButton.setOnClickListener(view -> {
            if (mPresenter.isPremium()) {
                mPresenter.onHandleInAppProductBalance(DataManager.ConsumptionType.VOICE_CALL);
            } else {
                showPremiumDialogForCall();
            }
        });

        videoCallButton.setOnClickListener(view -> {
            if (mPresenter.isPremium()) {
                mPresenter.onHandleInAppProductBalance(DataManager.ConsumptionType.VIDEO_CALL);
            } else {
                showPremiumDialogForCall();
            }
        });

        // Menu entries map to block, unblock or opening the complaint sheet; a chosen complaint is
        // stored in lastComplaint before sending so a re-authorization can resend it.
        reportBad.setBottomSheetItemClickListener(new ReportBad.ReportBadCallBack() {
            @Override
            public void addOnBottomSheetMenuItemClickListener(ReportBad.ReportMenu reportMenu) {
                if (reportMenu == ReportBad.ReportMenu.USER_BLOCK) {
                    mPresenter.onHandleBlockUser(otherUserId);
                } else if (reportMenu == ReportBad.ReportMenu.DELETE_USER_BLOCK) {
                    mPresenter.onHandleDeleteBlockUser(otherUserId);
                } else if (reportMenu == ReportBad.ReportMenu.USER_COMPLAINT) {
                    reportBad.sendComplaintBottomSheet(OtherUserActivity.this);
                }

            }

            @Override
            public void addOnBottomSheetComplaintItemClickListener(ReportBad.Complaint complaint) {
                lastComplaint = complaint;
                mPresenter.onHandleUserComplaint(complaint, otherUserId);
            }
        });

        reportUser.setOnClickListener(v -> reportBad.sendComplaintBottomSheet(this));

        // While not blocked this shows reportBad's success sheet; while blocked it asks the
        // presenter to remove the block.
        blockUser.setOnClickListener(v -> {
            if (!otherIsBlocked) {
                reportBad.sendComplaintSuccessBottomSheet(this);
            } else {
                mPresenter.onHandleDeleteBlockUser(otherUserId);
            }
        });

        // Runs again after the name, city and about texts were filled above, so the locked texts
        // overwrite them; on this pass the image may already be set, letting the blur apply.
        if (otherIsBlocked) {
            onHandleUserProfileLocked();
        }

        // A sensitive profile starts with the notice shown and the current image blurred and
        // frozen.
        if (otherIsSensitiveProfile) {
            onStartSensitiveContent();
        }

    }

    /**
     * Builds the medium-size webp URL of the profile image and makes it the gallery's only entry;
     * loadGallery later appends to that same list. Glide preloads it with DiskCacheStrategy.ALL,
     * so both the source and the decoded image are kept on disk, and a sensitive profile blurs it
     * at once.
     */
    private void loadInitialProfileImage() {
        if (otherProfileImage != null && !otherProfileImage.isEmpty()) {
            List<String> imageUrls = new ArrayList<>();
            String baseUrl = "https://media.example/upload/images/";
            String imagePath = AppConstants.ImagesFolder.MEDIUM.getType()
                    + CommonUtils.getWebpImageName(otherProfileImage);

            String fullImageUrl = baseUrl + imagePath;
            imageUrls.add(fullImageUrl);

            imageGallery.setImageUrls(imageUrls);

            Glide.with(this)
                    .load(fullImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload();

            if (otherIsSensitiveProfile) {
                imageGallery.applyBlurToCurrentImage();
            }
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        Intent intent = ZoomActivity.getStartIntent(this);
        intent.putExtra("imageUrl", slider.getUrl());
        Pair<View, String> pair = Pair.create(slider.getView(), "galleryImageTransition");
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pair);
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The result code is OTHER_USER_ACTIVITY_CALLBACK (111), not RESULT_OK, so the caller must
     * match on 111. IS_BLOCKED goes back as "1" or "0", the form of the feed's isBlocked field.
     * setResult has to run before super.onBackPressed, which finishes the activity.
     * closeProfileActivity finishes without setting this result.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("IS_BLOCKED", otherIsBlocked ? "1" : "0");
        intent.putExtra("CHANGED_AUTH", CHANGED_AUTH);
        setResult(OTHER_USER_ACTIVITY_CALLBACK, intent);
        super.onBackPressed();
    }

    @Override
    public void complaintSuccessful() {
        reportBad.sendComplaintSuccessBottomSheet(this);
    }

    /**
     * Confirming opens the subscription screen with the slide-up entry used across this screen.
     */
    public void showPremiumDialog() {
        showAlertDialog(
                (dialog, which) -> {
                    startActivity(SubsPurchaseActivity.getStartIntent(this));
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                },
                R.string.buy_premium_package);
    }

    /**
     * Same flow as showPremiumDialog, with a call-specific prompt text.
     */
    public void showPremiumDialogForCall() {
        showAlertDialog(
                (dialog, which) -> {
                    startActivity(SubsPurchaseActivity.getStartIntent(this));
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                },
                R.string.buy_premium_for_call_package);
    }

    @Override
    public void onHandleUserBlockSuccessful() {
        onHandleUserProfileLocked();
    }

    @Override
    public void onHandleDeleteUserBlockSuccessful() {
        onHandleUserProfileUnLocked();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.other_user_profile_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_more) {
            reportBad.sendComplaintMainBottomSheet(this, otherUserName, otherIsBlocked);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadGallery(List<GalleryResponse.Data> response) {
        loadGallery(response);
    }

    /**
     * DataLoadHelper decrypts the items and calls back with the result. URLs for non-empty image
     * names are appended to the gallery's current list, which already holds the profile image.
     * Errors and empty results leave the gallery unchanged.
     */
    private void loadGallery(List<GalleryResponse.Data> loadData) {
        DataLoadHelper.loadAndDecryptData(
                this,
                loadData,
                GalleryResponse.Data.class,
                new DataLoadHelper.DataLoadCallback<List<GalleryResponse.Data>>() {
                    @Override
                    public void onDataLoaded(List<GalleryResponse.Data> finalData) {
                        List<String> imageUrls = imageGallery.getImageUrls();

                        if (finalData != null) {
                            for (GalleryResponse.Data imageData : finalData) {
                                if (!imageData.getImageName().equals("")) {
                                    String baseUrl = "https://media.example/upload/images/";
                                    String imagePath = AppConstants.ImagesFolder.MEDIUM.getType()
                                            + CommonUtils.getWebpImageName(imageData.getImageName());
                                    String fullImageUrl = baseUrl + imagePath;
                                    imageUrls.add(fullImageUrl);
                                }
                            }
                            // Any item with safe-search value "1" to "4" marks the gallery
                            // sensitive; otherwise the profile flag is kept.
                            isSensitive = isSensitiveContent(finalData);
                        }

                        // Set again so the gallery picks up the appended URLs, even when finalData
                        // was null.
                        imageGallery.setImageUrls(imageUrls);

                        if (isSensitive) {
                            onStartSensitiveContent();
                        }
                    }

                    @Override
                    public void onLoadError(String error) {
                    }

                    @Override
                    public void onNoDataFound() {

                    }
                });
    }

    private void openImageViewer(int position) {
        List<String> imageUrls = imageGallery.getImageUrls();

        if (!imageUrls.isEmpty()) {
            imageViewer = new StfalconImageViewer.Builder<>(this, imageUrls, (imageView, imageUrl) -> {
                Glide.with(this)
                        .load(imageUrl)
                        .fitCenter()
                        .into(imageView);
            })
                    .withStartPosition(position)
                    .withHiddenStatusBar(false)
                    .withBackgroundColor(getResources().getColor(R.color.black))
                    .withDismissListener(() -> {
                        imageViewer = null;
                    }).show();
        }
    }

    @Override
    public void executeProcess(DataManager.ConsumptionType consumptionType) {
        String message = getResources().getString(R.string.call_info).replace("#coins#",
                String.valueOf(AppConstants.VIDEO_AND_VOICE_CALL_COST));
        switch (consumptionType) {
            case VIDEO_CALL:
                showAlertDialog((dialog, which) -> onOpenCallVideoActivity(), message);
                break;
            case VOICE_CALL:
                showAlertDialog((dialog, which) -> onOpenVoiceActivity(), message);
                break;
        }
    }

    @Override
    public void onCallBackConsumptionForSocial(String type, boolean status) {
        if (status) {
            switch (type) {
                case "wp":
                    if (otherIsPhoneVisibility == 1) {
                        openWhatsappContact(otherPhoneNumber);
                    } else {
                        secretWhatsappAccount();
                    }
                    break;
                case "fb":
                    openFacebookContact(CommonUtils.getFacebookAccountName(otherAccounts));
                    break;
                case "in":
                    openInstagramContact(CommonUtils.getInstagramAccountName(otherAccounts));
                    break;
            }
        } else {
            showAlertDialog((dialog, which) -> openInAppPurchaseActivity(),
                    R.string.buy_communication_package);
        }
    }

    @Override
    public void openDialogCoinsRequired() {
        showAlertDialog(
                (dialog, which) -> {
                    startActivity(InAppPurchaseActivity.getStartIntent(this));
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                },
                R.string.buy_text,
                (dialog, which) -> {
                },
                R.string.cancel,
                R.string.error_insufficient_coins_common);
    }

    /**
     * The call screen gets id, name and photo, the photo under "userProfilePhoto";
     * onOpenCallVideoActivity below passes the same extras.
     */
    private void onOpenVoiceActivity() {
        Intent intent = CallVoiceActivity.getStartIntent(this);
        intent.putExtra("userId", otherUserId);
        intent.putExtra("username", otherUserName);
        intent.putExtra("userProfilePhoto", otherProfileImage);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    private void onOpenCallVideoActivity() {
        Intent intent = CallVideoActivity.getStartIntent(this);
        intent.putExtra("userId", otherUserId);
        intent.putExtra("username", otherUserName);
        intent.putExtra("userProfilePhoto", otherProfileImage);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    @Override
    public void showDailyLimitFull() {
        showAlertDialog(
                (dialog, which) -> {
                    startActivity(SubsPurchaseActivity.getStartIntent(this));
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                },
                R.string.buy_premium_love_game);
    }

    @Override
    public void insufficientBalance(DataManager.ConsumptionType consumptionType) {
        switch (consumptionType) {
            case VIDEO_CALL:
            case VOICE_CALL:
                showAlertDialog((dialog, which) -> openInAppPurchaseActivity(), R.string.buy_token_package);
                break;
            case SOCIAL:
                showAlertDialog((dialog, which) -> openInAppPurchaseActivity(),
                        R.string.buy_communication_package);
                break;
        }
    }

    /**
     * Opens the web send link with the number appended as given; any launch failure is only
     * logged.
     */
    private void openWhatsappContact(String number) {
        try {
            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + number);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the Instagram app first through setPackage. If the app isn't installed, startActivity
     * throws ActivityNotFoundException and the plain web profile opens instead; an empty name
     * shows the not-found dialog.
     */
    private void openInstagramContact(String url) {
        if (!url.isEmpty()) {
            Uri uri = Uri.parse("http://instagram.com/_u/" + url);
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

            likeIng.setPackage("com.instagram.android");

            try {
                startActivity(likeIng);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/" + url)));
            }
        } else {
            notFoundAccount();
        }
    }

    private void openFacebookContact(String url) {
        if (!url.isEmpty()) {
            PackageManager packageManager = getPackageManager();
            try {
                packageManager.getPackageInfo("com.facebook.katana", 0);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + url));
                startActivity(intent);
            } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/" + url)));
            }
        } else {
            notFoundAccount();
        }
    }

    private void openInAppPurchaseActivity() {
        startActivity(InAppPurchaseActivity.getStartIntent(this));
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    private void secretWhatsappAccount() {
        showAlertDialog((dialog, which) -> dialog.dismiss(), R.string.user_phone_number_secret);
    }

    private void notFoundAccount() {
        showAlertDialog((dialog, which) -> dialog.dismiss(), R.string.not_found_account);
    }

    @Override
    protected void onDestroy() {
        if (imageViewer != null) {
            imageViewer.dismiss();
        }
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Sets the flag first so later taps and the back result see the locked state. Hides name,
     * city, kiss, action and contact views and shows the blocked notice; blur and scroll lock
     * apply only when the gallery already has images.
     */
    private void onHandleUserProfileLocked() {
        otherIsBlocked = true;
        userNameTxt.setText("");
        cityTxt.setText("");
        userKissing.setVisibility(View.GONE);
        toolbarTitle.setText("");
        blockedText.setText(R.string.profile_blocked);
        blockUser.setText(R.string.delete_blocking_text);
        aboutTxt.setText(R.string.profile_blocked);
        buttonsView.setVisibility(View.GONE);
        contactView.setVisibility(View.GONE);
        blockedView.setVisibility(View.VISIBLE);
        if (imageGallery.hasImages()) {
            imageGallery.applyBlurToCurrentImage();
            imageGallery.setScrollEnabled(false);
        }
    }

    /**
     * Restores the texts from the cached fields as they are, without the camel-case and age
     * formatting setUp uses, and puts the name in the toolbar.
     */
    private void onHandleUserProfileUnLocked() {
        otherIsBlocked = false;
        userNameTxt.setText(otherUserName);
        cityTxt.setText(otherCity);
        userKissing.setVisibility(View.VISIBLE);
        toolbarTitle.setText(otherUserName);
        blockUser.setText(R.string.block_this_member);
        aboutTxt.setText(otherAbout);
        buttonsView.setVisibility(View.VISIBLE);
        contactView.setVisibility(View.VISIBLE);
        blockedView.setVisibility(View.GONE);
        if (imageGallery.hasImages()) {
            imageGallery.removeBlurFromCurrentImage();
            imageGallery.setScrollEnabled(true);
        }
    }

    /**
     * Reuses the blocked notice view with the sensitive-profile text.
     */
    private void onHandleActiveSensitiveContent() {
        blockedText.setText(R.string.sensitive_profile);
        blockedView.setVisibility(View.VISIBLE);
    }

    /**
     * Clears both sensitive flags, so the next gallery tap opens the zoom screen.
     */
    private void onHandleActiveSensitiveContentUnLocked() {
        isSensitive = false;
        otherIsSensitiveProfile = false;
        blockedView.setVisibility(View.GONE);
        imageGallery.removeBlurFromCurrentImage();
        imageGallery.setScrollEnabled(true);
    }

    /**
     * Shows the notice first, then blurs and freezes scrolling on the current image.
     */
    private void onStartSensitiveContent() {
        onHandleActiveSensitiveContent();
        imageGallery.applyBlurToCurrentImage();
        imageGallery.setScrollEnabled(false);
    }

    /**
     * Returns true at the first item whose safe-search value is "1" to "4", also setting
     * isSensitive. Values such as "0" fall through, and when none match the profile flag decides.
     */
    private boolean isSensitiveContent(List<GalleryResponse.Data> finalData) {
        for (GalleryResponse.Data imageData : finalData) {
            switch (imageData.getSafeSearchType()) {
                case "1":
                case "2":
                case "3":
                case "4":
                    isSensitive = true;
                    return true;
            }
        }
        return otherIsSensitiveProfile;
    }

    @Override
    public void authorizationSuccessful(String type) {
        super.authorizationSuccessful(type);
        CHANGED_AUTH = 1;
        switch (type) {
            case "doGalleryApiCall":
                mPresenter.onHandleGalleryData(otherUserId);
                break;
            case "doSetFriendShipApiCall":
                mPresenter.onHandleRequestFriendShip(otherUserId, lastFriendShipStatus);
                break;
            case "doSetKissingApiCall":
                mPresenter.sendKissToUser(otherUserId);
                break;
            case "doSetUserBlockApiCall":
                mPresenter.onHandleBlockUser(otherUserId);
                break;
            case "doSetUserReportApiCall":
                mPresenter.onHandleUserComplaint(lastComplaint, otherUserId);
                break;
            case "doSetDeleteUserBlockApiCall":
                mPresenter.onHandleDeleteBlockUser(otherUserId);
                break;
            case "doGetMyPurchaseHistoryApiCall":
                mPresenter.onHandleInAppProductBalance(DataManager.ConsumptionType.VOICE_CALL);
                break;
        }
    }
}
