/*
 * Holds the message-badge state for the bottom navigation. One MutableLiveData of Operation is
 * created lazily and shared by every caller. Four integer notification counters are stored in the
 * SavedStateHandle under fixed string keys, and each has a setter and a LiveData getter. Because
 * the counters live in the SavedStateHandle, they persist in the handle's saved state, while the
 * Operation LiveData lasts only as long as the ViewModel instance.
 */
package com.evlaza.android.ui.fragment.chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class BottomNavMessageBadgeViewModel extends ViewModel {

    /**
     * Backing store for the four notification counters, supplied through the constructor.
     */
    private SavedStateHandle savedStateHandle;
    /**
     * Stays null until the first call to setBottomNavigationMessageBadgeCount, which creates it
     * and keeps it from then on.
     */
    private MutableLiveData<Operation> currentBadgeCount;

    /**
     * Each constant carries a type string equal to its own constant name, and getType returns that
     * string.
     */
    public enum Operation {
        passive("passive"),
        Increase("Increase"),
        decrease("decrease"),
        refresh("refresh"),
        visit_notification("visit_notification"),
        friend_notification("friend_notification"),
        love_game_notification("love_game_notification"),
        kiss_notification("kiss_notification");

        private final String mType;

        Operation(String type) {
            mType = type;
        }

        public String getType() {
            return mType;
        }
    }

    /**
     * Keys into savedStateHandle; each setter and getter pair below reads and writes exactly one
     * of them.
     */
    private static final String NOTIFICATION_VISIT = "NOTIFICATION_VISIT";
    private static final String NOTIFICATION_LIKE = "NOTIFICATION_LIKE";
    private static final String NOTIFICATION_FRIENDSHIP = "NOTIFICATION_FRIENDSHIP";
    private static final String NOTIFICATION_KISS = "NOTIFICATION_KISS";

    public BottomNavMessageBadgeViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Despite the name, this sets nothing: it builds the LiveData on the first call and returns
     * that same instance on every later call, so all observers and senders share it.
     */
    public MutableLiveData<Operation> setBottomNavigationMessageBadgeCount() {
        if (currentBadgeCount == null) {
            currentBadgeCount = loadBadgeCount();
        }
        return currentBadgeCount;
    }

    /**
     * The new LiveData starts at passive, so an observer attached right away receives passive
     * instead of nothing.
     */
    private MutableLiveData<Operation> loadBadgeCount() {
        MutableLiveData<Operation> data = new MutableLiveData<Operation>();
        data.setValue(Operation.passive);
        return data;
    }


    /**
     * Writes 0 and then the new value, so active observers of getNotificationVisit see both
     * changes in turn. When a LiveData already exists for the key, this must run on the main
     * thread.
     */
    public void setNotificationVisit(int data) {
        savedStateHandle.set(NOTIFICATION_VISIT, 0);
        savedStateHandle.set(NOTIFICATION_VISIT, data);
    }

    /**
     * Until a value has been set for this key, the returned LiveData holds no value and its
     * observers are not called.
     */
    public LiveData<Integer> getNotificationVisit() {
        return savedStateHandle.getLiveData(NOTIFICATION_VISIT);
    }

    public void setNotificationLike(int data) {
        savedStateHandle.set(NOTIFICATION_LIKE, 0);
        savedStateHandle.set(NOTIFICATION_LIKE, data);
    }

    public LiveData<Integer> getNotificationLike() {
        return savedStateHandle.getLiveData(NOTIFICATION_LIKE);
    }

    public void setNotificationFriendship(int data) {
        savedStateHandle.set(NOTIFICATION_FRIENDSHIP, 0);
        savedStateHandle.set(NOTIFICATION_FRIENDSHIP, data);
    }

    public LiveData<Integer> getNotificationFriendship() {
        return savedStateHandle.getLiveData(NOTIFICATION_FRIENDSHIP);
    }

    public void setNotificationKiss(int data) {
        savedStateHandle.set(NOTIFICATION_KISS, 0);
        savedStateHandle.set(NOTIFICATION_KISS, data);
    }

    public LiveData<Integer> getNotificationKiss() {
        return savedStateHandle.getLiveData(NOTIFICATION_KISS);
    }
}
