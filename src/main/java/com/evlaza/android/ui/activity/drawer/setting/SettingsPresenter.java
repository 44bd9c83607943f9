/*
 * Backs the notification settings screen. It writes seven per-category notification switches to
 * the data manager as integers and reads them back as booleans for the view. It also sends a
 * test-notification request through RxJava and reports the outcome to the view only while the view
 * is still attached.
 */
package com.evlaza.android.ui.activity.drawer.setting;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SettingsPresenter<V extends SettingsMvpView> extends BasePresenter<V>
        implements SettingsMvpPresenter<V> {

    @Inject
    public SettingsPresenter(DataManager dataManager,
                             SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        getMvpView().openMainActivity();
    }

    @Override
    public void notificationTestRequest() {
        // Loading is shown before subscribing, and both callbacks hide it again, but only if the
        // view is still attached.
        getMvpView().showLoading();

        // The call runs on the io scheduler and its result arrives on the ui scheduler, so the
        // view methods in the callbacks run on the main thread. Adding the subscription to the
        // composite disposable lets it be disposed along with the presenter's other subscriptions.
        getCompositeDisposable().add(getDataManager()
                .doSetTestNotificationApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // If the view has gone, the callback returns before touching it, which also
                    // skips hideLoading.
                    if (!isViewAttached()) {
                        return;
                    }
                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().showMessage(R.string.test_notification_successful);
                    } else {
                        // A reply that arrived but reports failure goes to the shared API error
                        // handler, tagged with the call name, and loading is hidden afterwards.
                        handleApiError("doSetTestNotificationApiCall", response.getStatus());
                    }
                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Here loading is hidden before the crash handler runs, and only the
                    // throwable's message is passed on.
                    getMvpView().hideLoading();
                    handleApiCrash("doSetTestNotificationApiCall", throwable.getMessage());
                }));
    }

    @Override
    public void saveNotificationSettings(int mSettingVoice, int mSettingVibration, int mSettingVisitors, int mSettingKisses, int mSettingFriendship, int mSettingMessages, int mSettingLoveGame) {
        // Values are stored exactly as given, with no range check.
        getDataManager().setCurrentNotificationSettingsSound(mSettingVoice);
        getDataManager().setCurrentNotificationSettingsVibration(mSettingVibration);
        getDataManager().setCurrentNotificationSettingsVisitors(mSettingVisitors);
        getDataManager().setCurrentNotificationSettingsKisses(mSettingKisses);
        getDataManager().setCurrentNotificationSettingsFriendship(mSettingFriendship);
        getDataManager().setCurrentNotificationSettingsMessages(mSettingMessages);
        getDataManager().setCurrentNotificationSettingsLoveGame(mSettingLoveGame);
        // The success message always follows the seven writes, because none of the writes returns
        // a status.
        getMvpView().showMessage(R.string.update_successful);
    }

    @Override
    public boolean isSettingsVoice() {
        // Only a stored value of exactly 1 counts as enabled, so 0, 2 or -1 all read as false and
        // a save must pass 1 for on.
        return getDataManager().getCurrentNotificationSettingsSound() == 1;
    }

    @Override
    public boolean isSettingsVibration() {
        return getDataManager().getCurrentNotificationSettingsVibration() == 1;
    }

    @Override
    public boolean isSettingsVisitors() {
        return getDataManager().getCurrentNotificationSettingsVisitors() == 1;
    }

    @Override
    public boolean isSettingsKisses() {
        return getDataManager().getCurrentNotificationSettingsKisses() == 1;
    }

    @Override
    public boolean isSettingsFriendship() {
        return getDataManager().getCurrentNotificationSettingsFriendship() == 1;
    }

    @Override
    public boolean isSettingsMessages() {
        return getDataManager().getCurrentNotificationSettingsMessages() == 1;
    }

    @Override
    public boolean isSettingsLoveGame() {
        return getDataManager().getCurrentNotificationSettingsLoveGame() == 1;
    }
}
