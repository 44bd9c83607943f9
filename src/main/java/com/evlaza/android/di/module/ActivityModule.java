/*
 * Supplies Dagger bindings tied to one activity: the module wraps a single AppCompatActivity and
 * hands it out as the activity itself, as the @ApplicationContext-qualified Context, and as the
 * context for the adapters, layout managers and dialog it builds. Most methods bind a screen's
 * presenter interface to its concrete presenter, so views depend only on the interface while
 * Dagger builds the implementation. Presenter bindings carry @PerActivity, but the other providers
 * carry no scope here, so each injection runs them again and gets a fresh object. Because the
 * constructor needs the activity, the module instance must be handed to the component explicitly.
 */
package com.evlaza.android.di.module;

import android.content.Context;
import android.media.MediaRecorder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaza.android.di.ApplicationContext;
import com.evlaza.android.di.PerActivity;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordMvpPresenter;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordMvpView;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordPresenter;
import com.evlaza.android.ui.activity.auth.login.LoginMvpPresenter;
import com.evlaza.android.ui.activity.auth.login.LoginMvpView;
import com.evlaza.android.ui.activity.auth.login.LoginPresenter;
import com.evlaza.android.ui.activity.auth.register.RegisterMvpPresenter;
import com.evlaza.android.ui.activity.auth.register.RegisterMvpView;
import com.evlaza.android.ui.activity.auth.register.RegisterPresenter;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoMvpPresenter;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoMvpView;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoPresenter;
import com.evlaza.android.ui.activity.call.video.call.CallVideoMvpPresenter;
import com.evlaza.android.ui.activity.call.video.call.CallVideoMvpView;
import com.evlaza.android.ui.activity.call.video.call.CallVideoPresenter;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceMvpPresenter;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceMvpView;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoicePresenter;
import com.evlaza.android.ui.activity.call.voice.call.CallVoiceMvpPresenter;
import com.evlaza.android.ui.activity.call.voice.call.CallVoiceMvpView;
import com.evlaza.android.ui.activity.call.voice.call.CallVoicePresenter;
import com.evlaza.android.ui.activity.chat.ChatRoomAdapter;
import com.evlaza.android.ui.activity.chat.ChatRoomMvpPresenter;
import com.evlaza.android.ui.activity.chat.ChatRoomMvpView;
import com.evlaza.android.ui.activity.chat.ChatRoomPresenter;
import com.evlaza.android.ui.activity.drawer.help.HelpMvpPresenter;
import com.evlaza.android.ui.activity.drawer.help.HelpMvpView;
import com.evlaza.android.ui.activity.drawer.help.HelpPresenter;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextMvpPresenter;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextMvpView;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextPresenter;
import com.evlaza.android.ui.activity.drawer.main.DrawerMvpPresenter;
import com.evlaza.android.ui.activity.drawer.main.DrawerMvpView;
import com.evlaza.android.ui.activity.drawer.main.DrawerPresenter;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyMvpPresenter;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyMvpView;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyPresenter;
import com.evlaza.android.ui.activity.drawer.report.ReportMvpPresenter;
import com.evlaza.android.ui.activity.drawer.report.ReportMvpView;
import com.evlaza.android.ui.activity.drawer.report.ReportPresenter;
import com.evlaza.android.ui.activity.drawer.setting.SettingsMvpPresenter;
import com.evlaza.android.ui.activity.drawer.setting.SettingsMvpView;
import com.evlaza.android.ui.activity.drawer.setting.SettingsPresenter;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyMvpPresenter;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyMvpView;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyPresenter;
import com.evlaza.android.ui.activity.menu.friend.FriendMvpPresenter;
import com.evlaza.android.ui.activity.menu.friend.FriendMvpView;
import com.evlaza.android.ui.activity.menu.friend.FriendPresenter;
import com.evlaza.android.ui.activity.menu.friend.FriendShipAdapter;
import com.evlaza.android.ui.activity.menu.kissme.KissMvpPresenter;
import com.evlaza.android.ui.activity.menu.kissme.KissMvpView;
import com.evlaza.android.ui.activity.menu.kissme.KissPresenter;
import com.evlaza.android.ui.activity.menu.like.LikeMvpPresenter;
import com.evlaza.android.ui.activity.menu.like.LikeMvpView;
import com.evlaza.android.ui.activity.menu.like.LikePresenter;
import com.evlaza.android.ui.activity.menu.visit.VisitMvpPresenter;
import com.evlaza.android.ui.activity.menu.visit.VisitMvpView;
import com.evlaza.android.ui.activity.menu.visit.VisitPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.subsOrderSuccessMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.subsOrderSuccessPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryAdapter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseAdapter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchasePresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchasePresenter;
import com.evlaza.android.ui.activity.splash.SplashMvpPresenter;
import com.evlaza.android.ui.activity.splash.SplashMvpView;
import com.evlaza.android.ui.activity.splash.SplashPresenter;
import com.evlaza.android.ui.activity.user.otherUser.GalleryAdapter;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserMvpPresenter;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserMvpView;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserPresenter;
import com.evlaza.android.ui.activity.user.profile.ProfileMvpPresenter;
import com.evlaza.android.ui.activity.user.profile.ProfileMvpView;
import com.evlaza.android.ui.activity.user.profile.ProfilePresenter;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.city.CityUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.city.CityUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.city.CityUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.name.NameUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.name.NameUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.name.NameUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdatePresenter;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenMvpPresenter;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenMvpView;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenPresenter;
import com.evlaza.android.ui.activity.user.zoom.ZoomMvpPresenter;
import com.evlaza.android.ui.activity.user.zoom.ZoomMvpView;
import com.evlaza.android.ui.activity.user.zoom.ZoomPresenter;
import com.evlaza.android.ui.adapter.InteractionAdapter;
import com.evlaza.android.ui.adapter.PremiumSliderAdapter;
import com.evlaza.android.ui.adapter.StoryViewAdapter;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.ui.dialog.GiftSendBottomSheetDialog;
import com.evlaza.android.ui.fragment.chat.ChatAdapter;
import com.evlaza.android.ui.fragment.chat.ChatMvpPresenter;
import com.evlaza.android.ui.fragment.chat.ChatMvpView;
import com.evlaza.android.ui.fragment.chat.ChatPresenter;
import com.evlaza.android.ui.fragment.feed.FeedAdapter;
import com.evlaza.android.ui.fragment.feed.FeedMvpPresenter;
import com.evlaza.android.ui.fragment.feed.FeedMvpView;
import com.evlaza.android.ui.fragment.feed.FeedPresenter;
import com.evlaza.android.ui.fragment.lovegame.LoveGameMvpPresenter;
import com.evlaza.android.ui.fragment.lovegame.LoveGameMvpView;
import com.evlaza.android.ui.fragment.lovegame.LoveGamePresenter;
import com.evlaza.android.ui.fragment.lovegame.adapter.LoveGameAdapter;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepMvpPresenter;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepMvpView;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepPresenter;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepMvpPresenter;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepMvpView;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepPresenter;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepMvpPresenter;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepMvpView;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepPresenter;
import com.evlaza.android.ui.main.MainMvpPresenter;
import com.evlaza.android.ui.main.MainMvpView;
import com.evlaza.android.ui.main.MainPresenter;
import com.evlaza.android.utils.ReportBad;
import com.evlaza.android.utils.rx.AppSchedulerProvider;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * Dagger matches each provider by its return type, including generic arguments, plus any
 * qualifier. Method names play no role, and two providers yielding the same key in one component
 * fail at compile time.
 */
