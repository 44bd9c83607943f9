/*
 * Shows the user's conversations in a RecyclerView, using one of two row layouts. When the
 * isShowEmpty flag is set, every row is a placeholder with a shimmer effect. Otherwise, each row
 * shows a conversation's name, a preview of the last message, a relative time, an avatar and an
 * unread marker. addEmptyItems turns the flag on, while addItems and addOnItem turn it off.
 * Tapping a row marks it seen, stores its position in a static field and opens ChatRoomActivity
 * for a result. updateItemBlockStatus later uses that stored position to update the same row.
 */
package com.evlaza.android.ui.fragment.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.ChatResponse;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.ui.activity.chat.ChatRoomActivity;
import com.evlaza.android.ui.base.BaseViewHolder;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.florent37.fiftyshadesof.FiftyShadesOf;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Static, so it is shared by every adapter instance. It is written on each row tap and read by
     * updateItemBlockStatus, and it stays 0 until the first tap.
     */
    public static int CHAT_ROOM_LAST_SELECTED_POSITION;
    private Activity activity;
    /**
     * The caller's list is kept and changed in place by clear and addAll, so the caller sees every
     * change.
     */
    private List<ChatResponse.Data> chatList;
    private Callback mCallback;
    /**
     * Applies to all rows at once, because getItemViewType ignores the position.
     */
    private boolean isShowEmpty;

    public ChatAdapter(Activity activity, List<ChatResponse.Data> chatList) {
        this.chatList = chatList;
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat,
                        parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_empty_chat,
                        parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (!isShowEmpty) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows. In placeholder mode the count is the number of dummy
        // entries.
        if (chatList != null && chatList.size() > 0) {
            return chatList.size();
        } else {
            return 0;
        }
    }

    /**
     * The number of dummyData entries sets the number of placeholder rows shown; a null list gives
     * no rows at all.
     */
    public void addEmptyItems(List<ChatResponse.Data> dummyData) {
        isShowEmpty = true;
        chatList.clear();
        if (dummyData != null) {
            chatList.addAll(dummyData);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole content and switches back to real rows; null leaves the list empty.
     */
    public void addItems(List<ChatResponse.Data> productList) {
        isShowEmpty = false;
        chatList.clear();
        if (productList != null) {
            chatList.addAll(productList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows instead of replacing them. A null argument throws
     * NullPointerException from addAll.
     */
    public void addOnItem(List<ChatResponse.Data> chatList) {
        isShowEmpty = false;
        this.chatList.addAll(chatList);
        notifyDataSetChanged();
    }

    /**
     * notifyItemRemoved lets only this row animate out. A position out of range throws before any
     * notification is sent.
     */
    public void removeItem(int position) {
        chatList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Writes isBlocked into the row that was tapped last. If that index is out of range, for
     * example 5 after the list has shrunk to 3 rows, the IndexOutOfBoundsException is caught and
     * printed, and no row changes.
     */
    public void updateItemBlockStatus(String isBlocked) {
        if (chatList != null && chatList.size() > 0) {
            try {
                chatList.get(CHAT_ROOM_LAST_SELECTED_POSITION).setIsBlocked(isBlocked);
                notifyItemChanged(CHAT_ROOM_LAST_SELECTED_POSITION);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public String getUserId(int position) {
        return chatList.get(position).getUserId();
    }

    /**
     * Empties the list but leaves isShowEmpty as it was.
     */
    public void clear() {
        chatList.clear();
        notifyDataSetChanged();
    }

    public interface Callback {
        void onItemClick(FeedResponse.Feed resId);

        void onRetryClick();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.chat_profile_image)
        ImageView userProfileImage;

        @BindView(R.id.chat_user_name)
        TextView userNameTxt;

        @BindView(R.id.chat_last_message)
        TextView chatMessage;

        @BindView(R.id.chat_message_datetime)
        TextView chatTime;

        @BindView(R.id.chat_message_unread_count)
        ImageView unReadCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Views are recycled from other rows, so the marker, the time colour and all three
            // texts are reset before this row's data is applied.
            ChatResponse.Data mData = chatList.get(position);
            String username = mData.getUsername();
            String lastMessage = mData.getLastMessage();
            String creationDate = mData.getCreationDate();
            String seenStatus = mData.getSeenStatus();
            String webpImageName = CommonUtils.getWebpImageName(mData.getProfileImage());
            defaultItemProps();
            userNameTxt.setText("");
            chatMessage.setText("");
            chatTime.setText("");
            if (username != null && !username.isEmpty()) {
                userNameTxt.setText(username);
            }

            if (lastMessage != null && !lastMessage.isEmpty()) {
                // Media messages show a fixed label instead of their text; any other type shows
                // the text shortened by cutText.
                String messageType = CommonUtils.getMessageType(lastMessage);
                switch (messageType) {
                    case "image":
                        chatMessage.setText(R.string.sent_image_text);
                        break;
                    case "video":
                        chatMessage.setText(R.string.sent_video_text);
                        break;
                    case "sound":
                        chatMessage.setText(R.string.sent_sound_text);
                        break;
                    default:
                        chatMessage.setText(CommonUtils.cutText(lastMessage, 75, 30));
                        break;
                }
            }

            if (creationDate != null && !creationDate.isEmpty()) {
                // Shows the creation date as a time relative to now, as computed by
                // calculatorTimeDifference.
                chatTime.setText(CommonUtils.calculatorTimeDifference(creationDate));
            }

            // The avatar URL is the CDN path, then the SMALL folder name, then the WebP file name.
            // It is cached on disk, cropped to a circle, and shown with the placeholder until it
            // loads.
            Glide.with(itemView)
                    .load("https://cdn.example/upload/images/" + AppConstants.ImagesFolder.SMALL.getType() + webpImageName)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .circleCrop()
                    .placeholder(R.drawable.profile_image_placeholder_circle)
                    .into(userProfileImage);


            if (seenStatus != null && !seenStatus.isEmpty()) {
                // Only "0" counts as unseen; any other value keeps the defaults set by
                // defaultItemProps.
                if (seenStatus.equals("0")) {
                    // This is unseen chat data
                    unReadCount.setVisibility(View.VISIBLE);
                    chatTime.setTextColor(activity.getResources().getColor(R.color.chatUnRead));
                }
            }

            itemView.setClickable(true);
            itemView.setFocusable(true);
            // The listener is set again on each bind, so it always uses this row's mData rather
            // than data from an earlier bind of the same view.
            itemView.setOnClickListener(view -> {
                // The position is read when the row is tapped, not when it was bound, so it stays
                // correct after earlier rows have been removed.
                CHAT_ROOM_LAST_SELECTED_POSITION = getAdapterPosition();
                // Changing the model object itself means a later rebind of this row still shows it
                // as read.
                mData.setSeenStatus("1"); // The chat message is now marked as seen.
                unReadCount.setVisibility(View.GONE);
                chatTime.setTextColor(activity.getResources().getColor(R.color.textSecondary));

                String Id = mData.getMessageId();
                String userId = mData.getUserId();
                String username1 = mData.getUsername();
                String profileImage = mData.getProfileImage();
                String about = mData.getAbout();
                String city = mData.getCity();
                String birthday = mData.getBirthday();
                String phoneNumber = mData.getPhoneNumber();
                String horoscope = mData.getHoroscope();
                String gender = mData.getGender();
                String phoneNumberVisibility = mData.getPhoneNumberVisibility();
                String relationType = mData.getRelationType();
                String socialAccounts = mData.getSocialAccounts();
                String isBlocked = mData.getIsBlocked();
                // The extras copy the row's profile and chat fields under fixed string keys.
                Intent intent = ChatRoomActivity.getStartIntent(activity);
                intent.putExtra("Id", Id);
                intent.putExtra("userId", userId);
                intent.putExtra("username", username1);
                intent.putExtra("profileImage", profileImage);
                intent.putExtra("about", about);
                intent.putExtra("city", city);
                intent.putExtra("birthday", birthday);
                intent.putExtra("phoneNumber", phoneNumber);
                intent.putExtra("horoscope", horoscope);
                intent.putExtra("gender", gender);
                intent.putExtra("phoneNumberVisibility", phoneNumberVisibility);
                intent.putExtra("relationType", relationType);
                intent.putExtra("socialAccounts", socialAccounts);
                intent.putExtra("isBlocked", isBlocked);
                // The result for request code 112 goes back to this activity's onActivityResult.
                activity.startActivityForResult(intent, 112);
                activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            });
        }

        /**
         * Restores the read look: the unread marker is hidden and the time uses the secondary text
         * colour.
         */
        void defaultItemProps() {
            unReadCount.setVisibility(View.GONE);
            chatTime.setTextColor(activity.getResources().getColor(R.color.textSecondary));
        }

        @Override
        protected void clear() {

        }
    }

    /**
     * A placeholder row shown in placeholder mode, with a shimmer effect over contentView.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        private FiftyShadesOf shimmer;

        @BindView(R.id.contentView)
        View contentView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Each bind starts a new shimmer and keeps only the latest one, so clear can stop it.
            shimmer = FiftyShadesOf.with(activity).on(contentView).start();
        }

        @Override
        protected void clear() {
            // The shade of an earlier bind is stopped before a new one starts.
            if (shimmer != null) shimmer.stop();
        }
    }
}
