/*
 * Feeds a RecyclerView with friendship rows and, when the list is empty, one placeholder row. The
 * owner hands in data and account state through addItems (tab name, blur unlock, premium flag,
 * coin balance), and ViewHolder.onBind reads that shared state to decide how much of each user to
 * reveal and which button to show. Taps on a row or its buttons either open the chat screen, or
 * drop the row and report an accept or decline through Callback. On the requests tab they may
 * instead steer the user to a subscription, blur package or coin purchase first.
 */
package com.evlaza.android.ui.fragment.friend;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.ui.activity.chat.ChatRoomActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.base.BaseViewHolder;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class FriendShipAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Only these two view types exist, and onCreateViewHolder sends any other value to the empty
     * holder.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    private Callback mCallback;
    /**
     * Held by reference, not copied: addItems clears and refills this same list, so it must be
     * non-null and mutable, and the caller's list changes with it.
     */
    private List<FriendshipResponse.Data> friendList;
    private Activity activity;
    /**
     * Set only through addItems. Both isBlur and isPremium must be true before rows on the
     * requests tab are revealed or acted on.
     */
    private boolean isBlur = false, isPremium = false;
    /**
     * Compared against 500 coins to choose between offering the blur package and sending the user
     * to buy coins.
     */
    private int coinsBalance = 0;
    /**
     * Tab key such as myFriends or requests. onBind calls equals on it, so addItems must run
     * before the first normal row is bound.
     */
    private String selectedTab;

    public FriendShipAdapter(Activity activity ,List<FriendshipResponse.Data> friendList) {
        this.friendList = friendList;
        this.activity = activity;
    }


    public void setCallback(Callback callback) { mCallback = callback; }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A normal holder inflates adapter_friend, while the empty case and any unknown type
        // inflate the empty-friend layout.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new FriendShipAdapter.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_friend, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new FriendShipAdapter.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_empty_friend, parent, false));
        }
    }

    @Override public void onBindViewHolder(BaseViewHolder holder, int position) { holder.onBind(position); }

    /**
     * Every row gets the same type: with 3 friends all positions are VIEW_TYPE_NORMAL, and with
     * none the single row is VIEW_TYPE_EMPTY.
     */
    @Override
    public int getItemViewType(int position) {
        if (friendList != null && friendList.size() > 0) { return VIEW_TYPE_NORMAL; }
        else { return VIEW_TYPE_EMPTY; }
    }

    @Override
    public int getItemCount() {
        if (friendList != null && friendList.size() > 0) { return friendList.size(); }
        // one row for the empty view
        else { return 1; }
    }

    /**
     * Replaces the whole list and the reveal state in one step. A null productList leaves the
     * adapter empty so it shows the placeholder row, and notifyDataSetChanged rebinds every row
     * with the new flags.
     */
    public void addItems(List<FriendshipResponse.Data> productList, String selectedTab, boolean isBlur, boolean isPremium , int coinsBalance) {

        this.selectedTab = selectedTab;
        this.isBlur = isBlur;
        this.isPremium = isPremium;
        this.coinsBalance = coinsBalance;
        friendList.clear();
        if (productList != null) { friendList.addAll(productList); }
        notifyDataSetChanged();
    }

    /**
     * Appends a page without touching the tab or flags. A null list is ignored and triggers no
     * refresh.
     */
    public void addOnItem(List<FriendshipResponse.Data> productList) {
        if (productList != null) {
            friendList.addAll(productList);
            notifyDataSetChanged();
        }
    }

    /**
     * requestFriendShip receives the row's user id with 1 for accept and 0 for decline.
     * buyBlurInApp is called from the dialog offered to premium users without blur who hold at
     * least 500 coins. mCallback is used without a null check, so setCallback must run before any
     * of these actions.
     */
    public interface Callback {
        void requestFriendShip(String userId , int accept);
        void buyBlurInApp();
    }

    /**
     * Binds one friend row; ButterKnife.bind in the constructor fills the annotated fields through
     * the ViewHolder_ViewBinding lookup.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.friend_view)
        CardView friendCardView;

        @BindView(R.id.friend_profile_image)
        LoaderImageView userProfileImage;

        @BindView(R.id.friend_user_name)
        LoaderTextView userNameTxt;

        @BindView(R.id.friend_user_city)
        LoaderTextView userCityTxt;

        @BindView(R.id.friendRequestSendButton)
        MaterialButton friendRequestSendButton;

        @BindView(R.id.friendCancelSendButton)
        MaterialButton friendRequestCancelButton;

        @BindView(R.id.notification_blur_image)
        LoaderImageView blurImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() { }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            FriendshipResponse.Data item = friendList.get(position);
            String name = item.getUsername();
            String profileImage = item.getProfileImage();
            String city = item.getCity();
            String userId = item.getUserId();

            // myFriends rows show only the cancel button, while requests and any other tab show
            // only the send button; both buttons still get handlers below.
            if (selectedTab.equals("myFriends")){
                friendRequestCancelButton.setVisibility(View.VISIBLE);
                friendRequestSendButton.setVisibility(View.GONE);
            }
            else{
                friendRequestCancelButton.setVisibility(View.GONE);
                friendRequestSendButton.setVisibility(View.VISIBLE);
            }

            // Builds the picture address from the small-image folder type and the webp file name
            // derived from profileImage.
            String fullProfileLink = "https://media.example/upload/images/" + AppConstants.ImagesFolder.SMALL.getType() + CommonUtils.getWebpImageName(profileImage);

            // On requests, the name and picture stay hidden until isBlur and isPremium are both
            // true. For example, premium without blur shows ****** and keeps the blur overlay
            // visible over the picture.
            if (selectedTab.equals("requests")){
                if (name != null && !name.isEmpty())
                    if (isBlur && isPremium)
                        userNameTxt.setText(name);
                    else
                        userNameTxt.setText("******");

                if (profileImage != null){
                    if (isBlur && isPremium){
                        Glide.with(itemView).load(fullProfileLink).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.profile_image_placeholder_circle)
                                .circleCrop().into(userProfileImage);
                        blurImage.setVisibility(View.GONE);
                    }
                    else{
                        blurImage.setVisibility(View.VISIBLE);
                        Glide.with(itemView).load(fullProfileLink).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.profile_image_placeholder_circle)
                                .circleCrop().into(userProfileImage);
                    }
                }

            }
            else{
                // Other tabs always show the name, blank when missing, and hide the overlay, since
                // a recycled row may still carry the overlay from a requests binding.
                if (name != null && !name.isEmpty()) { userNameTxt.setText(name); } else { userNameTxt.setText(""); }
                blurImage.setVisibility(View.GONE);
            }

            // City is cleared when missing so a recycled row does not keep the previous user's
            // city.
            if (city != null && !city.isEmpty()) { userCityTxt.setText(city); } else { userCityTxt.setText(""); }

            // Loads the circular small picture on every tab, showing a placeholder while loading,
            // with Glide caching both the source and the transformed image on disk.
            Glide.with(itemView).load(fullProfileLink).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.profile_image_placeholder_circle)
                    .circleCrop().into(userProfileImage);

            // On requests, a row tap runs the same purchase gate as the buttons. Without premium
            // it offers the subscription. With premium but no blur it offers the blur package when
            // coins are at least 500 (500 passes, 499 does not), or else coin purchase. Only
            // premium with blur opens the chat, and other tabs open the chat directly.
            friendCardView.setOnClickListener(v->{
                if (selectedTab.equals("requests")){
                    if (!isPremium){
                        showAlertDialog((dialogInterface, i) -> {
                            Intent subscription = SubsPurchaseActivity.getStartIntent(activity);
                            activity.startActivity(subscription);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);

                        }, R.string.buy_premium_for_blur);
                    }
                    else{
                        if (!isBlur){
                            if (coinsBalance >= 500){
                                showAlertDialog((dialogInterface, i) -> mCallback.buyBlurInApp(), R.string.buy_blur_package);
                            }
                            else{
                                showAlertDialog((dialogInterface, i) -> {
                                    Intent coinsInApp = InAppPurchaseActivity.getStartIntent(activity);
                                    activity.startActivity(coinsInApp);
                                    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);

                                }, R.string.buy_coins_package_for_blur);
                            }
                        }
                        else{
                            intentStartChatRoomActivity(item);
                        }
                    }
                }
                else{
                    intentStartChatRoomActivity(item);
                }
            });

            // Declines or removes a friend. On requests it passes the same gate first, and
            // elsewhere it acts at once: the row is dropped from friendList and the view refreshed
            // before the callback reports 0 for userId.
            friendRequestCancelButton.setOnClickListener(v->{
                if (selectedTab.equals("requests")){
                    if (!isPremium){
                        showAlertDialog((dialogInterface, i) -> {
                            Intent subscription = SubsPurchaseActivity.getStartIntent(activity);
                            activity.startActivity(subscription);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);

                        }, R.string.buy_premium_for_blur);
                    }
                    else{
                        if (!isBlur){
                            if (coinsBalance >= 500){
                                showAlertDialog((dialogInterface, i) -> mCallback.buyBlurInApp(), R.string.buy_blur_package);
                            }
                            else{
                                showAlertDialog((dialogInterface, i) -> {
                                    Intent coinsInApp = InAppPurchaseActivity.getStartIntent(activity);
                                    activity.startActivity(coinsInApp);
                                    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);

                                }, R.string.buy_coins_package_for_blur);
                            }
                        }
                        else{
                            friendList.remove(position);
                            notifyDataSetChanged();
                            mCallback.requestFriendShip(userId, 0);// decline
                        }
                    }
                }
                else{
                    friendList.remove(position);
                    notifyDataSetChanged();
                    mCallback.requestFriendShip(userId, 0); // decline
                }
            });

            // Follows the cancel handler step for step but reports 1 for userId, accepting the
            // request.
            friendRequestSendButton.setOnClickListener(v->{
                if (selectedTab.equals("requests")){
                    if (!isPremium){
                        showAlertDialog((dialogInterface, i) -> {
                            Intent subscription = SubsPurchaseActivity.getStartIntent(activity);
                            activity.startActivity(subscription);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);

                        }, R.string.buy_premium_for_blur);
                    }
                    else{
                        if (!isBlur){
                            if (coinsBalance >= 500){
                                showAlertDialog((dialogInterface, i) -> mCallback.buyBlurInApp(), R.string.buy_blur_package);
                            }
                            else{
                                showAlertDialog((dialogInterface, i) -> {
                                    Intent coinsInApp = InAppPurchaseActivity.getStartIntent(activity);
                                    activity.startActivity(coinsInApp);
                                    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);

                                }, R.string.buy_coins_package_for_blur);
                            }
                        }
                        else{
                            friendList.remove(position);
                            notifyDataSetChanged();
                            mCallback.requestFriendShip(userId, 1);// accept
                        }
                    }
                }
                else{
                    friendList.remove(position);
                    notifyDataSetChanged();
                    mCallback.requestFriendShip(userId, 1);// accept
                }
            });


        }
    }

    /**
     * Opens the chat with the user's profile copied into extras keyed by field name. gender and
     * phoneNumberVisibility go through String.valueOf, so they arrive as strings, and the activity
     * enters with slide_up and no exit animation.
     */
    private void intentStartChatRoomActivity(FriendshipResponse.Data item) {
        Intent chat = ChatRoomActivity.getStartIntent(activity);
        chat.putExtra("userId" , item.getUserId());
        chat.putExtra("username" , item.getUsername());
        chat.putExtra("profileImage" , item.getProfileImage());
        chat.putExtra("about" , item.getAbout());
        chat.putExtra("city" , item.getCity());
        chat.putExtra("birthday" , item.getBirthday());
        chat.putExtra("phoneNumber" , item.getPhoneNumber());
        chat.putExtra("horoscope" , item.getHoroscope());
        chat.putExtra("gender" , String.valueOf(item.getGender()));
        chat.putExtra("phoneNumberVisibility" , String.valueOf(item.getPhoneNumberVisibility()));
        chat.putExtra("relationType" , item.getRelationType());
        chat.putExtra("socialAccounts" , item.getSocialAccounts());
        activity.startActivity(chat);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    /**
     * Placeholder row shown when the list is empty. It binds no data, and since the count is then
     * 1, its position is always 0.
     */
    public class EmptyViewHolder extends BaseViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() { }

        @Override
        public void onBind(int position) {
            super.onBind(position);
        }
    }


}
