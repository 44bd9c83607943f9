/*
 * Fills a RecyclerView with friend rows from a list that it shares with the caller and changes in
 * place. One flag decides whether every position shows a shimmering placeholder row or a real
 * friend row. addEmptyItems sets up the placeholder mode. addItems sets the real mode and also
 * stores the selected tab, premium and blur state that each row reads when it binds. Tapping a row
 * opens the chat room or, in the requests tab for non-premium users, offers a subscription. The
 * two buttons remove the row and report the user id through Callback.
 */
package com.evlaza.android.ui.activity.menu.friend;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.ui.activity.chat.ChatRoomActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.base.BaseViewHolder;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.florent37.fiftyshadesof.FiftyShadesOf;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

// 친구 목록을 표시하기 위한 adapter클래스
public class FriendShipAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * getItemViewType returns one of these two for all positions at once, so placeholder and real
     * rows never mix in one list.
     */
    public static final int VIEW_TYPE_EMPTY = 0;        //일없는 상태일때의 View
    public static final int VIEW_TYPE_NORMAL = 1;       //일반적인 상황일때의 View
    //유저정보를 담는 리스트
    private List<FriendshipResponse.Data> friendList;
    //액티비티
    private Activity activity;
    //일없는 상황인가를 식별하는 변수
    private boolean isShowEmpty;
    //블러 처리 여부를 식별하는 변수
    private boolean isBlur = false;
    //프리미엄회원인가를 식별하는 변수
    private boolean isPremium = false;
    //코인잔고를 갖는 변수
    private int coinsBalance = 0;
    //선택된 탭을 식별하는 변수
    private String selectedTab;

    /**
     * The list is kept by reference, not copied. The add and clear methods modify the caller's
     * list directly, and addItems and addEmptyItems need it to be non-null.
     */
    public FriendShipAdapter(Activity activity, List<FriendshipResponse.Data> firendshipItemList) {
        this.friendList = firendshipItemList;
        this.activity = activity;
    }
    //친구 요청 처리를 위한 Callback
    @Nullable
    private Callback mCallback;

    public interface Callback {
        void requestFriendShip(String userId, int type);
        void buyBlurInApp();
    }
    /**
     * The button handlers in ViewHolder call mCallback without checking it. It must therefore be
     * set before a user can tap remove or send.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_NORMAL, including unknown ones, gets the placeholder
        // holder.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_friend, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_empty_friend, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // This stops the shimmer animation when a placeholder row leaves the screen, so a reused
        // holder does not keep animating.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).stopShimmer();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on the flag, not on the position or the data at that position.
        if (!isShowEmpty) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // A null list counts as zero rows instead of throwing.
        if (friendList != null && friendList.size() > 0) {
            count = friendList.size();
        }

        return count;
    }

    //일 없는 상태의 View를 표시하기위한 Function
    public void addEmptyItems(List<FriendshipResponse.Data> dummyData) {
        // The flag is set before notifyDataSetChanged so the rebind picks the placeholder type.
        // The tab, premium and blur state from the last addItems call are left as they were.
        isShowEmpty = true;
        friendList.clear();
        if (dummyData != null) {
            for (FriendshipResponse.Data mFriendshipResponse : dummyData) {
                friendList.add(mFriendshipResponse);
            }
        }
        notifyDataSetChanged();
    }

    //일이 있는 상태의 View를 표시하기위한 Function
    public void addItems(List<FriendshipResponse.Data> itemList, String selectedTab, boolean isBlur, boolean isPremium, int coinsBalance) {
        // All state is stored before notifyDataSetChanged, because every ViewHolder.onBind reads
        // selectedTab and isPremium. Binding a real row before the first addItems call would meet
        // a null selectedTab.
        isShowEmpty = false;
        this.selectedTab = selectedTab;
        this.isBlur = isBlur;
        this.isPremium = isPremium;
        this.coinsBalance = coinsBalance;
        // The list is cleared and refilled element by element, so the adapter keeps the same list
        // object the caller passed in.
        friendList.clear();
        if (itemList != null) {
            for (FriendshipResponse.Data mFriendshipResponse : itemList) {
                friendList.add(mFriendshipResponse);
            }
        }

        notifyDataSetChanged();
    }
  //기존 목록 뒤에 항목을 추가하기 위한 Function
    public void addOnItem(List<FriendshipResponse.Data> items) {
        // The flags stay as they are, so appended rows show in whatever mode is current. A null
        // argument changes nothing and sends no refresh.
        if (items != null) {
            for (FriendshipResponse.Data mFriendshipResponse : items) {
                friendList.add(mFriendshipResponse);
            }

            notifyDataSetChanged();
        }
    }
   //목록을 비우는 Function
    public void clear() {
        if (friendList != null) {
            friendList.clear();
        }

        notifyDataSetChanged();
    }
   //ViewHolder클래스
    public class ViewHolder extends BaseViewHolder {
        //버터나이프 바인딩
        @BindView(R.id.friend_view)
        View friendCardView;

        @BindView(R.id.friend_profile_image)
        ShapeableImageView userProfileImage;

        @BindView(R.id.friend_user_name)
        TextView userNameTxt;

        @BindView(R.id.friend_user_city)
        TextView userCityTxt;

        @BindView(R.id.notification_blur_image)
        ShapeableImageView blurImage;

        @BindView(R.id.friendRequestSendButton)
        MaterialButton friendRequestSendButton;

        @BindView(R.id.friendCancelSendButton)
        MaterialButton friendRequestCancelButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // The row data comes from the shared list at this position, while tab and premium come
            // from the adapter-wide fields set by addItems.
            FriendshipResponse.Data data = friendList.get(position);
            String username = data.getUsername();
            String profileImage = data.getProfileImage();
            String city = data.getCity();
            String userId = data.getUserId();

            // The image URL is built from the SMALL folder type plus the file name that
            // CommonUtils derives from the profile image value.
            String bigProfileImage = "https://images.example/upload/images/" +
                    AppConstants.ImagesFolder.SMALL.getType() +
                    CommonUtils.getWebpImageName(profileImage);


            // The "myFriends" tab shows only the cancel button, relabelled as remove. Every other
            // tab shows both buttons.
            if (selectedTab.equals("myFriends")) {
                friendRequestCancelButton.setVisibility(View.VISIBLE);
                friendRequestCancelButton.setText(activity.getResources().getString(R.string.friend_remove));
                friendRequestSendButton.setVisibility(View.GONE);
            } else {
                friendRequestCancelButton.setVisibility(View.VISIBLE);
                friendRequestSendButton.setVisibility(View.VISIBLE);
            }

            // In the "requests" tab, non-premium users see the blur overlay on top of the photo.
            // Other tabs always hide the overlay.
            if (selectedTab.equals("requests")) {
                // A null or empty username shows as an empty string.
                userNameTxt.setText(username != null && !username.isEmpty() ? username : "");

                if (profileImage != null) {
                    if (isPremium) {
                        Glide.with(itemView)
                                .load(bigProfileImage)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.profile_image_placeholder_circle)
                                .circleCrop()
                                .into(userProfileImage);

                        blurImage.setVisibility(View.GONE);
                    } else {
                        blurImage.setVisibility(View.VISIBLE);

                        Glide.with(itemView)
                                .load(bigProfileImage)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.profile_image_placeholder_circle)
                                .circleCrop()
                                .into(userProfileImage);
                    }
                }
            } else {
                userNameTxt.setText(username != null && !username.isEmpty() ? username : "");

                blurImage.setVisibility(View.GONE);
            }

            // A city is masked unless the user is premium. For example, "Busan" shows as "******"
            // for a non-premium user, and a null or empty city shows as "".
            if (city != null && !city.isEmpty()) {
                if (isPremium) userCityTxt.setText(city);
                else userCityTxt.setText("******");
            } else {
                userCityTxt.setText("");
            }


            // This load runs for every tab. So the photo is always requested, even outside the
            // requests branch above.
            Glide.with(itemView)
                    .load(bigProfileImage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.profile_image_placeholder_circle)
                    .circleCrop()
                    .into(userProfileImage);

            // A tap opens the chat room, except in the requests tab when the user is not premium.
            // In that case it shows a dialog whose confirm action opens the subscription purchase
            // screen.
            friendCardView.setOnClickListener(view -> {
                if (selectedTab.equals("requests")) {
                    if (!isPremium) {
                        showAlertDialog((dialog, which) -> {
                            Intent intent = SubsPurchaseActivity.getStartIntent(activity);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);

                        }, R.string.buy_premium_for_blur);
                    } else {
                        intentStartChatRoomActivity(data);


                    }
                }
                else {
                    intentStartChatRoomActivity(data);
                }
            });

            // In the requests tab this is gated by premium like the row tap. Otherwise, and for
            // premium users, it removes the row and reports type 0.
            friendRequestCancelButton.setOnClickListener(view -> {
                if (selectedTab.equals("requests")) {

                    if (!isPremium) {
                        showAlertDialog((dialog, which) -> {
                            Intent intent = SubsPurchaseActivity.getStartIntent(activity);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);

                        }, R.string.buy_premium_for_blur);
                    } else {
                        // getAdapterPosition is used instead of the bound position because earlier
                        // removals shift rows. NO_POSITION means the row is no longer laid out, so
                        // nothing is removed.
                        int currentPosition = getAdapterPosition();
                        if (currentPosition == RecyclerView.NO_POSITION) return;
                        // The row leaves the local list before the callback runs, so the list
                        // updates whatever happens to the request afterwards.
                        friendList.remove(currentPosition);
                        notifyDataSetChanged();
                        // userId was captured when the row was bound, so it still names the
                        // removed row's user.
                        mCallback.requestFriendShip(userId, 0);

                    }

                } else {
                    int currentPosition = getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) return;
                    friendList.remove(currentPosition);
                    notifyDataSetChanged();
                    mCallback.requestFriendShip(userId, 0);                         // type 0 -> remove, 1 -> add
                }
            });

            // This follows the same flow as the cancel button but reports type 1. It also removes
            // the row from this list after sending.
            friendRequestSendButton.setOnClickListener(view -> {
                if (selectedTab.equals("requests")) {
                    if (!isPremium) {
                        showAlertDialog((dialog, which) -> {
                            Intent intent = SubsPurchaseActivity.getStartIntent(activity);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);

                        }, R.string.buy_premium_for_blur);
                    } else {
                        int currentPosition = getAdapterPosition();
                        if (currentPosition == RecyclerView.NO_POSITION) return;
                        friendList.remove(currentPosition);
                        notifyDataSetChanged();
                        mCallback.requestFriendShip(userId, 1);                     // type 0 -> remove, 1 -> add

                    }

                } else {
                    int currentPosition = getAdapterPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) return;
                    friendList.remove(currentPosition);
                    notifyDataSetChanged();
                    mCallback.requestFriendShip(userId, 1);                         // type 0 -> remove, 1 -> add
                }
            });



        }

        @Override
        protected void clear() {

        }

        /**
         * The whole friend record goes to the chat room as intent extras. Gender and phone
         * visibility are turned into strings first with String.valueOf.
         */
        private void intentStartChatRoomActivity(FriendshipResponse.Data data) {
            Intent intent = ChatRoomActivity.getStartIntent(activity);
            intent.putExtra("userId", data.getUserId());
            intent.putExtra("username", data.getUsername());
            intent.putExtra("profileImage", data.getProfileImage());
            intent.putExtra("about", data.getAbout());
            intent.putExtra("city", data.getCity());
            intent.putExtra("birthday", data.getBirthday());
            intent.putExtra("phoneNumber", data.getPhoneNumber());
            intent.putExtra("horoscope", data.getHoroscope());
            intent.putExtra("gender", String.valueOf(data.getGender()));
            intent.putExtra("phoneNumberVisibility", String.valueOf(data.getPhoneNumberVisibility()));
            intent.putExtra("relationType", data.getRelationType());
            intent.putExtra("socialAccounts", data.getSocialAccounts());
            activity.startActivity(intent);

            // This is called right after startActivity, so the slide-up animation applies to that
            // new screen.
            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }
    }
   //일없는 상태의 View의 ViewHolder클래스
    public class EmptyViewHolder extends BaseViewHolder {

        /**
         * This holds the running placeholder animation for this row, or null when none is running.
         */
        private FiftyShadesOf shimmer;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // Any earlier animation is stopped first, so rebinding the same holder never stacks
            // two shimmers.
            stopShimmer();
            shimmer = FiftyShadesOf.with(activity).on(itemView).start(); //shimmer
        }

        private void stopShimmer() {
            if (shimmer != null) {
                shimmer.stop();
                // The field is cleared after stopping, so repeated calls from onBind and
                // onViewRecycled do nothing.
                shimmer = null;
            }
        }

        @Override
        protected void clear() {

        }
    }
}
