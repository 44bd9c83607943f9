/*
 * Activity-level injector: each overload fills the @Inject members of one screen or fragment from
 * ActivityModule plus what ApplicationComponent exposes. Dagger picks the overload by the
 * argument's compile-time type, so a screen's own fields are injected only when it calls inject
 * with its concrete type. Any @PerActivity binding is shared only among objects injected by the
 * same component instance.
 */
package com.evlaza.android.di.component;

import com.evlaza.android.di.PerActivity;
import com.evlaza.android.di.module.ActivityModule;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordActivity;
import com.evlaza.android.ui.activity.auth.login.LoginActivity;
import com.evlaza.android.ui.activity.auth.register.RegisterActivity;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoActivity;
import com.evlaza.android.ui.activity.call.video.call.CallVideoActivity;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceActivity;
import com.evlaza.android.ui.activity.call.voice.call.CallVoiceActivity;
import com.evlaza.android.ui.activity.chat.ChatRoomActivity;
import com.evlaza.android.ui.activity.drawer.help.HelpActivity;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextActivity;
import com.evlaza.android.ui.activity.drawer.main.DrawerActivity;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.report.ReportActivity;
import com.evlaza.android.ui.activity.drawer.setting.SettingsActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.activity.menu.friend.FriendActivity;
import com.evlaza.android.ui.activity.menu.kissme.KissActivity;
import com.evlaza.android.ui.activity.menu.like.LikeActivity;
import com.evlaza.android.ui.activity.menu.visit.VisitActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.activity.splash.SplashActivity;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity;
import com.evlaza.android.ui.activity.user.profile.ProfileActivity;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdateActivity;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateActivity;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateActivity;
import com.evlaza.android.ui.activity.user.update.city.CityUpdateActivity;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdateActivity;
import com.evlaza.android.ui.activity.user.update.name.NameUpdateActivity;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateActivity;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateActivity;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenActivity;
import com.evlaza.android.ui.activity.user.zoom.ZoomActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.ui.fragment.chat.ChatFragment;
import com.evlaza.android.ui.fragment.feed.FeedFragment;
import com.evlaza.android.ui.fragment.lovegame.LoveGameFragment;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepFragment;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepFragment;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepFragment;
import com.evlaza.android.ui.main.MainActivity;

import dagger.Component;

/**
 * Only bindings that ApplicationComponent exposes as provision methods, namely the application
 * Context, the Application and the DataManager, are visible here; anything else from the
 * application module must be added to that interface first.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(BaseActivity baseActivity);

    void inject(MainActivity mainActivity);

    void inject(SplashActivity splashActivity);

    void inject(RegisterActivity registerActivity);

    void inject(LoginActivity loginActivity);

    void inject(ForgotPasswordActivity forgotPasswordActivity);

    void inject(RegisterZeroStepFragment zeroStepFragment);

    void inject(RegisterOneStepFragment oneStepFragment);

    void inject(RegisterTwoStepFragment twoStepFragment);

    void inject(DrawerActivity drawerActivity);

    void inject(ProfileActivity profileActivity);

    void inject(LoveGameFragment loveGameFragment);

    void inject(FeedFragment feedFragment);

    void inject(ChatFragment chatFragment);

    void inject(FriendActivity friendActivity);

    void inject(LikeActivity likeActivity);

    void inject(VisitActivity visitActivity);

    void inject(KissActivity kissActivity);

    void inject(ChatRoomActivity chatListActivity);

    void inject(OtherUserActivity otherUserActivity);

    void inject(ZoomActivity mediaPreviewActivity);

    void inject(CallVoiceActivity callVoiceActivity);

    void inject(AcceptCallVoiceActivity acceptCallVoiceActivity);

    void inject(CallVideoActivity callVideoActivity);

    void inject(AcceptCallVideoActivity acceptCallVideoActivity);

    void inject(VideoFullScreenActivity videoFullScreenActivity);

    /**
     * A new screen without an overload here still compiles when it passes itself as a
     * BaseActivity, but then only the base-class fields are filled.
     */
    void inject(PhoneUpdateActivity activity);

    void inject(CityUpdateActivity activity);

    void inject(NameUpdateActivity activity);

    void inject(AboutUpdateActivity activity);

    void inject(PasswordUpdateActivity activity);

    void inject(BirthdayUpdateActivity activity);

    void inject(GenderUpdateActivity activity);

    /**
     * Purchase, offer and order-success screens see the same DataManager as every other screen, as
     * long as their components are built on the same ApplicationComponent.
     */
    void inject(InAppPurchaseActivity activity);

    void inject(TransactionHistoryActivity activity);

    void inject(ReportActivity activity);

    void inject(SettingsActivity activity);

    void inject(HelpActivity activity);

    void inject(UserPolicyActivity activity);

    void inject(KVKKTextActivity activity);

    void inject(PrivacyActivity activity);

    void inject(InAppPurchaseSpecialOffersActivity activity);

    void inject(AccountsUpdateActivity activity);

    void inject(SubsPurchaseActivity activity);

    void inject(InAppPurchaseSpecialOneOfferActivity activity);

    void inject(InAppOrderSuccessActivity activity);

    void inject(SubsOrderSuccessActivity activity);
}
