/*
 * Wires every screen of the app to its presenter, and to the list adapters, dialogs and layout
 * managers it needs, using Dagger's runtime helpers. A caller builds a component through the
 * nested Builder, giving it an ActivityModule and an ApplicationComponent, then calls the matching
 * inject overload for each activity or fragment. The constructor only links provider objects
 * together in four initialize passes; no presenter exists until its first injection. Every
 * presenter provider draws on the same three inputs: the DataManager taken from the
 * ApplicationComponent, plus the scheduler provider and CompositeDisposable from the module. Each
 * presenter binding is memoized, so one component hands the same presenter to every screen of that
 * type.
 */
package com.evlaza.android.di.component;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.di.module.ActivityModule;
import com.evlaza.android.di.module.ActivityModule_KVKKTextPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideAboutUpdatePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideAcceptCallVideoMvpPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideAcceptCallVoiceMvpPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideAccountsUpdatePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideActivityFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideBasePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideBirthdayUpdatePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideCallVideoMvpPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideCallVoiceMvpPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideChatAdapterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideChatPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideChatRoomAdapterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideChatRoomPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideCityUpdatePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideDrawerPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideFeedAdapterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideFeedPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideForgotPasswordPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideFriendPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideFriendShipAdapterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideGalleryAdapterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideGenderUpdatePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideGiftSendBottomSheetDialogFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideGridLayoutManagerFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideHelpPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideInAppPurchasedPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideInAppTokenAdapterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideInteractionAdapterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideKissPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideLikePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideLinearLayoutManagerFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideLoginPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideLoveGameAdapterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideLoveGamePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideMainPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideMyPurchaseHistoryAdapterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideMyPurchaseHistoryPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideNameUpdatePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideOtherUserPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvidePasswordUpdatePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvidePayInAppAllDiscountedTokenPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvidePayInAppDiscountedTokenPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvidePayInAppTokenPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvidePayPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvidePhoneUpdatePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvidePremiumSliderAdapterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvidePrivacyPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideProfilePresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvidePurchasedPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideRegisterOneStepPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideRegisterPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideRegisterTwoStepPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideRegisterZeroStepPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideReportBadFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideReportPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideSettingsPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideSplashPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideStoryViewAdapterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideUserPolicyPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideVideoFullScreenPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideVisitPresenterFactory;
import com.evlaza.android.di.module.ActivityModule_ProvideZoomPresenterFactory;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordActivity;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordActivity_MembersInjector;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordMvpPresenter;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordMvpView;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordPresenter;
import com.evlaza.android.ui.activity.auth.forgotPassword.ForgotPasswordPresenter_Factory;
import com.evlaza.android.ui.activity.auth.login.LoginActivity;
import com.evlaza.android.ui.activity.auth.login.LoginActivity_MembersInjector;
import com.evlaza.android.ui.activity.auth.login.LoginMvpPresenter;
import com.evlaza.android.ui.activity.auth.login.LoginMvpView;
import com.evlaza.android.ui.activity.auth.login.LoginPresenter;
import com.evlaza.android.ui.activity.auth.login.LoginPresenter_Factory;
import com.evlaza.android.ui.activity.auth.register.RegisterActivity;
import com.evlaza.android.ui.activity.auth.register.RegisterActivity_MembersInjector;
import com.evlaza.android.ui.activity.auth.register.RegisterMvpPresenter;
import com.evlaza.android.ui.activity.auth.register.RegisterMvpView;
import com.evlaza.android.ui.activity.auth.register.RegisterPresenter;
import com.evlaza.android.ui.activity.auth.register.RegisterPresenter_Factory;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoActivity;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoActivity_MembersInjector;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoMvpPresenter;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoMvpView;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoPresenter;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoPresenter_Factory;
import com.evlaza.android.ui.activity.call.video.call.CallVideoActivity;
import com.evlaza.android.ui.activity.call.video.call.CallVideoActivity_MembersInjector;
import com.evlaza.android.ui.activity.call.video.call.CallVideoMvpPresenter;
import com.evlaza.android.ui.activity.call.video.call.CallVideoMvpView;
import com.evlaza.android.ui.activity.call.video.call.CallVideoPresenter;
import com.evlaza.android.ui.activity.call.video.call.CallVideoPresenter_Factory;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceActivity;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceActivity_MembersInjector;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceMvpPresenter;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceMvpView;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoicePresenter;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoicePresenter_Factory;
import com.evlaza.android.ui.activity.call.voice.call.CallVoiceActivity;
import com.evlaza.android.ui.activity.call.voice.call.CallVoiceActivity_MembersInjector;
import com.evlaza.android.ui.activity.call.voice.call.CallVoiceMvpPresenter;
import com.evlaza.android.ui.activity.call.voice.call.CallVoiceMvpView;
import com.evlaza.android.ui.activity.call.voice.call.CallVoicePresenter;
import com.evlaza.android.ui.activity.call.voice.call.CallVoicePresenter_Factory;
import com.evlaza.android.ui.activity.chat.ChatRoomActivity;
import com.evlaza.android.ui.activity.chat.ChatRoomActivity_MembersInjector;
import com.evlaza.android.ui.activity.chat.ChatRoomMvpPresenter;
import com.evlaza.android.ui.activity.chat.ChatRoomMvpView;
import com.evlaza.android.ui.activity.chat.ChatRoomPresenter;
import com.evlaza.android.ui.activity.chat.ChatRoomPresenter_Factory;
import com.evlaza.android.ui.activity.drawer.help.HelpActivity;
import com.evlaza.android.ui.activity.drawer.help.HelpActivity_MembersInjector;
import com.evlaza.android.ui.activity.drawer.help.HelpMvpPresenter;
import com.evlaza.android.ui.activity.drawer.help.HelpMvpView;
import com.evlaza.android.ui.activity.drawer.help.HelpPresenter;
import com.evlaza.android.ui.activity.drawer.help.HelpPresenter_Factory;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextActivity;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextActivity_MembersInjector;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextMvpPresenter;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextMvpView;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextPresenter;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextPresenter_Factory;
import com.evlaza.android.ui.activity.drawer.main.DrawerActivity;
import com.evlaza.android.ui.activity.drawer.main.DrawerActivity_MembersInjector;
import com.evlaza.android.ui.activity.drawer.main.DrawerMvpPresenter;
import com.evlaza.android.ui.activity.drawer.main.DrawerMvpView;
import com.evlaza.android.ui.activity.drawer.main.DrawerPresenter;
import com.evlaza.android.ui.activity.drawer.main.DrawerPresenter_Factory;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity_MembersInjector;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyMvpPresenter;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyMvpView;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyPresenter;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyPresenter_Factory;
import com.evlaza.android.ui.activity.drawer.report.ReportActivity;
import com.evlaza.android.ui.activity.drawer.report.ReportActivity_MembersInjector;
import com.evlaza.android.ui.activity.drawer.report.ReportMvpPresenter;
import com.evlaza.android.ui.activity.drawer.report.ReportMvpView;
import com.evlaza.android.ui.activity.drawer.report.ReportPresenter;
import com.evlaza.android.ui.activity.drawer.report.ReportPresenter_Factory;
import com.evlaza.android.ui.activity.drawer.setting.SettingsActivity;
import com.evlaza.android.ui.activity.drawer.setting.SettingsActivity_MembersInjector;
import com.evlaza.android.ui.activity.drawer.setting.SettingsMvpPresenter;
import com.evlaza.android.ui.activity.drawer.setting.SettingsMvpView;
import com.evlaza.android.ui.activity.drawer.setting.SettingsPresenter;
import com.evlaza.android.ui.activity.drawer.setting.SettingsPresenter_Factory;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity_MembersInjector;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyMvpPresenter;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyMvpView;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyPresenter;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyPresenter_Factory;
import com.evlaza.android.ui.activity.menu.friend.FriendActivity;
import com.evlaza.android.ui.activity.menu.friend.FriendActivity_MembersInjector;
import com.evlaza.android.ui.activity.menu.friend.FriendMvpPresenter;
import com.evlaza.android.ui.activity.menu.friend.FriendMvpView;
import com.evlaza.android.ui.activity.menu.friend.FriendPresenter;
import com.evlaza.android.ui.activity.menu.friend.FriendPresenter_Factory;
import com.evlaza.android.ui.activity.menu.kissme.KissActivity;
import com.evlaza.android.ui.activity.menu.kissme.KissActivity_MembersInjector;
import com.evlaza.android.ui.activity.menu.kissme.KissMvpPresenter;
import com.evlaza.android.ui.activity.menu.kissme.KissMvpView;
import com.evlaza.android.ui.activity.menu.kissme.KissPresenter;
import com.evlaza.android.ui.activity.menu.kissme.KissPresenter_Factory;
import com.evlaza.android.ui.activity.menu.like.LikeActivity;
import com.evlaza.android.ui.activity.menu.like.LikeActivity_MembersInjector;
import com.evlaza.android.ui.activity.menu.like.LikeMvpPresenter;
import com.evlaza.android.ui.activity.menu.like.LikeMvpView;
import com.evlaza.android.ui.activity.menu.like.LikePresenter;
import com.evlaza.android.ui.activity.menu.like.LikePresenter_Factory;
import com.evlaza.android.ui.activity.menu.visit.VisitActivity;
import com.evlaza.android.ui.activity.menu.visit.VisitActivity_MembersInjector;
import com.evlaza.android.ui.activity.menu.visit.VisitMvpPresenter;
import com.evlaza.android.ui.activity.menu.visit.VisitMvpView;
import com.evlaza.android.ui.activity.menu.visit.VisitPresenter;
import com.evlaza.android.ui.activity.menu.visit.VisitPresenter_Factory;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessActivity_MembersInjector;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessPresenter_Factory;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessActivity_MembersInjector;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.subsOrderSuccessMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.subsOrderSuccessPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.subsOrderSuccessPresenter_Factory;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryActivity_MembersInjector;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory.TransactionHistoryPresenter_Factory;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity_MembersInjector;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchasePresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchasePresenter_Factory;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersActivity_MembersInjector;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers.InAppPurchaseSpecialOffersPresenter_Factory;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferActivity_MembersInjector;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer.InAppPurchaseSpecialOneOfferPresenter_Factory;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity_MembersInjector;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseMvpPresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseMvpView;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchasePresenter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchasePresenter_Factory;
import com.evlaza.android.ui.activity.splash.SplashActivity;
import com.evlaza.android.ui.activity.splash.SplashActivity_MembersInjector;
import com.evlaza.android.ui.activity.splash.SplashMvpPresenter;
import com.evlaza.android.ui.activity.splash.SplashMvpView;
import com.evlaza.android.ui.activity.splash.SplashPresenter;
import com.evlaza.android.ui.activity.splash.SplashPresenter_Factory;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserMvpPresenter;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserMvpView;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserPresenter;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserPresenter_Factory;
import com.evlaza.android.ui.activity.user.profile.ProfileActivity;
import com.evlaza.android.ui.activity.user.profile.ProfileActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.profile.ProfileMvpPresenter;
import com.evlaza.android.ui.activity.user.profile.ProfileMvpView;
import com.evlaza.android.ui.activity.user.profile.ProfilePresenter;
import com.evlaza.android.ui.activity.user.profile.ProfilePresenter_Factory;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdateActivity;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdateActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdatePresenter_Factory;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateActivity;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdatePresenter_Factory;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateActivity;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdatePresenter_Factory;
import com.evlaza.android.ui.activity.user.update.city.CityUpdateActivity;
import com.evlaza.android.ui.activity.user.update.city.CityUpdateActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.update.city.CityUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.city.CityUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.city.CityUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.city.CityUpdatePresenter_Factory;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdateActivity;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdateActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdatePresenter_Factory;
import com.evlaza.android.ui.activity.user.update.name.NameUpdateActivity;
import com.evlaza.android.ui.activity.user.update.name.NameUpdateActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.update.name.NameUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.name.NameUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.name.NameUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.name.NameUpdatePresenter_Factory;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateActivity;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdatePresenter_Factory;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateActivity;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateMvpPresenter;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateMvpView;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdatePresenter;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdatePresenter_Factory;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenActivity;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenMvpPresenter;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenMvpView;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenPresenter;
import com.evlaza.android.ui.activity.user.video.VideoFullScreenPresenter_Factory;
import com.evlaza.android.ui.activity.user.zoom.ZoomActivity;
import com.evlaza.android.ui.activity.user.zoom.ZoomActivity_MembersInjector;
import com.evlaza.android.ui.activity.user.zoom.ZoomMvpPresenter;
import com.evlaza.android.ui.activity.user.zoom.ZoomMvpView;
import com.evlaza.android.ui.activity.user.zoom.ZoomPresenter;
import com.evlaza.android.ui.activity.user.zoom.ZoomPresenter_Factory;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.ui.base.BaseActivity_MembersInjector;
import com.evlaza.android.ui.base.BaseMvpPresenter;
import com.evlaza.android.ui.base.BaseMvpView;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.ui.base.BasePresenter_Factory;
import com.evlaza.android.ui.fragment.chat.ChatFragment;
import com.evlaza.android.ui.fragment.chat.ChatFragment_MembersInjector;
import com.evlaza.android.ui.fragment.chat.ChatMvpPresenter;
import com.evlaza.android.ui.fragment.chat.ChatMvpView;
import com.evlaza.android.ui.fragment.chat.ChatPresenter;
import com.evlaza.android.ui.fragment.chat.ChatPresenter_Factory;
import com.evlaza.android.ui.fragment.feed.FeedFragment;
import com.evlaza.android.ui.fragment.feed.FeedFragment_MembersInjector;
import com.evlaza.android.ui.fragment.feed.FeedMvpPresenter;
import com.evlaza.android.ui.fragment.feed.FeedMvpView;
import com.evlaza.android.ui.fragment.feed.FeedPresenter;
import com.evlaza.android.ui.fragment.feed.FeedPresenter_Factory;
import com.evlaza.android.ui.fragment.lovegame.LoveGameFragment;
import com.evlaza.android.ui.fragment.lovegame.LoveGameFragment_MembersInjector;
import com.evlaza.android.ui.fragment.lovegame.LoveGameMvpPresenter;
import com.evlaza.android.ui.fragment.lovegame.LoveGameMvpView;
import com.evlaza.android.ui.fragment.lovegame.LoveGamePresenter;
import com.evlaza.android.ui.fragment.lovegame.LoveGamePresenter_Factory;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepFragment;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepFragment_MembersInjector;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepMvpPresenter;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepMvpView;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepPresenter;
import com.evlaza.android.ui.fragment.register.registerOne.RegisterOneStepPresenter_Factory;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepFragment;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepFragment_MembersInjector;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepMvpPresenter;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepMvpView;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepPresenter;
import com.evlaza.android.ui.fragment.register.registerTwo.RegisterTwoStepPresenter_Factory;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepFragment;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepFragment_MembersInjector;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepMvpPresenter;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepMvpView;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepPresenter;
import com.evlaza.android.ui.fragment.register.registerZero.RegisterZeroStepPresenter_Factory;
import com.evlaza.android.ui.main.MainActivity;
import com.evlaza.android.ui.main.MainActivity_MembersInjector;
import com.evlaza.android.ui.main.MainMvpPresenter;
import com.evlaza.android.ui.main.MainMvpView;
import com.evlaza.android.ui.main.MainPresenter;
import com.evlaza.android.ui.main.MainPresenter_Factory;
import com.evlaza.android.utils.rx.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Entry point for building an ActivityComponent; callers never see the implementation class, only
 * the interface returned by Builder.build().
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent {

    /**
     * The private constructor means the class is never instantiated; the static builder() method
     * is the only way in.
     */
    private DaggerActivityComponent(){}

    /**
     * Returns a fresh Builder on each call, so two callers never share partially set state; each
     * Builder produces its own independent component.
     */
    public static Builder builder(){
        return new Builder();
    }

    /**
     * Collects the two dependencies the component cannot work without. Both setters must be called
     * before build(), in any order; a later call to the same setter replaces the earlier value.
     */
    public static final class Builder{
        /**
         * Holds the module that supplies the scheduler provider, the CompositeDisposable, the
         * interface-typed presenter bindings, and all adapters, dialogs and layout managers; it
         * stays null until activityModule(...) is called.
         */
        private ActivityModule activityModule;
        /**
         * Parent component whose only use in this file is getDataManager(); it stays null until
         * applicationComponent(...) is called.
         */
        private ApplicationComponent applicationComponent;

        private Builder(){}

        /**
         * Rejects null at once with a NullPointerException, so a bad argument fails here and not
         * later, deep inside some presenter's construction. Returns this so calls can be chained.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Same contract as the module setter: a null argument throws immediately, and a second
         * call overwrites the first. Returns this for chaining.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Each call creates a new ActivityComponentImpl, so a Builder used twice yields two
         * components with separate memoized presenters; a screen injected by one will not share
         * presenters with a screen injected by the other.
         */
        public ActivityComponent build(){
            // Throws IllegalStateException naming ActivityModule if activityModule(...) was never
            // called. Checking here stops a half-built component from existing at all.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            // The same requirement for the parent component. Without it, GetDataManagerProvider
            // would hold null and fail only when the first presenter is built.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            // Hands both dependencies to the constructor, which wires every provider before
            // returning. The caller gets only the ActivityComponent interface.
            return new ActivityComponentImpl(activityModule, applicationComponent);
        }
    }

    /**
     * Holds one provider field per binding and implements each inject overload by writing the
     * screen's fields through its MembersInjector. Presenter providers wrapped by DoubleCheck keep
     * their first result, so state lives in those wrappers for the component's lifetime.
     */
    private static final class ActivityComponentImpl implements ActivityComponent{
        private final ActivityComponentImpl activityComponentImpl = this;

        /**
         * Reads the DataManager from the parent component afresh on every get(); nothing in this
         * class caches it. Every raw presenter factory below receives this same provider object.
         */
        Provider<DataManager> getDataManagerProvider;

        /**
         * Built from the module's scheduler factory and not wrapped in DoubleCheck here, so each
         * presenter construction calls the module again. Whether the module reuses an instance is
         * decided there.
         */
        Provider<SchedulerProvider> provideSchedulerProvider;

        /**
         * Like the scheduler provider, this one is unwrapped: every presenter built by this
         * component calls the module method for its CompositeDisposable separately.
         */
        Provider<CompositeDisposable> provideCompositeDisposableProvider;

        /**
         * A raw factory: every get() constructs a new BasePresenter from the three shared
         * providers. In practice it is called only through the memoized wrapper below, so at most
         * once.
         */
        Provider<BasePresenter<BaseMvpView>> basePresenterProvider;

        /**
         * The memoized base presenter. All activity injections in this component, including
         * BaseActivity itself, receive this one instance in BaseActivity's presenter field, so its
         * state is shared by every screen injected here.
         */
        Provider<BaseMvpPresenter<BaseMvpView>> provideBasePresenterProvider;

        /**
         * Raw MainPresenter factory; like every presenter factory in this class it takes the
         * DataManager, scheduler and CompositeDisposable providers in that order.
         */
        Provider<MainPresenter<MainMvpView>> mainPresenterProvider;

        /**
         * Memoized MainMvpPresenter binding; two MainActivity instances injected by the same
         * component get the same presenter object.
         */
        Provider<MainMvpPresenter<MainMvpView>> provideMainPresenterProvider;

        Provider<SplashPresenter<SplashMvpView>> splashPresenterProvider;

        Provider<SplashMvpPresenter<SplashMvpView>> provideSplashPresenterProvider;

        Provider<LoginPresenter<LoginMvpView>> loginPresenterProvider;

        Provider<LoginMvpPresenter<LoginMvpView>> provideLoginPresenterProvider;

        Provider<FeedPresenter<FeedMvpView>> feedPresenterProvider;

        Provider<FeedMvpPresenter<FeedMvpView>> provideFeedPresenterProvider;

        Provider<RegisterOneStepPresenter<RegisterOneStepMvpView>> registerOneStepPresenterProvider;

        Provider<RegisterOneStepMvpPresenter<RegisterOneStepMvpView>> provideRegisterOneStepPresenterProvider;

        Provider<RegisterTwoStepPresenter<RegisterTwoStepMvpView>> registerTwoStepPresenterProvider;

        Provider<RegisterTwoStepMvpPresenter<RegisterTwoStepMvpView>> provideRegisterTwoStepPresenterProvider;

        Provider<RegisterPresenter<RegisterMvpView>> registerPresenterProvider;

        Provider<RegisterMvpPresenter<RegisterMvpView>> provideRegisterPresenterProvider;

        Provider<ChatPresenter<ChatMvpView>> chatPresenterProvider;

        Provider<ChatMvpPresenter<ChatMvpView>> provideChatPresenterProvider;

        Provider<FriendPresenter<FriendMvpView>> friendPresenterProvider;

        Provider<FriendMvpPresenter<FriendMvpView>> provideFriendPresenterProvider;

        Provider<LoveGamePresenter<LoveGameMvpView>> loveGamePresenterProvider;

        Provider<LoveGameMvpPresenter<LoveGameMvpView>> provideLoveGamePresenterProvider;

        Provider<ProfilePresenter<ProfileMvpView>> profilePresenterProvider;

        Provider<ProfileMvpPresenter<ProfileMvpView>> provideProfilePresenterProvider;

        Provider<KissPresenter<KissMvpView>> kissPresenterProvider;

        Provider<KissMvpPresenter<KissMvpView>> provideKissPresenterProvider;

        Provider<VisitPresenter<VisitMvpView>> visitPresenterProvider;

        Provider<VisitMvpPresenter<VisitMvpView>> provideVisitPresenterProvider;

        Provider<LikePresenter<LikeMvpView>> likePresenterProvider;

        Provider<LikeMvpPresenter<LikeMvpView>> provideLikePresenterProvider;

        Provider<DrawerPresenter<DrawerMvpView>> drawerPresenterProvider;

        Provider<DrawerMvpPresenter<DrawerMvpView>> provideDrawerPresenterProvider;

        Provider<HelpPresenter<HelpMvpView>> helpPresenterProvider;

        Provider<HelpMvpPresenter<HelpMvpView>> provideHelpPresenterProvider;

        Provider<PrivacyPresenter<PrivacyMvpView>> privacyPresenterProvider;

        Provider<PrivacyMvpPresenter<PrivacyMvpView>> providePrivacyPresenterProvider;

        Provider<ReportPresenter<ReportMvpView>> reportPresenterProvider;

        Provider<ReportMvpPresenter<ReportMvpView>> provideReportPresenterProvider;

        Provider<SettingsPresenter<SettingsMvpView>> settingsPresenterProvider;

        Provider<SettingsMvpPresenter<SettingsMvpView>> provideSettingsPresenterProvider;

        Provider<OtherUserPresenter<OtherUserMvpView>> otherUserPresenterProvider;

        Provider<OtherUserMvpPresenter<OtherUserMvpView>> provideOtherUserPresenterProvider;

        Provider<ForgotPasswordPresenter<ForgotPasswordMvpView>> forgotPasswordPresenterProvider;

        Provider<ForgotPasswordMvpPresenter<ForgotPasswordMvpView>> provideForgotPasswordPresenterProvider;

        Provider<AboutUpdatePresenter<AboutUpdateMvpView>> aboutUpdatePresenterProvider;

        Provider<AboutUpdateMvpPresenter<AboutUpdateMvpView>> provideAboutUpdatePresenterProvider;

        Provider<BirthdayUpdatePresenter<BirthdayUpdateMvpView>> birthdayUpdatePresenterProvider;

        Provider<BirthdayUpdateMvpPresenter<BirthdayUpdateMvpView>> provideBirthdayUpdatePresenterProvider;

        Provider<CityUpdatePresenter<CityUpdateMvpView>> cityUpdatePresenterProvider;

        Provider<CityUpdateMvpPresenter<CityUpdateMvpView>> provideCityUpdatePresenterProvider;

        Provider<GenderUpdatePresenter<GenderUpdateMvpView>> genderUpdatePresenterProvider;

        Provider<GenderUpdateMvpPresenter<GenderUpdateMvpView>> provideGenderUpdatePresenterProvider;

        Provider<PasswordUpdatePresenter<PasswordUpdateMvpView>> passwordUpdatePresenterProvider;

        Provider<PasswordUpdateMvpPresenter<PasswordUpdateMvpView>> providePasswordUpdatePresenterProvider;

        Provider<PhoneUpdatePresenter<PhoneUpdateMvpView>> phoneUpdatePresenterProvider;

        Provider<PhoneUpdateMvpPresenter<PhoneUpdateMvpView>> providePhoneUpdatePresenterProvider;

        Provider<ChatRoomPresenter<ChatRoomMvpView>> chatRoomPresenterProvider;

        Provider<ChatRoomMvpPresenter<ChatRoomMvpView>> provideChatRoomPresenterProvider;

        Provider<SubsPurchasePresenter<SubsPurchaseMvpView>> subsPurchasePresenterProvider;

        /**
         * Despite its name, this field holds the SubsPurchaseMvpPresenter binding; only
         * injectSubsPurchaseActivity reads it.
         */
        Provider<SubsPurchaseMvpPresenter<SubsPurchaseMvpView>> providePayPresenterProvider;

        Provider<ZoomPresenter<ZoomMvpView>> zoomPresenterProvider;

        Provider<ZoomMvpPresenter<ZoomMvpView>> provideZoomPresenterProvider;

        Provider<VideoFullScreenPresenter<VideoFullScreenMvpView>> videoFullScreenPresenterProvider;

        Provider<VideoFullScreenMvpPresenter<VideoFullScreenMvpView>> provideVideoFullScreenPresenterProvider;

        Provider<subsOrderSuccessPresenter<SubsOrderSuccessMvpView>> subsOrderSuccessPresenterProvider;

        /**
         * Holds the subsOrderSuccessMvpPresenter binding for SubsOrderSuccessActivity, even though
         * its name refers to a purchased presenter.
         */
        Provider<subsOrderSuccessMvpPresenter<SubsOrderSuccessMvpView>> providePurchasedPresenterProvider;

        Provider<NameUpdatePresenter<NameUpdateMvpView>> nameUpdatePresenterProvider;

        Provider<NameUpdateMvpPresenter<NameUpdateMvpView>> provideNameUpdatePresenterProvider;

        Provider<RegisterZeroStepPresenter<RegisterZeroStepMvpView>> registerZeroStepPresenterProvider;

        Provider<RegisterZeroStepMvpPresenter<RegisterZeroStepMvpView>> provideRegisterZeroStepPresenterProvider;

        Provider<AcceptCallVideoPresenter<AcceptCallVideoMvpView>> acceptCallVideoPresenterProvider;

        Provider<AcceptCallVideoMvpPresenter<AcceptCallVideoMvpView>> provideAcceptCallVideoMvpPresenterProvider;

        Provider<AcceptCallVoicePresenter<AcceptCallVoiceMvpView>> acceptCallVoicePresenterProvider;

        Provider<AcceptCallVoiceMvpPresenter<AcceptCallVoiceMvpView>> provideAcceptCallVoiceMvpPresenterProvider;

        Provider<CallVideoPresenter<CallVideoMvpView>> callVideoPresenterProvider;

        Provider<CallVideoMvpPresenter<CallVideoMvpView>> provideCallVideoMvpPresenterProvider;

        Provider<CallVoicePresenter<CallVoiceMvpView>> callVoicePresenterProvider;

        Provider<CallVoiceMvpPresenter<CallVoiceMvpView>> provideCallVoiceMvpPresenterProvider;

        Provider<UserPolicyPresenter<UserPolicyMvpView>> userPolicyPresenterProvider;

        Provider<UserPolicyMvpPresenter<UserPolicyMvpView>> provideUserPolicyPresenterProvider;

        Provider<AccountsUpdatePresenter<AccountsUpdateMvpView>> accountsUpdatePresenterProvider;

        Provider<AccountsUpdateMvpPresenter<AccountsUpdateMvpView>> provideAccountsUpdatePresenterProvider;

        Provider<InAppPurchasePresenter<InAppPurchaseMvpView>> inAppPurchasePresenterProvider;

        /**
         * Holds the InAppPurchaseMvpPresenter binding; InAppPurchaseActivity is its only consumer.
         */
        Provider<InAppPurchaseMvpPresenter<InAppPurchaseMvpView>> providePayInAppTokenPresenterProvider;

        Provider<InAppOrderSuccessPresenter<InAppOrderSuccessMvpView>> inAppOrderSuccessPresenterProvider;

        /**
         * Holds the InAppOrderSuccessMvpPresenter binding read by injectInAppOrderSuccessActivity.
         */
        Provider<InAppOrderSuccessMvpPresenter<InAppOrderSuccessMvpView>> provideInAppPurchasedPresenterProvider;

        Provider<InAppPurchaseSpecialOneOfferPresenter<InAppPurchaseSpecialOneOfferMvpView>> inAppPurchaseSpecialOneOfferPresenterProvider;

        /**
         * Holds the InAppPurchaseSpecialOneOfferMvpPresenter binding used only by the special
         * one-offer activity.
         */
        Provider<InAppPurchaseSpecialOneOfferMvpPresenter<InAppPurchaseSpecialOneOfferMvpView>> providePayInAppDiscountedTokenPresenterProvider;

        /**
         * The raw KVKKTextPresenter factory; its name differs from the memoized binding on the
         * next field only by the case of its first letter, so the two are easy to mix up when
         * editing.
         */
        Provider<KVKKTextPresenter<KVKKTextMvpView>> kVKKTextPresenterProvider;

        /**
         * The memoized KVKKTextMvpPresenter binding, with an upper-case first letter.
         * injectKVKKTextActivity must read this field and not the raw one above; the raw one would
         * build a new presenter on every call.
         */
        Provider<KVKKTextMvpPresenter<KVKKTextMvpView>> KVKKTextPresenterProvider;

        Provider<InAppPurchaseSpecialOffersPresenter<InAppPurchaseSpecialOffersMvpView>> inAppPurchaseSpecialOffersPresenterProvider;

        /**
         * Holds the InAppPurchaseSpecialOffersMvpPresenter binding, shared by every special-offers
         * activity injected here.
         */
        Provider<InAppPurchaseSpecialOffersMvpPresenter<InAppPurchaseSpecialOffersMvpView>> providePayInAppAllDiscountedTokenPresenterProvider;

        Provider<TransactionHistoryPresenter<TransactionHistoryMvpView>> transactionHistoryPresenterProvider;

        /**
         * Holds the TransactionHistoryMvpPresenter binding read by
         * injectTransactionHistoryActivity.
         */
        Provider<TransactionHistoryMvpPresenter<TransactionHistoryMvpView>> provideMyPurchaseHistoryPresenterProvider;

        /**
         * Kept after construction because the layout-manager helpers and the adapter and dialog
         * calls in the inject methods go to the module directly, outside the provider graph.
         */
        private final ActivityModule activityModule;

        /**
         * Stores the module first, then wires the graph; the ApplicationComponent is not stored on
         * this class and survives only inside GetDataManagerProvider.
         */
        ActivityComponentImpl(ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam){
            this.activityModule = activityModuleParam;

            // The four passes must run in this order. initialize sets the three shared providers
            // that every later factory captures. initialize2 sets birthdayUpdatePresenterProvider,
            // which initialize3 wraps first. Reordering them would hand null providers to
            // factories that are created only once.
            initialize(activityModuleParam, applicationComponentParam);
            initialize2(activityModuleParam, applicationComponentParam);
            initialize3(activityModuleParam, applicationComponentParam);
            initialize4(activityModuleParam, applicationComponentParam);
        }

        /**
         * Each call asks the module for the activity, then for a new grid layout manager bound to
         * it. Nothing here caches the result, so FeedFragment and each grid screen get a value
         * from their own call to the module.
         */
        GridLayoutManager gridLayoutManager(){
            return ActivityModule_ProvideGridLayoutManagerFactory.
                    provideGridLayoutManager(activityModule,
                            ActivityModule_ProvideActivityFactory.
                                    provideActivity(activityModule));
        }

        /**
         * Works the same way as gridLayoutManager, using the module's linear layout factory.
         * FeedFragment calls both helpers, so it receives one layout manager of each kind.
         */
        LinearLayoutManager linearLayoutManager(){
            return ActivityModule_ProvideLinearLayoutManagerFactory.
                    provideLinearLayoutManager(activityModule,
                            ActivityModule_ProvideActivityFactory.
                                    provideActivity(activityModule));
        }

        /**
         * First wiring pass. It creates the shared inputs and then the raw and memoized presenter
         * providers for main, splash, login, feed, the first two register steps, register, chat,
         * friend and love game.
         */
        private void initialize(final ActivityModule activityModuleParam,
                                final ApplicationComponent applicationComponentParam){
            // Must be assigned before any presenter factory is created, because each factory
            // captures the field's current value; a null captured here would surface only at the
            // first injection.
            this.getDataManagerProvider = new GetDataManagerProvider(applicationComponentParam);

            // The module's scheduler binding is wrapped in a factory here, not called. The module
            // method runs each time a presenter is built.
            this.provideSchedulerProvider =
                    ActivityModule_ProvideSchedulerProviderFactory.create(activityModuleParam);

            // Same pattern for the CompositeDisposable. Each presenter constructed later triggers
            // its own call to the module method.
            this.provideCompositeDisposableProvider =
                    ActivityModule_ProvideCompositeDisposableFactory.create(activityModuleParam);

            // Only wires the factory; the BasePresenter is built when provideBasePresenterProvider
            // is first read.
            this.basePresenterProvider =
                    BasePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            // DoubleCheck keeps the first result. The first BaseActivity-style injection triggers
            // this chain: the module factory pulls basePresenterProvider.get(), which reads the
            // DataManager from the parent component plus a scheduler and a disposable. Later
            // injections skip all of that.
            this.provideBasePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideBasePresenterFactory.
                            create(activityModuleParam, this.basePresenterProvider));

            // The pattern from here on repeats per screen: a raw factory built from the three
            // shared providers, then a DoubleCheck wrapper around the module's interface binding.
            this.mainPresenterProvider =
                    MainPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            // Memoized, so MainActivity's specific presenter is built once per component on first
            // use.
            this.provideMainPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideMainPresenterFactory.
                            create(activityModuleParam, this.mainPresenterProvider));

            this.splashPresenterProvider =
                    SplashPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideSplashPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideSplashPresenterFactory.
                            create(activityModuleParam, this.splashPresenterProvider));

            this.loginPresenterProvider =
                    LoginPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideLoginPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideLoginPresenterFactory.
                            create(activityModuleParam, this.loginPresenterProvider));

            this.feedPresenterProvider =
                    FeedPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideFeedPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideFeedPresenterFactory.
                            create(activityModuleParam, this.feedPresenterProvider));

            this.registerOneStepPresenterProvider =
                    RegisterOneStepPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideRegisterOneStepPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideRegisterOneStepPresenterFactory.
                            create(activityModuleParam, this.registerOneStepPresenterProvider));

            this.registerTwoStepPresenterProvider =
                    RegisterTwoStepPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideRegisterTwoStepPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideRegisterTwoStepPresenterFactory.
                            create(activityModuleParam, this.registerTwoStepPresenterProvider));

            this.registerPresenterProvider =
                    RegisterPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideRegisterPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideRegisterPresenterFactory.
                            create(activityModuleParam, this.registerPresenterProvider));

            // The chat list fragment's presenter factory. ChatRoomActivity uses a separate
            // ChatRoomPresenter wired in initialize3.
            this.chatPresenterProvider =
                    ChatPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideChatPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideChatPresenterFactory.
                            create(activityModuleParam, this.chatPresenterProvider));

            this.friendPresenterProvider =
                    FriendPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideFriendPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideFriendPresenterFactory.
                            create(activityModuleParam, this.friendPresenterProvider));

            // The love game fragment factory closes this pass; its memoized wrapper follows
            // immediately, because the wrapper captures this field's value.
            this.loveGamePresenterProvider =
                    LoveGamePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideLoveGamePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideLoveGamePresenterFactory.
                            create(activityModuleParam, this.loveGamePresenterProvider));
        }

        /**
         * Second wiring pass, covering profile, the menu screens, the drawer screens, other user,
         * forgot password, about update, and the raw birthday factory.
         */
        private void initialize2(final ActivityModule activityModuleParam,
                                 final ApplicationComponent applicationComponentParam){

            // Profile presenter factory, fed by the shared providers that initialize set, which is
            // why this pass runs second.
            this.profilePresenterProvider =
                    ProfilePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideProfilePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideProfilePresenterFactory.
                            create(activityModuleParam, this.profilePresenterProvider));

            this.kissPresenterProvider =
                    KissPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideKissPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideKissPresenterFactory.
                            create(activityModuleParam, this.kissPresenterProvider));

            this.visitPresenterProvider =
                    VisitPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideVisitPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideVisitPresenterFactory.
                            create(activityModuleParam, this.visitPresenterProvider));

            this.likePresenterProvider =
                    LikePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideLikePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideLikePresenterFactory.
                            create(activityModuleParam, this.likePresenterProvider));

            this.drawerPresenterProvider =
                    DrawerPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideDrawerPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideDrawerPresenterFactory.
                            create(activityModuleParam, this.drawerPresenterProvider));

            this.helpPresenterProvider =
                    HelpPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideHelpPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideHelpPresenterFactory.
                            create(activityModuleParam, this.helpPresenterProvider));

            this.privacyPresenterProvider =
                    PrivacyPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.providePrivacyPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvidePrivacyPresenterFactory.
                            create(activityModuleParam, this.privacyPresenterProvider));

            this.reportPresenterProvider =
                    ReportPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideReportPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideReportPresenterFactory.
                            create(activityModuleParam, this.reportPresenterProvider));

            this.settingsPresenterProvider =
                    SettingsPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideSettingsPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideSettingsPresenterFactory.
                            create(activityModuleParam, this.settingsPresenterProvider));

            this.otherUserPresenterProvider =
                    OtherUserPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideOtherUserPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideOtherUserPresenterFactory.
                            create(activityModuleParam, this.otherUserPresenterProvider));

            this.forgotPasswordPresenterProvider =
                    ForgotPasswordPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideForgotPasswordPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideForgotPasswordPresenterFactory.
                            create(activityModuleParam, this.forgotPasswordPresenterProvider));

            this.aboutUpdatePresenterProvider =
                    AboutUpdatePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideAboutUpdatePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideAboutUpdatePresenterFactory.
                            create(activityModuleParam, this.aboutUpdatePresenterProvider));

            // The raw birthday factory is set here, at the end of the pass, but wrapped only at
            // the start of initialize3. That split is why initialize2 must finish before
            // initialize3 begins.
            this.birthdayUpdatePresenterProvider =
                    BirthdayUpdatePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);
        }

        /**
         * Third wiring pass: the remaining profile-update screens, chat room, subscription
         * purchase and success, zoom, full-screen video, name update, register step zero, and
         * accepting a video call.
         */
        private void initialize3(final ActivityModule activityModuleParam,
                                 final ApplicationComponent applicationComponentParam){
            // Wraps the birthday factory created at the end of initialize2. If this ran earlier,
            // the module factory would capture a null provider, and the birthday screen's first
            // injection would fail.
            this.provideBirthdayUpdatePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideBirthdayUpdatePresenterFactory.
                            create(activityModuleParam, this.birthdayUpdatePresenterProvider));

            this.cityUpdatePresenterProvider =
                    CityUpdatePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideCityUpdatePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideCityUpdatePresenterFactory.
                            create(activityModuleParam, this.cityUpdatePresenterProvider));

            this.genderUpdatePresenterProvider =
                    GenderUpdatePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideGenderUpdatePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideGenderUpdatePresenterFactory.
                            create(activityModuleParam, this.genderUpdatePresenterProvider));

            this.passwordUpdatePresenterProvider =
                    PasswordUpdatePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.providePasswordUpdatePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvidePasswordUpdatePresenterFactory.
                            create(activityModuleParam, this.passwordUpdatePresenterProvider));

            this.phoneUpdatePresenterProvider =
                    PhoneUpdatePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.providePhoneUpdatePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvidePhoneUpdatePresenterFactory.
                            create(activityModuleParam, this.phoneUpdatePresenterProvider));

            this.chatRoomPresenterProvider =
                    ChatRoomPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideChatRoomPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideChatRoomPresenterFactory.
                            create(activityModuleParam, this.chatRoomPresenterProvider));

            // The subscription purchase presenter factory. Its memoized wrapper is stored under
            // the field named for a pay presenter.
            this.subsPurchasePresenterProvider =
                    SubsPurchasePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.providePayPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvidePayPresenterFactory.
                            create(activityModuleParam, this.subsPurchasePresenterProvider));

            this.zoomPresenterProvider =
                    ZoomPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideZoomPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideZoomPresenterFactory.
                            create(activityModuleParam, this.zoomPresenterProvider));

            this.videoFullScreenPresenterProvider =
                    VideoFullScreenPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideVideoFullScreenPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideVideoFullScreenPresenterFactory.
                            create(activityModuleParam, this.videoFullScreenPresenterProvider));

            // The factory for the lower-case subsOrderSuccessPresenter type, stored in the field
            // of the same name. Its wrapper is kept in providePurchasedPresenterProvider.
            this.subsOrderSuccessPresenterProvider =
                    subsOrderSuccessPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.providePurchasedPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvidePurchasedPresenterFactory.
                            create(activityModuleParam, this.subsOrderSuccessPresenterProvider));

            this.nameUpdatePresenterProvider =
                    NameUpdatePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideNameUpdatePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideNameUpdatePresenterFactory.
                            create(activityModuleParam, this.nameUpdatePresenterProvider));

            this.registerZeroStepPresenterProvider =
                    RegisterZeroStepPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideRegisterZeroStepPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideRegisterZeroStepPresenterFactory.
                            create(activityModuleParam, this.registerZeroStepPresenterProvider));

            this.acceptCallVideoPresenterProvider =
                    AcceptCallVideoPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            // Accepting a video call gets its own memoized presenter, separate from the one for
            // placing a video call, which initialize4 creates.
            this.provideAcceptCallVideoMvpPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideAcceptCallVideoMvpPresenterFactory.
                            create(activityModuleParam, this.acceptCallVideoPresenterProvider));

        }

        /**
         * Final wiring pass: accepting and placing voice and video calls, user policy, accounts
         * update, the in-app purchase screens, the KVKK text screen, and transaction history.
         */
        private void initialize4(final ActivityModule activityModuleParam,
                                 final ApplicationComponent applicationComponentParam){
            // Voice-call accept presenter factory, built from the same three shared providers as
            // every other screen.
            this.acceptCallVoicePresenterProvider =
                    AcceptCallVoicePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideAcceptCallVoiceMvpPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideAcceptCallVoiceMvpPresenterFactory.
                            create(activityModuleParam, this.acceptCallVoicePresenterProvider));

            // Presenter factory for placing a video call. It is distinct from
            // acceptCallVideoPresenterProvider, so the two screens never share a presenter.
            this.callVideoPresenterProvider =
                    CallVideoPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideCallVideoMvpPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideCallVideoMvpPresenterFactory.
                            create(activityModuleParam, this.callVideoPresenterProvider));

            this.callVoicePresenterProvider =
                    CallVoicePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideCallVoiceMvpPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideCallVoiceMvpPresenterFactory.
                            create(activityModuleParam, this.callVoicePresenterProvider));

            this.userPolicyPresenterProvider =
                    UserPolicyPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideUserPolicyPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideUserPolicyPresenterFactory.
                            create(activityModuleParam, this.userPolicyPresenterProvider));

            this.accountsUpdatePresenterProvider =
                    AccountsUpdatePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideAccountsUpdatePresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideAccountsUpdatePresenterFactory.
                            create(activityModuleParam, this.accountsUpdatePresenterProvider));

            // The in-app purchase factory; its wrapper goes into
            // providePayInAppTokenPresenterProvider.
            this.inAppPurchasePresenterProvider =
                    InAppPurchasePresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.providePayInAppTokenPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvidePayInAppTokenPresenterFactory.
                            create(activityModuleParam, this.inAppPurchasePresenterProvider));

            this.inAppOrderSuccessPresenterProvider =
                    InAppOrderSuccessPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideInAppPurchasedPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideInAppPurchasedPresenterFactory.
                            create(activityModuleParam, this.inAppOrderSuccessPresenterProvider));

            // The special one-offer factory; its wrapper is stored under the discounted-token
            // name.
            this.inAppPurchaseSpecialOneOfferPresenterProvider =
                    InAppPurchaseSpecialOneOfferPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.providePayInAppDiscountedTokenPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvidePayInAppDiscountedTokenPresenterFactory.
                            create(activityModuleParam, this.inAppPurchaseSpecialOneOfferPresenterProvider));

            this.kVKKTextPresenterProvider =
                    KVKKTextPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            // The module's factory here is named KVKKTextPresenterFactory without a Provide
            // prefix, unlike the others; it still takes the module and the raw factory in the same
            // order.
            this.KVKKTextPresenterProvider =
                    DoubleCheck.provider(ActivityModule_KVKKTextPresenterFactory.
                            create(activityModuleParam, this.kVKKTextPresenterProvider));

            this.inAppPurchaseSpecialOffersPresenterProvider =
                    InAppPurchaseSpecialOffersPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.providePayInAppAllDiscountedTokenPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvidePayInAppAllDiscountedTokenPresenterFactory.
                            create(activityModuleParam, this.inAppPurchaseSpecialOffersPresenterProvider));

            // Last raw factory. Its wrapper, assigned next, finishes the graph before the
            // constructor returns.
            this.transactionHistoryPresenterProvider =
                    TransactionHistoryPresenter_Factory.create(this.getDataManagerProvider,
                            provideSchedulerProvider, provideCompositeDisposableProvider);

            this.provideMyPurchaseHistoryPresenterProvider =
                    DoubleCheck.provider(ActivityModule_ProvideMyPurchaseHistoryPresenterFactory.
                            create(activityModuleParam, this.transactionHistoryPresenterProvider));
        }

        /**
         * Each public inject overload forwards to a private helper and drops the returned object.
         * The helper writes the fields on the instance passed in, so the caller's reference
         * already holds the injected values.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        /**
         * Fragments are injected without a BaseActivity presenter; only the fragment's own
         * presenter and views helpers are set.
         */
        @Override
        public void inject(FeedFragment feedFragment) {
            injectFeedFragment(feedFragment);
        }

        @Override
        public void inject(RegisterOneStepFragment registerOneStepFragment) {
            injectRegisterOneStepFragment(registerOneStepFragment);
        }

        /**
         * Fills RegisterTwoStepFragment through its own helper; the parameter name refers to step
         * one, but the type decides which overload and helper apply.
         */
        @Override
        public void inject(RegisterTwoStepFragment registerOneStepFragment) {
            injectRegisterTwoStepFragment(registerOneStepFragment);
        }

        @Override
        public void inject(RegisterActivity registerActivity) {
            injectRegisterActivity(registerActivity);
        }

        @Override
        public void inject(ChatFragment chatFragment) {
            injectChatFragment(chatFragment);
        }

        /**
         * FriendActivity is handled as an activity: it receives the shared base presenter as well
         * as its own.
         */
        @Override
        public void inject(FriendActivity friendFragment){
            injectFriendActivity(friendFragment);
        }

        @Override
        public void inject(LoveGameFragment loveGameFragment) {
            injectLoveGameFragment(loveGameFragment);
        }

        @Override
        public void inject(ProfileActivity profileActivity) {
            injectProfileActivity(profileActivity);
        }

        @Override
        public void inject(KissActivity kissActivity) {
            injectKissActivity(kissActivity);
        }

        @Override
        public void inject(VisitActivity visitActivity) {
            injectVisitActivity(visitActivity);
        }

        @Override
        public void inject(LikeActivity likeActivity) {
            injectLikeActivity(likeActivity);
        }

        @Override
        public void inject(DrawerActivity drawerActivity) {
            injectDrawerActivity(drawerActivity);
        }

        @Override
        public void inject(HelpActivity helpActivity) {
            injectHelpActivity(helpActivity);
        }

        @Override
        public void inject(PrivacyActivity privacyActivity) {
            injectPrivacyActivity(privacyActivity);
        }

        @Override
        public void inject(ReportActivity reportActivity) {
            injectReportActivity(reportActivity);
        }

        @Override
        public void inject(SettingsActivity settingsActivity) {
            injectSettingsActivity(settingsActivity);
        }

        @Override
        public void inject(OtherUserActivity otherUserActivity) {
            injectOtherUserActivity(otherUserActivity);
        }

        @Override
        public void inject(ForgotPasswordActivity forgotPasswordActivity) {
            injectForgotPasswordActivity(forgotPasswordActivity);
        }

        @Override
        public void inject(AboutUpdateActivity aboutUpdateActivity) {
            injectAboutUpdateActivity(aboutUpdateActivity);
        }

        @Override
        public void inject(BirthdayUpdateActivity birthdayUpdateActivity) {
            injectBirthdayUpdateActivity(birthdayUpdateActivity);
        }

        @Override
        public void inject(CityUpdateActivity cityUpdateActivity) {
            injectCityUpdateActivity(cityUpdateActivity);
        }

        @Override
        public void inject(GenderUpdateActivity genderUpdateActivity) {
            injectGenderUpdateActivity(genderUpdateActivity);
        }

        @Override
        public void inject(PasswordUpdateActivity passwordUpdateActivity) {
            injectPasswordUpdateActivity(passwordUpdateActivity);
        }

        @Override
        public void inject(PhoneUpdateActivity phoneUpdateActivity) {
            injectPhoneUpdateActivity(phoneUpdateActivity);
        }

        /**
         * ChatRoomActivity needs the most fields of any screen here; see injectChatRoomActivity
         * for the six values it receives.
         */
        @Override
        public void inject(ChatRoomActivity chatActivity) {
            injectChatRoomActivity(chatActivity);
        }

        @Override
        public void inject(SubsPurchaseActivity payActivity) {
            injectSubsPurchaseActivity(payActivity);
        }

        @Override
        public void inject(ZoomActivity zoomActivity) {
            injectZoomActivity(zoomActivity);
        }

        @Override
        public void inject(VideoFullScreenActivity videoFullScreenActivity) {
            injectVideoFullScreenActivity(videoFullScreenActivity);
        }

        @Override
        public void inject(SubsOrderSuccessActivity purchasedActivity) {
            injectSubsOrderSuccessActivity(purchasedActivity);
        }

        @Override
        public void inject(NameUpdateActivity nameUpdateActivity) {
            injectNameUpdateActivity(nameUpdateActivity);
        }

        @Override
        public void inject(RegisterZeroStepFragment registerZeroStepFragment) {
            injectRegisterZeroStepFragment(registerZeroStepFragment);
        }

        @Override
        public void inject(AcceptCallVideoActivity acceptCallActivity) {
            injectAcceptCallVideoActivity(acceptCallActivity);
        }

        @Override
        public void inject(AcceptCallVoiceActivity acceptCallVoiceActivity) {
            injectAcceptCallVoiceActivity(acceptCallVoiceActivity);
        }

        @Override
        public void inject(CallVideoActivity callVideoActivity) {
            injectCallVideoActivity(callVideoActivity);
        }

        @Override
        public void inject(CallVoiceActivity callVoiceActivity) {
            injectCallVoiceActivity(callVoiceActivity);
        }

        @Override
        public void inject(UserPolicyActivity userPolicyActivity) {
            injectUserPolicyActivity(userPolicyActivity);
        }

        @Override
        public void inject(AccountsUpdateActivity accountsUpdateActivity) {
            injectAccountsUpdateActivity(accountsUpdateActivity);
        }

        @Override
        public void inject(InAppPurchaseActivity payInAppTokenActivity) {
            injectInAppPurchaseActivity(payInAppTokenActivity);
        }

        @Override
        public void inject(InAppOrderSuccessActivity inAppPurchasedActivity) {
            injectInAppOrderSuccessActivity(inAppPurchasedActivity);
        }

        @Override
        public void inject(InAppPurchaseSpecialOneOfferActivity payInAppDiscountedTokenActivity) {
            injectInAppPurchaseSpecialOneOfferActivity(payInAppDiscountedTokenActivity);
        }

        @Override
        public void inject(KVKKTextActivity kvkkTextActivity) {
            injectKVKKTextActivity(kvkkTextActivity);
        }

        @Override
        public void inject(InAppPurchaseSpecialOffersActivity payInAppAllDiscountedTokenActivity) {
            injectInAppPurchaseSpecialOffersActivity(payInAppAllDiscountedTokenActivity);
        }

        @Override
        public void inject(TransactionHistoryActivity myPurchaseHistoryActivity) {
            injectTransactionHistoryActivity(myPurchaseHistoryActivity);
        }

        /**
         * Used for a plain BaseActivity. It sets only the shared base presenter, with no
         * screen-specific one.
         */
        @Override
        public void inject(BaseActivity baseActivity) {
            injectBaseActivity(baseActivity);
        }

        /**
         * The activity pattern: first the inherited BaseActivity presenter field, then the
         * subclass's own presenter field, then the same instance is returned.
         */
        private MainActivity injectMainActivity(MainActivity mainActivity){
            // provideBasePresenterProvider.get() builds the shared BasePresenter on the first
            // injection in this component and returns that same instance on every later call.
            BaseActivity_MembersInjector.
                    injectMPresenter(mainActivity, provideBasePresenterProvider.get());

            // The second write goes through MainActivity's own injector, so it fills a different
            // field from the base one even though both methods are named injectMPresenter.
            MainActivity_MembersInjector.
                    injectMPresenter(mainActivity, provideMainPresenterProvider.get());

            // Returning the argument lets the helper be chained, but the public inject method
            // ignores the result.
            return mainActivity;
        }

        /**
         * Same two-step pattern as the main activity, using the memoized splash presenter.
         */
        private SplashActivity injectSplashActivity(SplashActivity splashActivity){
            BaseActivity_MembersInjector.
                    injectMPresenter(splashActivity, provideBasePresenterProvider.get());

            SplashActivity_MembersInjector.
                    injectMPresenter(splashActivity, provideSplashPresenterProvider.get());

            return splashActivity;
        }

        /**
         * FeedFragment needs five values: its presenter, two adapters and two layout managers, one
         * grid and one linear.
         */
        private FeedFragment injectFeedFragment(FeedFragment feedFragment){
            // The memoized feed presenter; a second FeedFragment injected by this component reuses
            // it.
            FeedFragment_MembersInjector.
                    injectMPresenter(feedFragment, provideFeedPresenterProvider.get());

            // The adapter comes straight from the module on each injection; no DoubleCheck wrapper
            // exists for it.
            FeedFragment_MembersInjector.
                    injectFeedAdapter(feedFragment,
                            ActivityModule_ProvideFeedAdapterFactory
                                    .provideFeedAdapter(activityModule));

            // The story adapter is fetched the same way, through a separate module method from the
            // feed adapter.
            FeedFragment_MembersInjector.
                    injectStoryAdapter(feedFragment,
                            ActivityModule_ProvideStoryViewAdapterFactory
                                    .provideStoryViewAdapter(activityModule));

            // gridLayoutManager() asks the module for the activity and a grid manager on this
            // call.
            FeedFragment_MembersInjector.
                    injectMLayoutManager(feedFragment, gridLayoutManager());

            // A separate call for the linear manager, so the fragment holds two distinct layout
            // manager references.
            FeedFragment_MembersInjector.
                    injectLinearLayoutManager(feedFragment, linearLayoutManager());

            return feedFragment;
        }

        /**
         * Register step one gets only its memoized presenter, with no adapters or base presenter.
         */
        private RegisterOneStepFragment injectRegisterOneStepFragment(RegisterOneStepFragment registerOneStepFragment){

            RegisterOneStepFragment_MembersInjector.
                    injectMPresenter(registerOneStepFragment,
                            provideRegisterOneStepPresenterProvider.get());

            return registerOneStepFragment;
        }

        /**
         * Register step two follows the same one-field pattern, with its own memoized presenter.
         */
        private RegisterTwoStepFragment injectRegisterTwoStepFragment(RegisterTwoStepFragment registerTwoStepFragment){

            RegisterTwoStepFragment_MembersInjector.
                    injectMPresenter(registerTwoStepFragment,
                            provideRegisterTwoStepPresenterProvider.get());

            return registerTwoStepFragment;
        }

        /**
         * Login activity: the shared base presenter first, then the login presenter.
         */
        private LoginActivity injectLoginActivity(LoginActivity loginActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(loginActivity,
                            provideBasePresenterProvider.get());

            LoginActivity_MembersInjector.
                    injectMPresenter(loginActivity, provideLoginPresenterProvider.get());

            return loginActivity;
        }

        /**
         * Register activity: the shared base presenter, then the register presenter, which is
         * separate from the step fragments' presenters.
         */
        private RegisterActivity injectRegisterActivity(RegisterActivity registerActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(registerActivity,
                            provideBasePresenterProvider.get());

            RegisterActivity_MembersInjector.
                    injectMPresenter(registerActivity,
                            provideRegisterPresenterProvider.get());

            return registerActivity;
        }

        /**
         * The chat fragment receives its presenter, a chat adapter and a linear layout manager.
         */
        private ChatFragment injectChatFragment(ChatFragment chatFragment){

            ChatFragment_MembersInjector.
                    injectMPresenter(chatFragment,
                            provideChatPresenterProvider.get());
            
            // The module method runs on each injection; the result is not cached in this class.
            ChatFragment_MembersInjector.
                    injectChatAdapter(chatFragment,
                            ActivityModule_ProvideChatAdapterFactory
                                    .provideChatAdapter(activityModule));
            
            // linearLayoutManager() goes to the module again for this fragment's own manager.
            ChatFragment_MembersInjector.
                    injectMLayoutManager(chatFragment, linearLayoutManager());

            return chatFragment;
        }

        /**
         * Friend screen: base presenter, friend presenter, friendship adapter and a linear
         * manager, in that order.
         */
        private FriendActivity injectFriendActivity(FriendActivity friendActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(friendActivity,
                            provideBasePresenterProvider.get());
            
            FriendActivity_MembersInjector.
                    injectMPresenter(friendActivity,
                            provideFriendPresenterProvider.get());
            
            // The friendship adapter is fetched directly from the module for this activity.
            FriendActivity_MembersInjector.
                    injectFriendShipAdapter(friendActivity,
                            ActivityModule_ProvideFriendShipAdapterFactory
                                    .provideFriendShipAdapter(activityModule));
            
            // A linear manager from its own module call, not shared with any other screen's
            // injection.
            FriendActivity_MembersInjector.
                    injectMLayoutManager(friendActivity,
                            linearLayoutManager());

            return friendActivity;
        }

        /**
         * The love game fragment gets its presenter, a report value from provideReportBad, and its
         * adapter.
         */
        private LoveGameFragment injectLoveGameFragment(LoveGameFragment loveGameFragment){

            LoveGameFragment_MembersInjector.
                    injectMPresenter(loveGameFragment,
                            provideLoveGamePresenterProvider.get());

            // The ReportBad binding is also requested by OtherUserActivity and ChatRoomActivity,
            // each through its own module call.
            LoveGameFragment_MembersInjector.
                    injectReportBad(loveGameFragment,
                            ActivityModule_ProvideReportBadFactory
                                    .provideReportBad(activityModule));

            // The love game adapter comes straight from the module, like the other adapters.
            LoveGameFragment_MembersInjector.
                    injectLoveGameAdapter(loveGameFragment,
                            ActivityModule_ProvideLoveGameAdapterFactory
                                    .provideLoveGameAdapter(activityModule));

            return loveGameFragment;
        }

        /**
         * Profile activity: the two presenter writes only.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity profileActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(profileActivity,
                            provideBasePresenterProvider.get());

            ProfileActivity_MembersInjector.
                    injectMPresenter(profileActivity,
                            provideProfilePresenterProvider.get());

            return profileActivity;
        }

        /**
         * Kiss, visit and like screens share a shape: base presenter, own presenter, an
         * interaction adapter and a grid manager.
         */
        private KissActivity injectKissActivity(KissActivity kissActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(kissActivity,
                            provideBasePresenterProvider.get());

            KissActivity_MembersInjector.
                    injectMPresenter(kissActivity,
                            provideKissPresenterProvider.get());

            // The interaction adapter comes from the same module method used for the visit and
            // like screens; each injection makes its own call.
            KissActivity_MembersInjector.
                    injectInteractionAdapter(kissActivity,
                            ActivityModule_ProvideInteractionAdapterFactory
                                    .provideInteractionAdapter(activityModule));
            
            // A grid manager from its own module call for this kiss screen.
            KissActivity_MembersInjector.
                    injectMLayoutManager(kissActivity, gridLayoutManager());

            return kissActivity;
        }

        /**
         * Visit screen, following the kiss pattern with the visit presenter.
         */
        private VisitActivity injectVisitActivity(VisitActivity visitActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(visitActivity,
                            provideBasePresenterProvider.get());

            VisitActivity_MembersInjector.
                    injectMPresenter(visitActivity,
                            provideVisitPresenterProvider.get());

            VisitActivity_MembersInjector.
                    injectInteractionAdapter(visitActivity,
                            ActivityModule_ProvideInteractionAdapterFactory
                                    .provideInteractionAdapter(activityModule));
            
            VisitActivity_MembersInjector.
                    injectMLayoutManager(visitActivity, gridLayoutManager());

            return visitActivity;
        }

        /**
         * Like screen, also following the kiss pattern, with the like presenter.
         */
        private LikeActivity injectLikeActivity(LikeActivity likeActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(likeActivity,
                            provideBasePresenterProvider.get());

            LikeActivity_MembersInjector.
                    injectMPresenter(likeActivity,
                            provideLikePresenterProvider.get());

            LikeActivity_MembersInjector.
                    injectInteractionAdapter(likeActivity,
                            ActivityModule_ProvideInteractionAdapterFactory
                                    .provideInteractionAdapter(activityModule));
            
            LikeActivity_MembersInjector.
                    injectMLayoutManager(likeActivity, gridLayoutManager());

            return likeActivity;
        }

        /**
         * Drawer activity: base presenter, then the memoized drawer presenter.
         */
        private DrawerActivity injectDrawerActivity(DrawerActivity drawerActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(drawerActivity,
                            provideBasePresenterProvider.get());

            DrawerActivity_MembersInjector.
                    injectMPresenter(drawerActivity,
                            provideDrawerPresenterProvider.get());

            return drawerActivity;
        }

        private HelpActivity injectHelpActivity(HelpActivity helpActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(helpActivity,
                            provideBasePresenterProvider.get());

            HelpActivity_MembersInjector.
                    injectMPresenter(helpActivity,
                            provideHelpPresenterProvider.get());

            return helpActivity;
        }

        private PrivacyActivity injectPrivacyActivity(PrivacyActivity privacyActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(privacyActivity,
                            provideBasePresenterProvider.get());

            PrivacyActivity_MembersInjector.
                    injectMPresenter(privacyActivity,
                            providePrivacyPresenterProvider.get());

            return privacyActivity;
        }

        private ReportActivity injectReportActivity(ReportActivity reportActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(reportActivity,
                            provideBasePresenterProvider.get());

            ReportActivity_MembersInjector.
                    injectMPresenter(reportActivity,
                            provideReportPresenterProvider.get());

            return reportActivity;
        }

        private SettingsActivity injectSettingsActivity(SettingsActivity settingsActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(settingsActivity,
                            provideBasePresenterProvider.get());

            SettingsActivity_MembersInjector.
                    injectMPresenter(settingsActivity,
                            provideSettingsPresenterProvider.get());

            return settingsActivity;
        }

        /**
         * The other-user screen receives five values: two presenters, a gallery adapter, a grid
         * manager and the ReportBad binding.
         */
        private OtherUserActivity injectOtherUserActivity(OtherUserActivity otherUserActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(otherUserActivity,
                            provideBasePresenterProvider.get());

            OtherUserActivity_MembersInjector.
                    injectMPresenter(otherUserActivity,
                            provideOtherUserPresenterProvider.get());

            // The gallery adapter is fetched from the module on each injection.
            OtherUserActivity_MembersInjector.
                    injectGalleryAdapter(otherUserActivity,
                            ActivityModule_ProvideGalleryAdapterFactory
                                    .provideGalleryAdapter(activityModule));
            
            // A grid layout manager from its own module call.
            OtherUserActivity_MembersInjector.
                    injectMLayoutManager(otherUserActivity, gridLayoutManager());

            // The ReportBad binding from the module, obtained the same way as for the love game
            // and chat room screens.
            OtherUserActivity_MembersInjector.
                    injectReportBad(otherUserActivity,
                            ActivityModule_ProvideReportBadFactory
                                    .provideReportBad(activityModule));

            return otherUserActivity;
        }

        private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(forgotPasswordActivity,
                            provideBasePresenterProvider.get());

            ForgotPasswordActivity_MembersInjector.
                    injectMPresenter(forgotPasswordActivity,
                            provideForgotPasswordPresenterProvider.get());

            return forgotPasswordActivity;
        }

        private AboutUpdateActivity injectAboutUpdateActivity(AboutUpdateActivity aboutUpdateActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(aboutUpdateActivity,
                            provideBasePresenterProvider.get());

            AboutUpdateActivity_MembersInjector.
                    injectMPresenter(aboutUpdateActivity,
                            provideAboutUpdatePresenterProvider.get());

            return aboutUpdateActivity;
        }

        private BirthdayUpdateActivity injectBirthdayUpdateActivity(BirthdayUpdateActivity birthdayUpdateActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(birthdayUpdateActivity,
                            provideBasePresenterProvider.get());

            BirthdayUpdateActivity_MembersInjector.
                    injectMPresenter(birthdayUpdateActivity,
                            provideBirthdayUpdatePresenterProvider.get());

            return birthdayUpdateActivity;
        }

        private CityUpdateActivity injectCityUpdateActivity(CityUpdateActivity cityUpdateActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(cityUpdateActivity,
                            provideBasePresenterProvider.get());

            CityUpdateActivity_MembersInjector.
                    injectMPresenter(cityUpdateActivity,
                            provideCityUpdatePresenterProvider.get());

            return cityUpdateActivity;
        }

        private GenderUpdateActivity injectGenderUpdateActivity(GenderUpdateActivity genderUpdateActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(genderUpdateActivity,
                            provideBasePresenterProvider.get());

            GenderUpdateActivity_MembersInjector.
                    injectMPresenter(genderUpdateActivity,
                            provideGenderUpdatePresenterProvider.get());

            return genderUpdateActivity;
        }

        private PasswordUpdateActivity injectPasswordUpdateActivity(PasswordUpdateActivity passwordUpdateActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(passwordUpdateActivity,
                            provideBasePresenterProvider.get());

            PasswordUpdateActivity_MembersInjector.
                    injectMPresenter(passwordUpdateActivity,
                            providePasswordUpdatePresenterProvider.get());

            return passwordUpdateActivity;
        }

        private PhoneUpdateActivity injectPhoneUpdateActivity(PhoneUpdateActivity phoneUpdateActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(phoneUpdateActivity,
                            provideBasePresenterProvider.get());

            PhoneUpdateActivity_MembersInjector.
                    injectMPresenter(phoneUpdateActivity,
                            providePhoneUpdatePresenterProvider.get());

            return phoneUpdateActivity;
        }

        /**
         * The chat room gets six values: both presenters, an adapter, a linear manager, a gift
         * send bottom sheet dialog, and the ReportBad binding.
         */
        private ChatRoomActivity injectChatRoomActivity(ChatRoomActivity chatActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(chatActivity,
                            provideBasePresenterProvider.get());

            ChatRoomActivity_MembersInjector.
                    injectMPresenter(chatActivity,
                            provideChatRoomPresenterProvider.get());

            // The chat room adapter comes straight from the module for this injection.
            ChatRoomActivity_MembersInjector.
                    injectChatRoomAdapter(chatActivity,
                            ActivityModule_ProvideChatRoomAdapterFactory
                                    .provideChatRoomAdapter(activityModule));

            // A linear manager from its own module call.
            ChatRoomActivity_MembersInjector.
                    injectMLayoutManager(chatActivity, linearLayoutManager());

            // The gift send bottom sheet dialog binding is also requested by both accept-call
            // screens, each with its own module call.
            ChatRoomActivity_MembersInjector.
                    injectSendBottomSheetDialog(chatActivity,
                            ActivityModule_ProvideGiftSendBottomSheetDialogFactory
                                    .provideGiftSendBottomSheetDialog(activityModule));

            // The ReportBad binding, requested once more through the module.
            ChatRoomActivity_MembersInjector.
                    injectReportBad(chatActivity,
                            ActivityModule_ProvideReportBadFactory
                                    .provideReportBad(activityModule));

            return chatActivity;
        }

        /**
         * Subscription purchase: both presenters, then a premium slider adapter from the module.
         */
        private SubsPurchaseActivity injectSubsPurchaseActivity(SubsPurchaseActivity payActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(payActivity,
                            provideBasePresenterProvider.get());

            SubsPurchaseActivity_MembersInjector.
                    injectMPresenter(payActivity,
                            providePayPresenterProvider.get());

            // The slider adapter is fetched from the module on each injection and is not stored on
            // this component.
            SubsPurchaseActivity_MembersInjector.
                    injectPremiumSliderAdapter(payActivity,
                            ActivityModule_ProvidePremiumSliderAdapterFactory
                                    .providePremiumSliderAdapter(activityModule));

            return payActivity;
        }

        private ZoomActivity injectZoomActivity(ZoomActivity zoomActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(zoomActivity,
                            provideBasePresenterProvider.get());

            ZoomActivity_MembersInjector.
                    injectMPresenter(zoomActivity,
                            provideZoomPresenterProvider.get());

            return zoomActivity;
        }

        private VideoFullScreenActivity injectVideoFullScreenActivity(VideoFullScreenActivity videoFullScreenActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(videoFullScreenActivity,
                            provideBasePresenterProvider.get());

            VideoFullScreenActivity_MembersInjector.
                    injectMPresenter(videoFullScreenActivity,
                            provideVideoFullScreenPresenterProvider.get());

            return videoFullScreenActivity;
        }

        /**
         * The success screen reads the memoized binding named for a purchased presenter, which
         * holds the subsOrderSuccess presenter.
         */
        private SubsOrderSuccessActivity injectSubsOrderSuccessActivity(SubsOrderSuccessActivity purchasedActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(purchasedActivity,
                            provideBasePresenterProvider.get());

            SubsOrderSuccessActivity_MembersInjector.
                    injectMPresenter(purchasedActivity,
                            providePurchasedPresenterProvider.get());

            return purchasedActivity;
        }

        private NameUpdateActivity injectNameUpdateActivity(NameUpdateActivity nameUpdateActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(nameUpdateActivity,
                            provideBasePresenterProvider.get());

            NameUpdateActivity_MembersInjector.
                    injectMPresenter(nameUpdateActivity,
                            provideNameUpdatePresenterProvider.get());

            return nameUpdateActivity;
        }

        /**
         * Register step zero gets only its presenter, like the other step fragments.
         */
        private RegisterZeroStepFragment injectRegisterZeroStepFragment(RegisterZeroStepFragment registerZeroStepFragment){

            RegisterZeroStepFragment_MembersInjector.
                    injectMPresenter(registerZeroStepFragment,
                            provideRegisterZeroStepPresenterProvider.get());

            return registerZeroStepFragment;
        }

        /**
         * Accepting a video call: both presenters plus the gift send dialog binding.
         */
        private AcceptCallVideoActivity injectAcceptCallVideoActivity(AcceptCallVideoActivity acceptCallActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(acceptCallActivity,
                            provideBasePresenterProvider.get());

            AcceptCallVideoActivity_MembersInjector.
                    injectMPresenter(acceptCallActivity,
                            provideAcceptCallVideoMvpPresenterProvider.get());

            // The dialog value comes from the same module method used by the chat room and the
            // voice accept screen.
            AcceptCallVideoActivity_MembersInjector.
                    injectSendBottomSheetDialog(acceptCallActivity,
                            ActivityModule_ProvideGiftSendBottomSheetDialogFactory
                                    .provideGiftSendBottomSheetDialog(activityModule));

            return acceptCallActivity;
        }

        /**
         * Accepting a voice call mirrors the video version, with its own memoized presenter.
         */
        private AcceptCallVoiceActivity injectAcceptCallVoiceActivity(AcceptCallVoiceActivity acceptCallVoiceActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(acceptCallVoiceActivity,
                            provideBasePresenterProvider.get());

            AcceptCallVoiceActivity_MembersInjector.
                    injectMPresenter(acceptCallVoiceActivity,
                            provideAcceptCallVoiceMvpPresenterProvider.get());

            AcceptCallVoiceActivity_MembersInjector.
                    injectSendBottomSheetDialog(acceptCallVoiceActivity,
                            ActivityModule_ProvideGiftSendBottomSheetDialogFactory
                                    .provideGiftSendBottomSheetDialog(activityModule));

            return acceptCallVoiceActivity;
        }

        private CallVideoActivity injectCallVideoActivity(CallVideoActivity callVideoActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(callVideoActivity,
                            provideBasePresenterProvider.get());

            CallVideoActivity_MembersInjector.
                    injectMPresenter(callVideoActivity,
                            provideCallVideoMvpPresenterProvider.get());

            return callVideoActivity;
        }

        private CallVoiceActivity injectCallVoiceActivity(CallVoiceActivity callVoiceActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(callVoiceActivity,
                            provideBasePresenterProvider.get());

            CallVoiceActivity_MembersInjector.
                    injectMPresenter(callVoiceActivity,
                            provideCallVoiceMvpPresenterProvider.get());

            return callVoiceActivity;
        }

        private UserPolicyActivity injectUserPolicyActivity(UserPolicyActivity userPolicyActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(userPolicyActivity,
                            provideBasePresenterProvider.get());

            UserPolicyActivity_MembersInjector.
                    injectMPresenter(userPolicyActivity,
                            provideUserPolicyPresenterProvider.get());

            return userPolicyActivity;
        }

        private AccountsUpdateActivity injectAccountsUpdateActivity(AccountsUpdateActivity accountsUpdateActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(accountsUpdateActivity,
                            provideBasePresenterProvider.get());

            AccountsUpdateActivity_MembersInjector.
                    injectMPresenter(accountsUpdateActivity,
                            provideAccountsUpdatePresenterProvider.get());

            return accountsUpdateActivity;
        }

        /**
         * In-app purchase: both presenters, the in-app token adapter and a linear manager.
         */
        private InAppPurchaseActivity injectInAppPurchaseActivity(InAppPurchaseActivity payInAppTokenActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(payInAppTokenActivity,
                            provideBasePresenterProvider.get());

            InAppPurchaseActivity_MembersInjector.
                    injectMPresenter(payInAppTokenActivity,
                            providePayInAppTokenPresenterProvider.get());

            // The same module adapter method also serves the special-offers screen; each injection
            // calls it separately.
            InAppPurchaseActivity_MembersInjector.
                    injectInAppPurchaseAdapter(payInAppTokenActivity,
                            ActivityModule_ProvideInAppTokenAdapterFactory
                                    .provideInAppTokenAdapter(activityModule));

            // A linear manager from a separate module call.
            InAppPurchaseActivity_MembersInjector.
                    injectMLayoutManager(payInAppTokenActivity,
                            linearLayoutManager());

            return payInAppTokenActivity;
        }

        private InAppOrderSuccessActivity injectInAppOrderSuccessActivity(InAppOrderSuccessActivity inAppPurchasedActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(inAppPurchasedActivity,
                            provideBasePresenterProvider.get());

            InAppOrderSuccessActivity_MembersInjector.
                    injectMPresenter(inAppPurchasedActivity,
                            provideInAppPurchasedPresenterProvider.get());

            return inAppPurchasedActivity;
        }

        private InAppPurchaseSpecialOneOfferActivity injectInAppPurchaseSpecialOneOfferActivity(InAppPurchaseSpecialOneOfferActivity payInAppDiscountedTokenActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(payInAppDiscountedTokenActivity,
                            provideBasePresenterProvider.get());

            InAppPurchaseSpecialOneOfferActivity_MembersInjector.
                    injectMPresenter(payInAppDiscountedTokenActivity,
                            providePayInAppDiscountedTokenPresenterProvider.get());

            return payInAppDiscountedTokenActivity;
        }

        /**
         * The KVKK text screen reads the memoized, upper-case KVKKTextPresenterProvider, so every
         * KVKKTextActivity injected here shares one presenter.
         */
        private KVKKTextActivity injectKVKKTextActivity(KVKKTextActivity kvkkTextActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(kvkkTextActivity,
                            provideBasePresenterProvider.get());

            // Calling get() on the memoized wrapper builds the presenter only on the first call.
            KVKKTextActivity_MembersInjector.
                    injectMPresenter(kvkkTextActivity,
                            KVKKTextPresenterProvider.get());

            return kvkkTextActivity;
        }

        /**
         * The special-offers screen uses the same adapter type and layout as the in-app purchase
         * screen, but a different memoized presenter.
         */
        private InAppPurchaseSpecialOffersActivity injectInAppPurchaseSpecialOffersActivity(InAppPurchaseSpecialOffersActivity payInAppAllDiscountedTokenActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(payInAppAllDiscountedTokenActivity,
                            provideBasePresenterProvider.get());

            InAppPurchaseSpecialOffersActivity_MembersInjector.
                    injectMPresenter(payInAppAllDiscountedTokenActivity,
                            providePayInAppAllDiscountedTokenPresenterProvider.get());

            // The module's in-app token adapter method, called anew for this activity.
            InAppPurchaseSpecialOffersActivity_MembersInjector.
                    injectInAppPurchaseAdapter(payInAppAllDiscountedTokenActivity,
                            ActivityModule_ProvideInAppTokenAdapterFactory
                                    .provideInAppTokenAdapter(activityModule));

            InAppPurchaseSpecialOffersActivity_MembersInjector.
                    injectMLayoutManager(payInAppAllDiscountedTokenActivity, linearLayoutManager());

            return payInAppAllDiscountedTokenActivity;
        }

        /**
         * Transaction history: both presenters, a purchase history adapter and a linear manager.
         */
        private TransactionHistoryActivity injectTransactionHistoryActivity(TransactionHistoryActivity myPurchaseHistoryActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(myPurchaseHistoryActivity,
                            provideBasePresenterProvider.get());

            TransactionHistoryActivity_MembersInjector.
                    injectMPresenter(myPurchaseHistoryActivity,
                            provideMyPurchaseHistoryPresenterProvider.get());

            // The history adapter is fetched from the module on each injection.
            TransactionHistoryActivity_MembersInjector.
                    injectMyPurchaseHistoryAdapter(myPurchaseHistoryActivity,
                            ActivityModule_ProvideMyPurchaseHistoryAdapterFactory
                                    .provideMyPurchaseHistoryAdapter(activityModule));

            TransactionHistoryActivity_MembersInjector.
                    injectMLayoutManager(myPurchaseHistoryActivity, linearLayoutManager());

            return myPurchaseHistoryActivity;
        }

        /**
         * Sets only the BaseActivity field, with the same shared base presenter every other
         * activity injected here receives.
         */
        private BaseActivity injectBaseActivity(BaseActivity baseActivity){

            BaseActivity_MembersInjector.
                    injectMPresenter(baseActivity,
                            provideBasePresenterProvider.get());

            return baseActivity;
        }

        /**
         * Connects the parent component to this graph as a Provider, so presenter factories can
         * ask for a DataManager without holding the component themselves.
         */
        private static final class GetDataManagerProvider implements Provider<DataManager> {
            /**
             * The only reference this class keeps to the ApplicationComponent after construction.
             */
            private final ApplicationComponent applicationComponent;

            /**
             * Stores the component without a null check; Builder.build() has already rejected a
             * missing one.
             */
            GetDataManagerProvider(ApplicationComponent applicationComponent){
                this.applicationComponent = applicationComponent;
            }

            /**
             * Called each time a raw presenter factory builds a presenter, and forwards to the
             * parent every time. If getDataManager() returns null, checkNotNullFromComponent
             * throws a NullPointerException instead of letting a presenter receive null.
             */
            @Override
            public DataManager get() {
                return Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager());
            }
        }
    }
}
