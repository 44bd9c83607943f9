/*
 * Hosts the main screen: a bottom navigation bar tied to a NavController, whose chat tab carries
 * an unread-message badge and whose profile tab shows the user's photo. Dagger injects the
 * presenter and ButterKnife binds the views before the presenter is attached. The presenter then
 * calls back through the MainMvpView methods to set badges, show the discounted-product dialog and
 * open the accept-call screens named by the launch intent. On every resume it asks Google Play for
 * an immediate in-app update and connects the shared socket when a user id is stored. On creation
 * it also runs the notification-permission flow, which sends the push token to the server after a
 * plain grant.
 */
package com.evlaza.android.ui.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.MainApplication;
import com.evlaza.android.R;
import com.evlaza.android.service.onesignal.notificationBuilder.NotificationReceiverReject;
import com.evlaza.android.service.socket.SocketManager;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoActivity;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.ui.dialog.DiscountedProductDialog;
import com.evlaza.android.ui.dialog.RegisterSecondStepDialog;
import com.evlaza.android.ui.fragment.chat.BottomNavMessageBadgeViewModel;
import com.evlaza.android.utils.NotificationPermissionHelper;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.Task;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainMvpView {

    private static final String TAG = "MainActivity";

    /**
     * Set by the Dagger members injector during onCreate; it is null until
     * getActivityComponent().inject runs, so nothing may use it earlier.
     */
    @Inject
    MainMvpPresenter<MainMvpView> mPresenter;

    /**
     * Bound by ButterKnife.bind in onCreate; its menu item ids must match navigation destination
     * ids for NavigationUI to switch tabs.
     */
    @BindView(R.id.nav_view)
    BottomNavigationView mNavigationView;

    /**
     * Activity-scoped view model; the observer in setUp reacts to its operations, and the
     * non-message counts from the presenter are stored in it.
     */
    private BottomNavMessageBadgeViewModel badgeViewModel;
    private NavController navController;

    private static final int MY_REQUEST_CODE = 100;

    /**
     * Taken from MainApplication rather than created here; onDestroy does not disconnect it.
     */
    private SocketManager socketManager;
    private NotificationPermissionHelper notificationPermissionHelper;

    /**
     * Builds an explicit intent with no extras; the type, channelId, callToken and
     * withRegistration values read later must be added by the caller.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Static, so one callback serves every MainActivity instance and stays registered until
     * setCallBack replaces it.
     */
    private static ResultCallback resultCallback;
    private DiscountedProductDialog discountedProductDialog;
    private AppEventsLogger logger;
    private RegisterSecondStepDialog registerSecondStepDialog;
    private RegisterSecondStepDialog.RegisterSecondStepModel registerSecondStepModel;


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds views and before setUp looks up the
        // navigation host fragment.
        setContentView(R.layout.activity_main);

        setupEdgeToEdge();
        // Injection has to come before onAttach and setUp, which both use mPresenter.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);

        // Both fields are assigned before setUp, whose badge observer subscribes to
        // badgeViewModel.
        socketManager = ((MainApplication) getApplication()).getSocketManager();
        badgeViewModel = new ViewModelProvider(this).get(BottomNavMessageBadgeViewModel.class);

        setUp();
        checkForAppUpdate();

        // Registered during onCreate as the activity-result API requires; the callback only reads
        // the result code and takes no action on it.
        updateLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                result -> result.getResultCode());

        // Bildirim yardımcısını başlat
        notificationPermissionHelper = new NotificationPermissionHelper(this);

        // Bildirim iznini iste
        requestNotificationPermission();

    }

    /**
     * Logs a fixed purchase of 17.99 in TRY, with sample order and item parameters, to the
     * Facebook app-events logger. If Currency.getInstance rejects the code with
     * IllegalArgumentException, the same amount and parameters go through logEvent under the
     * standard purchase event name instead.
     */
    private void sendTestEvent() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        Bundle params = new Bundle();
        params.putString("fb_currency", "TRY");
        params.putString("fb_content_type", "product");
        params.putString("fb_content_id", "[\"1234\", \"5678\"]");
        params.putInt("fb_num_items", 1);
        params.putString("order_id", "ORDER_12345");
        params.putString("payment_method", "credit_card");

        try {
            java.math.BigDecimal amount = java.math.BigDecimal.valueOf(17.99);
            java.util.Currency currency = java.util.Currency.getInstance("TRY");
            logger.logPurchase(amount, currency, params);
            android.util.Log.d("FB_EVENT", "Purchase event sent with logPurchase method");
        } catch (IllegalArgumentException e) {
            android.util.Log.e("FB_EVENT", "TRY currency not supported, using logEvent instead");
            logger.logEvent("fb_mobile_purchase", 17.99, params);
        }
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Only delegates to the platform; the screen's layout comes from setContentView.
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume () {
        super.onResume();

        // Runs on every resume, so coming back from the background checks for an update again and
        // reconnects a socket that is no longer connected.
        checkForAppUpdate();

        connectSocketIfNeeded();
    }

    /**
     * Calls connect only when the socket is neither connected nor connecting, so repeated resumes
     * do not start it twice. A null, empty or whitespace-only user id counts as logged out and
     * leaves the socket alone.
     */
    private void connectSocketIfNeeded () {
        // When MainApplication gives no socket manager, the method only logs.
        if (socketManager == null) {
            Log.w(TAG, "Managers not available");
            return;
        }

        if (!socketManager.isConnected() && !socketManager.isConnecting()) {
            String userId = mPresenter.getUserId();
            if (userId != null && !userId.trim().isEmpty()) {
                Log.d(TAG, "User logged in: " + userId + ", connecting socket");
                socketManager.connect();
            } else {
                Log.d(TAG, "No user logged in, skipping socket connection");
            }
        } else {
            Log.d(TAG, "Socket already connected/connecting");
        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();

        Log.d(TAG, "Activity destroyed - cleaning up");
    }

    @Override
    protected void setUp () {

        // Finds the NavController from the nav host fragment in activity_main, so the layout must
        // already be set.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(mNavigationView, navController);

        mPresenter.onHandleMenuProfileImage(this);
        onUpdateNotification();

        // Clearing the tint list shows icons in their own colors, which keeps the round profile
        // photo set by getMenuProfileImage from being tinted.
        mNavigationView.setItemIconTintList(null);

        // The launch intent's type, channelId and callToken decide whether the presenter opens a
        // call screen; only a type of call-video or call-voice does anything.
        String getType = getIntentStringData("type");
        String getChannelId = getIntentStringData("channelId");
        String getCallToken = getIntentStringData("callToken");

        mPresenter.onNotificationState(getType, getChannelId, getCallToken);

        // Increase adds one to whatever the chat badge shows, for example 4 becomes 5, without
        // asking the server. Refresh instead fetches all counts again through the presenter, which
        // sets the chat badge to the server's absolute number.
        Observer<BottomNavMessageBadgeViewModel.Operation> bottomNavMessageBadgeViewModelObserver = operation -> {

            if (operation == BottomNavMessageBadgeViewModel.Operation.Increase) {

                BadgeDrawable listMessageIcon = mNavigationView.getOrCreateBadge(R.id.ChatFragment);

                listMessageIcon.setVisible(true);
                listMessageIcon.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // Limits the badge text to three characters, so large counts are shown shortened.
                listMessageIcon.setMaxCharacterCount(3);

                int getCurrentBadgeCount = listMessageIcon.getNumber();
                listMessageIcon.setNumber(getCurrentBadgeCount + 1);

            } else if (operation == BottomNavMessageBadgeViewModel.Operation.refresh) {

                mPresenter.onHandleNotificationBadgeUpdate();

            }
        };

        // The observer is tied to this activity's lifecycle and so stops with it.
        badgeViewModel.setBottomNavigationMessageBadgeCount().observe(this, bottomNavMessageBadgeViewModelObserver);

    }

    @Override
    public void getMenuProfileImage (Drawable img) {
        // Called by the presenter once Glide has loaded the circular profile photo; it replaces
        // the profile tab's icon.
        mNavigationView.getMenu().findItem(R.id.profileActivity).setIcon(img);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {

        // Every result is passed to the static callback, whatever its request code, before the
        // default handling runs.
        if (resultCallback!= null) {
            resultCallback.onActivityResultCallback(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets another screen receive this activity's onActivityResult calls after registering through
     * setCallBack.
     */
    public interface ResultCallback {
        void onActivityResultCallback (int requestCode, int resultCode, Intent data);
    }


    /**
     * Yeni bildirim izni isteme yöntemi
     */
    private void requestNotificationPermission () {
        // The helper reports one of four outcomes. Only a plain grant sends the push token to the
        // server, while the rationale dialog can call this method again.
        notificationPermissionHelper.requestNotificationPermission(new NotificationPermissionHelper.NotificationPermissionCallback() {
            @Override
            public void onPermissionGranted () {
                // İzin verildi - yapılacak işlemler
                mPresenter.onHandleUpdateToken();
                Log.i(TAG, "Bildirim izni verildi");
            }

            @Override
            public void onPermissionDenied () {
                // İzin reddedildi - kullanıcıya açıklama göster
                showPermissionRationale();
            }

            @Override
            public void onPermissionPermanentlyDenied () {
                // Kalıcı olarak reddedildi - ayarlara yönlendir
                showSettingsDialog();
            }

            @Override
            public void onPermissionFirstGranted () {
                // İzin ilk kez verildiğinde dialog göster
                showPermissionGrantedDialog();
            }
        });
    }

    /**
     * Ayarlara yönlendiren dialog
     */
    private void showSettingsDialog () {
        // Shown after a permanent denial, when asking again cannot bring up the system prompt; the
        // positive button opens the notification settings and cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Bildirim İzni")
                .setMessage("Bildirimleri almak için ayarlardan izin vermeniz gerekiyor. Ayarlara gitmek ister misin?")
                .setPositiveButton("Ayarlara Git", (dialog, which) -> NotificationPermissionHelper.openNotificationSettings(this))
                .setNegativeButton("İptal", null)
                .show();
    }

    /**
     * İzin açıklama dialog'u
     */
    private void showPermissionRationale () {
        // Android 13 (TIRAMISU) and later have a runtime notification permission that can be
        // requested again. Below that, notifications can only be turned back on from settings, so
        // the text and the button action both switch on the same version check.
        String message = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? "Önemli güncellemeler ve bildirimler almak için izin gereklidir. Tekrar deneyelim mi?"
                : "Bildirimler kapalı görünüyor. Ayarlardan açmak ister misin?";

        new AlertDialog.Builder(this)
                .setTitle("Bildirim İzni")
                .setMessage(message)
                .setPositiveButton(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "Tekrar İste" : "Ayarlara Git",
                        (dialog, which) -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Re-enters the same flow, so another denial can show this dialog
                                // again.
                                requestNotificationPermission();
                            } else {
                                NotificationPermissionHelper.openNotificationSettings(this);
                            }
                        })
                .setNegativeButton("Şimdi Değil", null)
                .show();
    }

    /**
     * İzin verildiğinde gösterilecek dialog
     */
    private void showPermissionGrantedDialog () {
        // Shown from onPermissionFirstGranted; that path shows only this dialog and does not send
        // the token.
        new AlertDialog.Builder(this)
                .setTitle("Bildirimler Aktif! 🎉")
                .setMessage("Artık önemli güncellemeler ve bildirimler alabileceksiniz.")
                .setPositiveButton("Tamam", null)
                .show();
    }




    /**
     * Replaces any earlier callback; passing null stops the forwarding in onActivityResult.
     */
    public static void setCallBack (ResultCallback mResultCallback) {
        resultCallback = mResultCallback;
    }


    /**
     * Null until onCreate registers it; checkForAppUpdate hands it to the update manager to start
     * the flow.
     */
    private ActivityResultLauncher<IntentSenderRequest> updateLauncher = null;
    @Override
    public void onHandleOpenAcceptCallVideo (String channelID, String callToken) {
        // Called by the presenter for type call-video. It passes the channel id and call token to
        // the accept screen under the same extra names this activity read them from.
        Intent KissActivity = AcceptCallVideoActivity.getStartIntent(MainActivity.this);
        KissActivity.putExtra("channelId", channelID);
        KissActivity.putExtra("callToken", callToken);

        // The accepted call's notification goes, as the call notification's accept action can't
        // clear it on Android 12 and later.
        NotificationReceiverReject.forceCleanupNotifications(this);
        startActivity(KissActivity);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    @Override
    public void onHandleOpenAcceptCallVoice (String channelID, String callToken) {
        // Same as the video path, including the notification cleanup, but opens the voice accept
        // screen for type call-voice.
        Intent KissActivity = AcceptCallVoiceActivity.getStartIntent(MainActivity.this);
        KissActivity.putExtra("channelId", channelID);
        KissActivity.putExtra("callToken", callToken);

        NotificationReceiverReject.forceCleanupNotifications(this);
        startActivity(KissActivity);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);

    }

    @Override
    public void setBadgeMessages (int getUnReadMessageCount) {

        // Sets the chat badge to the server's absolute count, replacing any local Increase steps.
        // Zero hides the badge and clears its number, so a later Increase starts again from zero.
        BadgeDrawable listMessageIcon = mNavigationView.getOrCreateBadge(R.id.ChatFragment);

        if (listMessageIcon != null) {
            if (getUnReadMessageCount != 0) {
                listMessageIcon.setVisible(true);
                listMessageIcon.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                listMessageIcon.setMaxCharacterCount(3);
                listMessageIcon.setNumber(getUnReadMessageCount);
            } else {
                listMessageIcon.setVisible(false);
                listMessageIcon.clearNumber();
            }
        }
    }

    @Override
    public void setBadgeNotifications (int getUnSeenOther) {
    }

    @Override
    public void onFragmentDetached (String tag) {
        super.onFragmentDetached(tag);
        // Removes the fragment with this tag at once. commitNow does not allow a back-stack entry,
        // hence disallowAddToBackStack. An unknown tag is ignored.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            fm
                    .beginTransaction()
                    .disallowAddToBackStack()
                    .remove(fragment)
                    .commitNow();
        }
    }

    @Override
    public void onHandleShowDiscountedProductDialog () {
        // The dialog appears only when the withRegistration value read from the intent is empty.
        // Each call builds a new dialog, and its buy action opens the special-offer purchase
        // screen.
        String getHasRegistration = getIntentStringData("withRegistration");
        if (getHasRegistration.isEmpty()) {
            discountedProductDialog = new DiscountedProductDialog(this);
            discountedProductDialog.setOnClickInAppBuy(this::onClickInAppBuy);
            discountedProductDialog.show();
        }
    }

    private void onClickInAppBuy () {
        startActivity(InAppPurchaseSpecialOneOfferActivity.getStartIntent(MainActivity.this));
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    @Override
    public void setBadgeVisitor (int getUnSeenVisitor) {
        // This count and the like, friendship and kiss counts are not put on a tab here; they are
        // stored in the shared view model.
        badgeViewModel.setNotificationVisit(getUnSeenVisitor);
    }

    @Override
    public void setBadgeLikes (int getUnSeenLikes) {
        badgeViewModel.setNotificationLike(getUnSeenLikes);
    }

    @Override
    public void setBadgeFriendship (int getUnSeenFriendship) {
        badgeViewModel.setNotificationFriendship(getUnSeenFriendship);
    }

    @Override
    public void setBadgeKiss (int getUnSeenKiss) {
        badgeViewModel.setNotificationKiss(getUnSeenKiss);
    }

    private void onUpdateNotification () {
        // Fetches the counts once during setUp. Unlike the refresh operation, this path can also
        // show the discounted-product dialog.
        mPresenter.onHandleNotificationBadge();
    }


    /**
     * Immediate in-app update kontrolü
     */
    private void checkForAppUpdate () {
        // A new manager is created on each check. Nothing happens when the task fails, when no
        // update is available, or when the immediate type is not allowed.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                    // Starts the full-screen immediate flow; its outcome arrives through
                    // updateLauncher, whose callback takes no action on it.
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                }

            }
        });
    }



    @Override
    public void authorizationSuccessful (String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
    }
}
