/*
 * Feeds a RecyclerView with notification rows in one of three modes, picked by the view type
 * passed to the add methods: 1 and 2 render entries of the interaction list, each with its own
 * fixed message, and 3 renders the friendship list with send and cancel buttons. Each add method
 * stores the display flags and coin balance in adapter fields, refills the lists and calls
 * notifyDataSetChanged. onBindViewHolder then hands each position to the holder, which reads those
 * shared fields. When both lists are empty a single placeholder row is shown. Every tap on a row
 * or button passes the same gate before anything happens, and confirmed purchases and friendship
 * answers go to the host through Callback.
 */
package com.evlaza.android.ui.fragment.notification;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.data.network.model.InteractionResponse;
import com.evlaza.android.ui.activity.drawer.payInAppCoin.PayInAppCoinActivity;
import com.evlaza.android.ui.activity.drawer.paySubs.PaySubsActivity;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity;
import com.evlaza.android.ui.base.BaseViewHolder;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Type of the single placeholder row, used when both lists are empty. onCreateViewHolder also
     * falls back to it for any unknown type.
     */
    private static final int VIEW_TYPE_EMPTY = 0;
    /**
     * Type of every data row, whether it comes from the interaction list or the friendship list.
     * What the row shows is chosen by selectedViewType, not by this value.
     */
    public static final int VIEW_TYPE_INTERACTION = 1;


    /**
     * Used by the click handlers to start the subscription, coin store and profile screens and to
     * set their transitions.
     */
    private Activity activity;
    /**
     * Must be set through setCallback before a premium user taps a friendship button or confirms
     * the blur purchase. Those paths call it with no null check.
     */
    private Callback mCallback;
    /**
     * isBlur, isPremium and coinsBalance are read by the click handlers when the tap happens, not
     * when the row is bound. A later add call therefore changes how rows that are already on
     * screen react.
     */
    private boolean isBlur = false;
    private boolean isPremium = false;
    /**
     * Compared with 750 when a premium user without blur taps. At 750 or more the blur purchase is
     * offered; below that the user is sent to the coin store.
     */
    private int coinsBalance = 0;

    /**
     * Kept by reference from the constructor, then cleared and refilled in place by the add
     * methods. The caller's list changes with it, so it must be mutable and not null.
     */
    private List<InteractionResponse.Data> mInteractionList;
    /**
     * Filled only by the friendship methods. getItemCount and getItemViewType look at it only when
     * the interaction list is empty.
     */
    private List<FriendshipResponse.Data> mFriendshipList;
    /**
     * 1 selects renderVisitor, 2 renderLikes and 3 renderFriendship. The value must match the list
     * that was filled, since 3 indexes mFriendshipList while 1 and 2 index mInteractionList. It
     * stays 0 until the first add call, and 0 renders nothing.
     */
    private int selectedViewType;

    /**
     * Starts with an empty friendship list and selectedViewType 0. Rows bound before any add call
     * therefore show only the layout's defaults.
     */
    public NotificationAdapter(Activity activity, List<InteractionResponse.Data> interactionResponseList) {
        this.mInteractionList = interactionResponseList;
        this.mFriendshipList = new ArrayList<>();
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than VIEW_TYPE_INTERACTION, VIEW_TYPE_EMPTY included, inflates the
        // placeholder layout.
        switch (viewType) {

            case VIEW_TYPE_INTERACTION:
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false));

            default:
                return new EmptyViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.adapter_item_empty_feed, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Both holder types take only the position and read the adapter's lists and flags
        // themselves.
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The same test decides every position, so all rows share one type. Rows are data rows if
        // either list has items, and the interaction list is checked first.
        if (mInteractionList != null && mInteractionList.size() > 0) {
            return VIEW_TYPE_INTERACTION;
        } else if (mFriendshipList != null && mFriendshipList.size() > 0) {
            return VIEW_TYPE_INTERACTION;
        }
        return VIEW_TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        // Mirrors getItemViewType. With 3 interactions and 5 friendships the count is 3; with both
        // lists empty it is 1, which makes room for the placeholder row.
        if (mInteractionList != null && mInteractionList.size() > 0) {
            return mInteractionList.size();
        } else if (mFriendshipList != null && mFriendshipList.size() > 0) {
            return mFriendshipList.size();
        }
        return 1; // view type empty
    }

    /**
     * Leaves a count of 1 and the placeholder row. The flags, coin balance and selectedViewType
     * keep their values.
     */
    public void clearItems() {
        mInteractionList.clear();
        mFriendshipList.clear();
        notifyDataSetChanged();
    }


    /**
     * Replaces the interaction rows and the display flags. The friendship list is cleared as well,
     * so an empty or null list shows the placeholder and not the earlier friendship rows.
     */
    public void addInteractionResponseItems(List<InteractionResponse.Data> interactionResponseList, int viewType, boolean isBlur, boolean isPremium, int coinsBalance) {
        // The flags are stored before notifyDataSetChanged so the rebind that follows already sees
        // them.
        this.coinsBalance = coinsBalance;
        this.isBlur = isBlur;
        this.isPremium = isPremium;
        selectedViewType = viewType;
        mInteractionList.clear();
        mFriendshipList.clear();
        if (interactionResponseList != null) {
            mInteractionList.addAll(interactionResponseList);
        }
        notifyDataSetChanged();
    }

    /**
     * Friendship counterpart of addInteractionResponseItems. It clears the interaction list too,
     * so getItemCount switches to this list. viewType should be 3 so that onBind calls
     * renderFriendship.
     */
    public void addFriendShipResponseItems(List<FriendshipResponse.Data> friendshipResponseList, int viewType, boolean isBlur, boolean isPremium, int coinsBalance) {
        this.coinsBalance = coinsBalance;
        this.isBlur = isBlur;
        this.isPremium = isPremium;
        selectedViewType = viewType;
        mInteractionList.clear();
        mFriendshipList.clear();
        if (friendshipResponseList != null) {
            mFriendshipList.addAll(friendshipResponseList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing anything and without touching the flags or selectedViewType. It
     * relies on an earlier addFriendShipResponseItems call with viewType 3. A null list changes
     * nothing and triggers no refresh.
     */
    public void addOnFriendShipItem(List<FriendshipResponse.Data> friendshipResponseList) {
        if (friendshipResponseList != null) {
            mFriendshipList.addAll(friendshipResponseList);
            notifyDataSetChanged();
        }
    }

    public interface Callback {

        /**
         * The send button passes status 1 and the cancel button passes 0. Both call this only
         * after the row has already been removed locally.
         */
        void requestFriendShip(int to_id, int status);

        /**
         * Called when a premium user without blur, holding at least 750 coins, confirms the
         * purchase dialog.
         */
        void buyBlurInApp();
    }

    /**
     * One layout serves all three modes. Each render method therefore sets the visibility of the
     * button group, the time and the unread count itself, since a recycled view may come from
     * another mode.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.notification_blur_image)
        LoaderImageView blurImage;
        @BindView(R.id.notification_profile_image)
        LoaderImageView userProfileImage;
        @BindView(R.id.notification_user_name)
        LoaderTextView userNameTxt;
        @BindView(R.id.notification_message)
        LoaderTextView userCityTxt;
        @BindView(R.id.notification_message_datetime)
        TextView differenceTime;
        @BindView(R.id.notification_message_unread_count)
        TextView notificationMessageUnreadCount;
        @BindView(R.id.friendRequestSendButton)
        MaterialButton friendRequestSendButton;
        @BindView(R.id.friendCancelSendButton)
        MaterialButton friendRequestCancelButton;
        @BindView(R.id.friendRequestButtonGroup)
        MaterialButtonToggleGroup friendRequestButtonGroup;
        @BindView(R.id.notification_view)
        CardView notification_view;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding, which throws if
            // adapter_notification lacks any of the ids.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Any other value falls through and renders nothing, so the recycled view keeps
            // whatever it showed before.
            switch (selectedViewType) {
                case 1:
                    renderVisitor(position);
                    break;
                case 2:
                    renderLikes(position);
                    break;
                case 3:
                    renderFriendship(position);
                    break;
            }
        }

        private void renderVisitor(int position) {
            // The position indexes mInteractionList directly. This holds because getItemCount
            // counts that list whenever it has items.
            InteractionResponse.Data data = mInteractionList.get(position);
            if (selectedViewType == 3) {
                friendRequestButtonGroup.setVisibility(View.VISIBLE);
                differenceTime.setVisibility(View.GONE);
                notificationMessageUnreadCount.setVisibility(View.GONE);
            } else {
                friendRequestButtonGroup.setVisibility(View.GONE);
                differenceTime.setVisibility(View.VISIBLE);
                notificationMessageUnreadCount.setVisibility(View.VISIBLE);
            }

            // The real name appears only when both isBlur and isPremium are set; otherwise it is
            // masked. A null or empty name empties the text the recycled view had.
            if (data.getYouUserName() != null && !data.getYouUserName().isEmpty()) {
                if (isBlur && isPremium)
                    userNameTxt.setText(data.getYouUserName());
                else
                    userNameTxt.setText("******");
            } else {
                userNameTxt.setText("");
            }

            // The message is fixed for this mode and does not depend on the data.
            userCityTxt.setText("\uD83D\uDC64 Sizin profilinizi ziyaret etti. ");

            // The time view stays visible even without a date, and then it is empty.
            if (data.getCreatedDate() != null && !data.getCreatedDate().isEmpty()) {
                differenceTime.setVisibility(View.VISIBLE);
                // The stored date string goes to CommonUtils.calculatorTimeDifference, and its
                // result is shown as is.
                differenceTime.setText(CommonUtils.calculatorTimeDifference(data.getCreatedDate()));
            } else {
                differenceTime.setVisibility(View.VISIBLE);
                differenceTime.setText("");
            }


            // The photo is loaded in both branches. Only the blur overlay's visibility tells them
            // apart. A null image shows the placeholder without the overlay, as a recycled row
            // would otherwise keep the previous picture.
            if (data.getYouProfileImage() != null) {
                if (isBlur && isPremium) {
                    Glide.with(itemView)
                            .load("https://www.photo-host.example/upload/images/" + data.getYouProfileImage())
                            .circleCrop()
                            .into(userProfileImage);
                    // The overlay is hidden only in this case, where both flags allow the photo to
                    // be seen.
                    blurImage.setVisibility(View.GONE);
                } else {
                    blurImage.setVisibility(View.VISIBLE);
                    Glide.with(itemView)
                            .load("https://www.photo-host.example/upload/images/" + data.getYouProfileImage())
                            .circleCrop()
                            .into(userProfileImage);
                }
            } else {
                Glide.with(itemView).load(R.drawable.profile_image_placeholder_circle).circleCrop().into(userProfileImage);
                blurImage.setVisibility(View.GONE);
            }

            // The listener captures data at bind time but reads the flags at tap time. Example:
            // premium, no blur and 600 coins shows the coin store dialog; with 800 coins it shows
            // the blur purchase dialog; with both flags set it opens the profile.
            notification_view.setOnClickListener(view -> {
                if (!isPremium) {
                    // The subscription screen opens only once the dialog is confirmed, and it
                    // slides up over the current screen.
                    showAlertDialog((dialogInterface, i) -> {
                        Intent paySubsIntent = PaySubsActivity.getStartIntent(activity);
                        activity.startActivity(paySubsIntent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    }, R.string.buy_premium_for_blur);
                } else if (!isBlur) {
                    if (coinsBalance >= 750) {
                        // The purchase itself goes to the host through mCallback.
                        showAlertDialog((dialogInterface, i) -> mCallback.buyBlurInApp(), R.string.buy_blur_package);
                    } else {
                        showAlertDialog((dialogInterface, i) -> {
                            Intent payInAppCoinIntent = PayInAppCoinActivity.getStartIntent(activity);
                            activity.startActivity(payInAppCoinIntent);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                        }, R.string.buy_coins_package_for_blur);
                    }
                } else {
                    // The profile screen's start intent takes a FeedResponse.Data, so the
                    // interaction's user fields are copied into a new one.
                    FeedResponse.Data free = new FeedResponse.Data();
                    free.setId(data.getYouID());
                    free.setUserName(data.getYouUserName());
                    free.setAbout(data.getYouAbout());
                    free.setProfileImage(data.getYouProfileImage());
                    free.setCity(data.getYouCity());
                    free.setPhoneNumberStatus(data.getYouPhoneVerifyStatus());
                    free.setPhoneNumber(data.getYouPhone());
                    free.setAccounts(data.getAccount());
                    free.setCountryCode(data.getCountryCode());
                    Intent intent = OtherUserActivity.getStartIntent(activity, free);
                    // The profile image becomes the shared element of the scene transition, under
                    // this transition name.
                    Pair<View, String> pair = Pair.create((View) userProfileImage, "userProfileTransition");
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pair);
                    activity.startActivity(intent, options.toBundle());
                }

            });

        }

        /**
         * Mode 2 follows the same steps as renderVisitor, with its own fixed message.
         */
        private void renderLikes(int position) {
            InteractionResponse.Data data = mInteractionList.get(position);
            if (selectedViewType == 3) {
                friendRequestButtonGroup.setVisibility(View.VISIBLE);
                differenceTime.setVisibility(View.GONE);
                notificationMessageUnreadCount.setVisibility(View.GONE);
            } else {
                friendRequestButtonGroup.setVisibility(View.GONE);
                differenceTime.setVisibility(View.VISIBLE);
                notificationMessageUnreadCount.setVisibility(View.VISIBLE);
            }

            if (data.getYouUserName() != null && !data.getYouUserName().isEmpty()){
                if (isBlur && isPremium)
                    userNameTxt.setText(data.getYouUserName());
                else
                    userNameTxt.setText("******");
            } else {
                userNameTxt.setText("");
            }

            // The message is fixed for this mode and does not depend on the data.
            userCityTxt.setText("\u2764\uFE0F Sizi be\u011Fendi.");

            if (data.getCreatedDate() != null && !data.getCreatedDate().isEmpty()) {
                differenceTime.setVisibility(View.VISIBLE);
                differenceTime.setText(CommonUtils.calculatorTimeDifference(data.getCreatedDate()));
            } else {
                differenceTime.setVisibility(View.VISIBLE);
                differenceTime.setText("");
            }


            // The photo and overlay follow the same rule as in renderVisitor.
            if (data.getYouProfileImage() != null) {
                if (isBlur && isPremium) {
                    Glide.with(itemView)
                            .load("https://www.photo-host.example/upload/images/" + data.getYouProfileImage())
                            .circleCrop()
                            .into(userProfileImage);
                    blurImage.setVisibility(View.GONE);
                } else {
                    blurImage.setVisibility(View.VISIBLE);
                    Glide.with(itemView)
                            .load("https://www.photo-host.example/upload/images/" + data.getYouProfileImage())
                            .circleCrop()
                            .into(userProfileImage);
                }
            } else {
                Glide.with(itemView).load(R.drawable.profile_image_placeholder_circle).circleCrop().into(userProfileImage);
                blurImage.setVisibility(View.GONE);
            }
            // Same gate as in renderVisitor, and the profile is built from the same interaction
            // fields.
            notification_view.setOnClickListener(view -> {
                if (!isPremium) {
                    showAlertDialog((dialogInterface, i) -> {
                        Intent paySubsIntent = PaySubsActivity.getStartIntent(activity);
                        activity.startActivity(paySubsIntent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    }, R.string.buy_premium_for_blur);
                } else if (!isBlur) {
                    if (coinsBalance >= 750) {
                        showAlertDialog((dialogInterface, i) -> mCallback.buyBlurInApp(), R.string.buy_blur_package);
                    } else {
                        showAlertDialog((dialogInterface, i) -> {
                            Intent payInAppCoinIntent = PayInAppCoinActivity.getStartIntent(activity);
                            activity.startActivity(payInAppCoinIntent);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                        }, R.string.buy_coins_package_for_blur);
                    }
                } else {
                    FeedResponse.Data free = new FeedResponse.Data();
                    free.setId(data.getYouID());
                    free.setUserName(data.getYouUserName());
                    free.setAbout(data.getYouAbout());
                    free.setProfileImage(data.getYouProfileImage());
                    free.setCity(data.getYouCity());
                    free.setPhoneNumberStatus(data.getYouPhoneVerifyStatus());
                    free.setPhoneNumber(data.getYouPhone());
                    free.setAccounts(data.getAccount());
                    free.setCountryCode(data.getCountryCode());
                    Intent intent = OtherUserActivity.getStartIntent(activity, free);
                    Pair<View, String> pair = Pair.create((View) userProfileImage, "userProfileTransition");
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pair);
                    activity.startActivity(intent, options.toBundle());
                }
            });
        }

        /**
         * Mode 3 indexes mFriendshipList, shows the send and cancel buttons and hides the time and
         * unread count. This data type has no date to show.
         */
        private void renderFriendship(int position) {
            FriendshipResponse.Data data = mFriendshipList.get(position);
            // With selectedViewType 3 this first branch applies, so the button group is shown.
            if (selectedViewType == 3) {
                friendRequestButtonGroup.setVisibility(View.VISIBLE);
                differenceTime.setVisibility(View.GONE);
                notificationMessageUnreadCount.setVisibility(View.GONE);
            } else {
                friendRequestButtonGroup.setVisibility(View.GONE);
                differenceTime.setVisibility(View.VISIBLE);
                notificationMessageUnreadCount.setVisibility(View.VISIBLE);
            }

            if (data.getYouUserName() != null && !data.getYouUserName().isEmpty()) {
                if (isBlur && isPremium)
                    userNameTxt.setText(data.getYouUserName());
                else
                    userNameTxt.setText("******");
            } else {
                userNameTxt.setText("");
            }

            // A null or empty city empties the recycled text.
            if (data.getYouCity() != null && !data.getYouCity().isEmpty()) {
                userCityTxt.setText(data.getYouCity());
            } else {
                userCityTxt.setText("");
            }

            // The photo and overlay follow the same rule as in the other modes.
            if (data.getYouProfileImage() != null) {

                if (isBlur && isPremium) {
                    Glide.with(itemView)
                            .load("https://www.photo-host.example/upload/images/" + data.getYouProfileImage())
                            .circleCrop()
                            .into(userProfileImage);
                    blurImage.setVisibility(View.GONE);
                } else {
                    blurImage.setVisibility(View.VISIBLE);
                    Glide.with(itemView)
                            .load("https://www.photo-host.example/upload/images/" + data.getYouProfileImage())
                            .circleCrop()
                            .into(userProfileImage);
                }
            } else {
                Glide.with(itemView).load(R.drawable.profile_image_placeholder_circle).circleCrop().into(userProfileImage);
                blurImage.setVisibility(View.GONE);
            }

            // Same gate as in the other modes. The profile gets an empty about text and takes
            // phone visibility, phone number and accounts from this type's own getters.
            notification_view.setOnClickListener(view -> {
                if (!isPremium) {
                    showAlertDialog((dialogInterface, i) -> {
                        Intent paySubsIntent = PaySubsActivity.getStartIntent(activity);
                        activity.startActivity(paySubsIntent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    }, R.string.buy_premium_for_blur);
                } else if (!isBlur) {
                    if (coinsBalance >= 750) {
                        showAlertDialog((dialogInterface, i) -> mCallback.buyBlurInApp(), R.string.buy_blur_package);
                    } else {
                        showAlertDialog((dialogInterface, i) -> {
                            Intent payInAppCoinIntent = PayInAppCoinActivity.getStartIntent(activity);
                            activity.startActivity(payInAppCoinIntent);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                        }, R.string.buy_coins_package_for_blur);
                    }
                } else {
                    FeedResponse.Data free = new FeedResponse.Data();
                    // The id is turned into a string for setId, while requestFriendShip below
                    // takes the same value as an int.
                    free.setId(String.valueOf(data.getYouID()));
                    free.setUserName(data.getYouUserName());
                    free.setAbout("");
                    free.setProfileImage(data.getYouProfileImage());
                    free.setCity(data.getYouCity());
                    free.setPhoneNumberStatus(data.getIsPhoneVisibility());
                    free.setPhoneNumber(data.getPhoneNumber());
                    free.setAccounts(data.getAccounts());
                    free.setCountryCode(data.getCountryCode());
                    Intent intent = OtherUserActivity.getStartIntent(activity, free);
                    Pair<View, String> pair = Pair.create((View) userProfileImage, "userProfileTransition");
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pair);
                    activity.startActivity(intent, options.toBundle());
                }
            });

            // Both buttons pass the same premium, blur and coin gate as a tap on the row before
            // they act.
            friendRequestSendButton.setOnClickListener(view -> {
                if (!isPremium) {
                    showAlertDialog((dialogInterface, i) -> {
                        Intent paySubsIntent = PaySubsActivity.getStartIntent(activity);
                        activity.startActivity(paySubsIntent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    }, R.string.buy_premium_for_blur);
                } else if (!isBlur) {
                    if (coinsBalance >= 750) {
                        showAlertDialog((dialogInterface, i) -> mCallback.buyBlurInApp(), R.string.buy_blur_package);
                    } else {
                        showAlertDialog((dialogInterface, i) -> {
                            Intent payInAppCoinIntent = PayInAppCoinActivity.getStartIntent(activity);
                            activity.startActivity(payInAppCoinIntent);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                        }, R.string.buy_coins_package_for_blur);
                    }
                } else {
                    // Removes by the index this row had when it was bound, then rebinds every row
                    // so the other listeners pick up the shifted positions. If the last item goes,
                    // the placeholder row appears. The row disappears before the host is told,
                    // whatever the host's request does afterwards.
                    mFriendshipList.remove(position);
                    notifyDataSetChanged();
                    // Status 1 marks the send button.
                    mCallback.requestFriendShip(data.getYouID(), 1);
                }
            });

            friendRequestCancelButton.setOnClickListener(view -> {
                if (!isPremium) {
                    showAlertDialog((dialogInterface, i) -> {
                        Intent paySubsIntent = PaySubsActivity.getStartIntent(activity);
                        activity.startActivity(paySubsIntent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    }, R.string.buy_premium_for_blur);
                } else if (!isBlur) {
                    if (coinsBalance >= 750) {
                        showAlertDialog((dialogInterface, i) -> mCallback.buyBlurInApp(), R.string.buy_blur_package);
                    } else {
                        showAlertDialog((dialogInterface, i) -> {
                            Intent payInAppCoinIntent = PayInAppCoinActivity.getStartIntent(activity);
                            activity.startActivity(payInAppCoinIntent);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                        }, R.string.buy_coins_package_for_blur);
                    }
                } else {
                    // Same local removal as the send button.
                    mFriendshipList.remove(position);
                    notifyDataSetChanged();
                    // Status 0 marks the cancel button.
                    mCallback.requestFriendShip(data.getYouID(), 0);
                }
            });
        }

        /**
         * Nothing is reset here. Each render method sets the views it shows on every bind.
         */
        @Override
        protected void clear() {

        }
    }

    /**
     * Holder for the single placeholder row. It has no bound fields and shows the layout as it was
     * inflated.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            // Has nothing to fill, since this holder declares no @BindView fields.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // Nothing to render beyond what the base class does.
            super.onBind(position);
        }

        @Override
        protected void clear() {

        }
    }
}