@Module
public class ActivityModule {

    /**
     * This is the only activity reference in the module, and every provider that needs a Context
     * reads it. It is assigned only in the constructor.
     */
    private AppCompatActivity mActivity;

    /**
     * Dagger cannot create this module itself because it has no no-argument constructor, so
     * whoever builds the component passes in an instance wrapping the current activity.
     */
    public ActivityModule(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @ApplicationContext
    @Provides
    Context provideContext() {
        return mActivity;
    }

    /**
     * Returns the same object as mActivity. Providers below that take an AppCompatActivity
     * parameter, such as the layout-manager ones, receive it through this binding.
     */
    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    /**
     * Unscoped, so each injection point receives its own container. Disposing one consumer's
     * container leaves the others untouched, and a disposed CompositeDisposable immediately
     * disposes anything added to it afterwards.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Builds a new AppSchedulerProvider per injection. Consumers see it only through the
     * SchedulerProvider interface, so this line alone chooses the implementation they get.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    /**
     * Dagger resolves the SplashPresenter parameter from its own binding and returns that object
     * typed as the interface. A request whose generic view type differs from SplashMvpView would
     * not match this key.
     */
    @PerActivity
    @Provides
    SplashMvpPresenter<SplashMvpView> provideSplashPresenter(
            SplashPresenter<SplashMvpView> presenter) {
        return presenter;
    }

    /**
     * The adapter starts over an empty ArrayList created here, so it holds no items until some are
     * supplied later. Each injection builds a separate adapter with its own list.
     */
    @Provides
    FeedAdapter provideFeedAdapter() {
        return new FeedAdapter(mActivity, new ArrayList<>());
    }

    /**
     * Built the same way as the feed adapter: the activity as context and a fresh empty list on
     * every injection.
     */
    @Provides
    StoryViewAdapter provideStoryViewAdapter() {
        return new StoryViewAdapter(mActivity, new ArrayList<>());
    }

    /**
     * A span count of 1 makes a single-column grid: items at positions 0, 1 and 2 each take a full
     * row, so it lays out like a vertical list unless span sizes are changed. The activity
     * parameter comes from provideActivity.
     */
    @Provides
    GridLayoutManager provideGridLayoutManager(AppCompatActivity activity) {
        return new GridLayoutManager(activity, 1);
    }

    /**
     * Each injection gets its own GalleryAdapter, bound to the activity and starting from an empty
     * list.
     */
    @Provides
    GalleryAdapter provideGalleryAdapter() {
        return new GalleryAdapter(mActivity, new ArrayList<>());
    }

    /**
     * This is the adapter from the chat fragment package, a different type from ChatRoomAdapter
     * below. Both start empty and are rebuilt on each injection.
     */
    @Provides
    ChatAdapter provideChatAdapter() {
        return new ChatAdapter(mActivity, new ArrayList<>());
    }

    /**
     * Being unscoped matters for RecyclerView: a LayoutManager instance can be attached to only
     * one RecyclerView, so each list needs the new instance this method returns. The default
     * orientation is vertical and not reversed.
     */
    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity);
    }

    /**
     * Shared adapter from the ui.adapter package, created on each injection with the activity and
     * an empty list.
     */
    @Provides
    InteractionAdapter provideInteractionAdapter() {
        return new InteractionAdapter(mActivity, new ArrayList<>());
    }

    /**
     * Unlike the other adapters here, it is built without the activity and without an initial
     * list.
     */
    @Provides
    PremiumSliderAdapter providePremiumSliderAdapter() {
        return new PremiumSliderAdapter();
    }


    /**
     * Binds the love-game fragment's presenter; its LoveGameAdapter is provided separately just
     * below.
     */
    @PerActivity
    @Provides
    LoveGameMvpPresenter<LoveGameMvpView> provideLoveGamePresenter(
            LoveGamePresenter<LoveGameMvpView> presenter) {
        return presenter;
    }

    /**
     * A fresh adapter is built per injection, so two classes that both inject LoveGameAdapter
     * would hold different instances with separate lists.
     */
    @Provides
    LoveGameAdapter provideLoveGameAdapter() {
        return new LoveGameAdapter(mActivity, new ArrayList<>());
    }

    /**
     * MainPresenter is resolved by Dagger and handed back as MainMvpPresenter, so code that
     * injects the interface never names the concrete class.
     */
    @PerActivity
    @Provides
    MainMvpPresenter<MainMvpView> provideMainPresenter(
            MainPresenter<MainMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the activity-level chat room presenter; its list adapter comes from the unscoped
     * provider right after.
     */
    @PerActivity
    @Provides
    ChatRoomMvpPresenter<ChatRoomMvpView> provideChatRoomPresenter(
            ChatRoomPresenter<ChatRoomMvpView> presenter) {
        return presenter;
    }

    @Provides
    ChatRoomAdapter provideChatRoomAdapter() {
        return new ChatRoomAdapter(mActivity, new ArrayList<>());
    }


    /**
     * Binds the fragment chat presenter, a separate binding from the chat room presenter above.
     * The distinct interface types keep the two keys apart.
     */
    @PerActivity
    @Provides
    ChatMvpPresenter<ChatMvpView> provideChatPresenter(
            ChatPresenter<ChatMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    FeedMvpPresenter<FeedMvpView> provideFeedPresenter(
            FeedPresenter<FeedMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the other-user presenter; GalleryAdapter from the same package is provided above.
     */
    @PerActivity
    @Provides
    OtherUserMvpPresenter<OtherUserMvpView> provideOtherUserPresenter(
            OtherUserPresenter<OtherUserMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ZoomMvpPresenter<ZoomMvpView> provideZoomPresenter(
            ZoomPresenter<ZoomMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ProfileMvpPresenter<ProfileMvpView> provideProfilePresenter(
            ProfilePresenter<ProfileMvpView> presenter) {
        return presenter;
    }


    /**
     * The update presenters from here through the phone one all follow the same pattern. Each
     * concrete presenter is exposed only as its own Mvp interface, paired with its matching view
     * type.
     */
    @PerActivity
    @Provides
    AboutUpdateMvpPresenter<AboutUpdateMvpView> provideAboutUpdatePresenter(
            AboutUpdatePresenter<AboutUpdateMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    AccountsUpdateMvpPresenter<AccountsUpdateMvpView> provideAccountsUpdatePresenter(
            AccountsUpdatePresenter<AccountsUpdateMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    BirthdayUpdateMvpPresenter<BirthdayUpdateMvpView> provideBirthdayUpdatePresenter(
            BirthdayUpdatePresenter<BirthdayUpdateMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    CityUpdateMvpPresenter<CityUpdateMvpView> provideCityUpdatePresenter(
            CityUpdatePresenter<CityUpdateMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    GenderUpdateMvpPresenter<GenderUpdateMvpView> provideGenderUpdatePresenter(
            GenderUpdatePresenter<GenderUpdateMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    NameUpdateMvpPresenter<NameUpdateMvpView> provideNameUpdatePresenter(
            NameUpdatePresenter<NameUpdateMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    PasswordUpdateMvpPresenter<PasswordUpdateMvpView> providePasswordUpdatePresenter(
            PasswordUpdatePresenter<PasswordUpdateMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    PhoneUpdateMvpPresenter<PhoneUpdateMvpView> providePhoneUpdatePresenter(
            PhoneUpdatePresenter<PhoneUpdateMvpView> presenter) {
        return presenter;
    }

    /**
     * Login, forgot-password and register presenters are bound here. The three step presenters
     * that follow come from the fragment register package.
     */
    @PerActivity
    @Provides
    LoginMvpPresenter<LoginMvpView> provideLoginPresenter(
            LoginPresenter<LoginMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ForgotPasswordMvpPresenter<ForgotPasswordMvpView> provideForgotPasswordPresenter(
            ForgotPasswordPresenter<ForgotPasswordMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    RegisterMvpPresenter<RegisterMvpView> provideRegisterPresenter(
            RegisterPresenter<RegisterMvpView> presenter) {
        return presenter;
    }

    /**
     * The zero, one and two step presenters are distinct types and therefore distinct keys, so
     * each step gets its own presenter object rather than a shared one.
     */
    @PerActivity
    @Provides
    RegisterZeroStepMvpPresenter<RegisterZeroStepMvpView> provideRegisterZeroStepPresenter(
            RegisterZeroStepPresenter<RegisterZeroStepMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    RegisterOneStepMvpPresenter<RegisterOneStepMvpView> provideRegisterOneStepPresenter(
            RegisterOneStepPresenter<RegisterOneStepMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    RegisterTwoStepMvpPresenter<RegisterTwoStepMvpView> provideRegisterTwoStepPresenter(
            RegisterTwoStepPresenter<RegisterTwoStepMvpView> presenter) {
        return presenter;
    }

    /**
     * Adapter for the friend package, built on each injection with the activity and an empty list.
     */
    @Provides
    FriendShipAdapter provideFriendShipAdapter() {
        return new FriendShipAdapter(mActivity, new ArrayList<>());
    }

    @PerActivity
    @Provides
    FriendMvpPresenter<FriendMvpView> provideFriendPresenter(
            FriendPresenter<FriendMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    HelpMvpPresenter<HelpMvpView> provideHelpPresenter(
            HelpPresenter<HelpMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    SettingsMvpPresenter<SettingsMvpView> provideSettingsPresenter(
            SettingsPresenter<SettingsMvpView> presenter) {
        return presenter;
    }

    /**
     * The method name has no provide prefix, and this has no effect on injection. Dagger finds
     * this binding through the KVKKTextMvpPresenter return type.
     */
    @PerActivity
    @Provides
    KVKKTextMvpPresenter<KVKKTextMvpView> KVKKTextPresenter(
            KVKKTextPresenter<KVKKTextMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    PrivacyMvpPresenter<PrivacyMvpView> providePrivacyPresenter(
            PrivacyPresenter<PrivacyMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    UserPolicyMvpPresenter<UserPolicyMvpView> provideUserPolicyPresenter(
            UserPolicyPresenter<UserPolicyMvpView> presenter) {
        return presenter;
    }

    /**
     * The kiss, like and visit presenters in the menu package follow the same
     * interface-to-implementation binding.
     */
    @PerActivity
    @Provides
    KissMvpPresenter<KissMvpView> provideKissPresenter(
            KissPresenter<KissMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    LikeMvpPresenter<LikeMvpView> provideLikePresenter(
            LikePresenter<LikeMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    VisitMvpPresenter<VisitMvpView> provideVisitPresenter(
            VisitPresenter<VisitMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the drawer report presenter. It is a separate type from ReportBad, which is provided
     * below through its own factory method.
     */
    @PerActivity
    @Provides
    ReportMvpPresenter<ReportMvpView> provideReportPresenter(
            ReportPresenter<ReportMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    DrawerMvpPresenter<DrawerMvpView> provideDrawerPresenter(
            DrawerPresenter<DrawerMvpView> presenter) {
        return presenter;
    }

    /**
     * The method name differs from the class it returns. That makes no difference to injection,
     * because Dagger keys this binding on InAppPurchaseAdapter.
     */
    @Provides
    InAppPurchaseAdapter provideInAppTokenAdapter() {
        return new InAppPurchaseAdapter(mActivity, new ArrayList<>());
    }

    /**
     * Builds a fresh TransactionHistoryAdapter over an empty list on each injection.
     */
    @Provides
    TransactionHistoryAdapter provideMyPurchaseHistoryAdapter() {
        return new TransactionHistoryAdapter(mActivity, new ArrayList<>());
    }

    /**
     * Each injection gets a new MediaRecorder in its initial state. Callers set source, output
     * format, encoder and output file before prepare and start, and the recorder holds native
     * resources until release is called.
     */
    @Provides
    MediaRecorder provideMediaRecorder() {
        return new MediaRecorder();
    }

    /**
     * The dialog is constructed against this activity each time it is injected, so two injection
     * points never share one dialog instance.
     */
    @Provides
    GiftSendBottomSheetDialog provideGiftSendBottomSheetDialog() {
        return new GiftSendBottomSheetDialog(mActivity);
    }

    /**
     * Delegates to ReportBad.getInstance with the activity. Whether successive calls return one
     * shared object is decided inside that factory, since this provider adds no scope of its own.
     */
    @Provides
    ReportBad provideReportBad() {
        return ReportBad.getInstance(mActivity);
    }

    /**
     * Binds the presenter for the full-screen video package under user.video.
     */
    @PerActivity
    @Provides
    VideoFullScreenMvpPresenter<VideoFullScreenMvpView> provideVideoFullScreenPresenter(
            VideoFullScreenPresenter<VideoFullScreenMvpView> presenter) {
        return presenter;
    }

    /**
     * Placing a voice call and accepting one are bound as two different presenters. The video pair
     * below mirrors this split.
     */
    @PerActivity
    @Provides
    CallVoiceMvpPresenter<CallVoiceMvpView> provideCallVoiceMvpPresenter(
            CallVoicePresenter<CallVoiceMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    AcceptCallVoiceMvpPresenter<AcceptCallVoiceMvpView> provideAcceptCallVoiceMvpPresenter(
            AcceptCallVoicePresenter<AcceptCallVoiceMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    CallVideoMvpPresenter<CallVideoMvpView> provideCallVideoMvpPresenter(
            CallVideoPresenter<CallVideoMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    AcceptCallVideoMvpPresenter<AcceptCallVideoMvpView> provideAcceptCallVideoMvpPresenter(
            AcceptCallVideoPresenter<AcceptCallVideoMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the base presenter for BaseMvpView itself. A request must name exactly
     * BaseMvpPresenter<BaseMvpView> to match; the screen-specific keys above never resolve to this
     * object.
     */
    @PerActivity
    @Provides
    BaseMvpPresenter<BaseMvpView> provideBasePresenter(
            BasePresenter<BaseMvpView> presenter) {
        return presenter;
    }

    /**
     * The purchase bindings start here. Their provider names speak of tokens and paying while the
     * types are InAppPurchase ones, and only the types decide what gets injected.
     */
    @PerActivity
    @Provides
    InAppPurchaseMvpPresenter<InAppPurchaseMvpView> providePayInAppTokenPresenter(
            InAppPurchasePresenter<InAppPurchaseMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    TransactionHistoryMvpPresenter<TransactionHistoryMvpView> provideMyPurchaseHistoryPresenter(
            TransactionHistoryPresenter<TransactionHistoryMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    InAppOrderSuccessMvpPresenter<InAppOrderSuccessMvpView> provideInAppPurchasedPresenter(
            InAppOrderSuccessPresenter<InAppOrderSuccessMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    SubsPurchaseMvpPresenter<SubsPurchaseMvpView> providePayPresenter(
            SubsPurchasePresenter<SubsPurchaseMvpView> presenter) {
        return presenter;
    }

    /**
     * The interface and presenter class names begin in lowercase. The binding works the same way,
     * keyed on subsOrderSuccessMvpPresenter with SubsOrderSuccessMvpView.
     */
    @PerActivity
    @Provides
    subsOrderSuccessMvpPresenter<SubsOrderSuccessMvpView> providePurchasedPresenter(
            subsOrderSuccessPresenter<SubsOrderSuccessMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the single special offer presenter. The presenter for several offers follows as a
     * separate key.
     */
    @PerActivity
    @Provides
    InAppPurchaseSpecialOneOfferMvpPresenter<InAppPurchaseSpecialOneOfferMvpView> providePayInAppDiscountedTokenPresenter(
            InAppPurchaseSpecialOneOfferPresenter<InAppPurchaseSpecialOneOfferMvpView> presenter) {
        return presenter;
    }

    /**
     * The last binding in the module: the special-offers presenter, resolved from
     * InAppPurchaseSpecialOffersPresenter and exposed through its Mvp interface.
     */
    @PerActivity
    @Provides
    InAppPurchaseSpecialOffersMvpPresenter<InAppPurchaseSpecialOffersMvpView> providePayInAppAllDiscountedTokenPresenter(
            InAppPurchaseSpecialOffersPresenter<InAppPurchaseSpecialOffersMvpView> presenter) {
        return presenter;
    }

}
