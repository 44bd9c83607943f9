/*
 * Presenter behind MainActivity that turns the launch intent's type into a call screen, loads the
 * profile photo for the tab bar, fetches notification counts and sends the push token. Network
 * calls go through the DataManager on the io scheduler and deliver on the ui scheduler. Each
 * subscription is added to the CompositeDisposable passed in at construction. Count fields arrive
 * encrypted and are decrypted and converted one by one before the view setters run.
 */
package com.evlaza.android.ui.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter<V extends MainMvpView> extends BasePresenter<V> implements MainMvpPresenter<V> {

    @Inject
    public MainPresenter (DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach (V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandleMenuProfileImage (Context context) {

        // Built from a fixed upload path, the small-images folder name and the webp file name
        // derived from the stored profile image.
        String getImageLink = "https://app.example/upload/images/" + AppConstants.ImagesFolder.SMALL.getType() + CommonUtils.getWebpImageName(getDataManager().getCurrentProfileImage());

        // circleCrop gives the round icon shown in the profile tab.
        RequestBuilder<Bitmap> img = Glide.with(context).asBitmap().circleCrop();

        // A CustomTarget receives the bitmap in place of an ImageView, because the result becomes
        // a menu icon.
        Target<Bitmap> target = img.load(getImageLink).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady (@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Passing the context's resources lets the drawable scale for the screen density.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), resource);
                getMvpView().getMenuProfileImage(bitmapDrawable);
            }

            @Override
            public void onLoadCleared (@Nullable Drawable placeholder) {
            }

        });


    }

    @Override
    public void onNotificationState (String state, String channelID, String callToken) {

        // Matches the exact strings call-video and call-voice; any other type, including an empty
        // one, leaves the screen as it is.
        if (state.equals("call-video")) {
            getMvpView().onHandleOpenAcceptCallVideo(channelID, callToken);
        } else if (state.equals("call-voice")) {
            getMvpView().onHandleOpenAcceptCallVoice(channelID, callToken);
        }

    }

    @Override
    public void onHandleNotificationBadgeUpdate() {

        // Same fetch as onHandleNotificationBadge but without the discounted-product check; it
        // runs when the badge view model signals refresh.
        getCompositeDisposable().add(getDataManager().doGetNotificationsApiCall().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> {

            if (response.getStatus().getIsSuccess()) {

                // Each count is decrypted with getAesDecryptValue and then passed through
                // validateAndConvertNumber, which turns the text into the int handed to the view.
                int unReadMessageCount = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnReadMessageCount()));
                int unSeenOther = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnSeenOther()));
                int unSeenVisitor = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnSeenVisitor()));
                int unSeenLikes = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnSeenLikes()));
                int unSeenFriendship = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnSeenFriendship()));
                int unSeenKiss = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnSeenKiss()));

                // The message count goes to the chat tab badge; the visitor, like, friendship and
                // kiss counts go to the view model, and the other count goes to
                // setBadgeNotifications.
                getMvpView().setBadgeMessages(unReadMessageCount);
                getMvpView().setBadgeVisitor(unSeenVisitor);
                getMvpView().setBadgeLikes(unSeenLikes);
                getMvpView().setBadgeFriendship(unSeenFriendship);
                getMvpView().setBadgeKiss(unSeenKiss);
                getMvpView().setBadgeNotifications(unSeenOther);
            }

            if (!isViewAttached()) {

            }

        }, throwable -> {

            if (!isViewAttached()) {

            }

        }));
    }

    @Override
    public void onHandleNotificationBadge () {

        // Runs once from setUp. Besides the counts, it may open the discounted-product dialog.
        getCompositeDisposable().add(getDataManager().doGetNotificationsApiCall().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> {

            if (response.getStatus().getIsSuccess()) {

                int unReadMessageCount = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnReadMessageCount()));
                int unSeenOther = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnSeenOther()));
                int unSeenVisitor = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnSeenVisitor()));
                int unSeenLikes = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnSeenLikes()));
                int unSeenFriendship = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnSeenFriendship()));
                int unSeenKiss = CommonUtils.validateAndConvertNumber(getAesDecryptValue(response.getData().getUnSeenKiss()));

                getMvpView().setBadgeMessages(unReadMessageCount);
                getMvpView().setBadgeVisitor(unSeenVisitor);
                getMvpView().setBadgeLikes(unSeenLikes);
                getMvpView().setBadgeFriendship(unSeenFriendship);
                getMvpView().setBadgeKiss(unSeenKiss);
                getMvpView().setBadgeNotifications(unSeenOther);
            }

            // The discount flag is decrypted the same way and converted to a boolean; a true value
            // asks the view to show the dialog, which the view further gates on the intent.
            if (CommonUtils.validateAndConvertBoolean(getAesDecryptValue(response.getData().getIsDiscountedProduct()))) {
                getMvpView().onHandleShowDiscountedProductDialog();
            }

            if (!isViewAttached()) {

            }

        }, throwable -> {

            if (!isViewAttached()) {

            }

        }));


    }

    @Override
    public void onHandleUpdateToken () {

        // The push token comes from local storage; a null or empty value skips the request
        // entirely.
        String getCurrentNotificationToken = getDataManager().getOneSignalUserId();

        if (getCurrentNotificationToken != null) {
            if (!getCurrentNotificationToken.isEmpty()) {

                // Sends the token wrapped by notificationToJSONString, with the value encrypted.
                getCompositeDisposable().add(getDataManager().doSetUpdateNotificationApiCall(notificationToJSONString(getCurrentNotificationToken)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {
                        // The new token is stored locally only after the server accepts it, so a
                        // failed call leaves the previous stored token in place. A failing status
                        // is passed to handleApiError under the call's name.
                        getDataManager().updateNotificationToken(getCurrentNotificationToken);
                    } else {
                        handleApiError("doSetUpdateNotificationApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                }));

            }
        }
    }

    @Override
    public String getUserId () {
        // MainActivity treats a null or blank result as logged out and then skips the socket
        // connection.
        return getDataManager().getCurrentUserId();
    }


    // Bu metot string formatında JSON döndürür
    public String notificationToJSONString (String notificationCurrentToken) {
        // Returns a one-field object such as {"notificationToken": "<encrypted>"}; if put throws,
        // the stack trace is printed and "{}" is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("notificationToken", getAesEncryptValue(notificationCurrentToken));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
