/*
 * Shows interactions in a RecyclerView, either as real rows or as shimmering placeholder rows.
 * addItems and addEmptyItems both replace the list contents and set isShowEmpty, which gives every
 * position the same view type; addItems also stores the premium flag. ViewHolder.onBind reads that
 * flag to mask the city, show the blur overlay, and choose what a tap on the photo opens. The list
 * given to the constructor is kept and changed in place, so the caller sees the same contents.
 */
package com.evlaza.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.data.network.model.InteractionResponse;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity;
import com.evlaza.android.ui.base.BaseViewHolder;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.florent37.fiftyshadesof.FiftyShadesOf;

import java.util.List;

public class InteractionAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * When true every row is a placeholder; addEmptyItems sets it, addItems clears it, and clear
     * leaves it as it is.
     */
    private boolean isShowEmpty;

    /**
     * Bind code reads this when a row is bound, but the photo click listener reads it at tap time,
     * so a later addItems changes tap behaviour even before rows rebind.
     */
    private boolean isPremium = false;

    /**
     * getItemCount treats null as zero rows, but addItems, addEmptyItems and clear call clear() on
     * it directly.
     */
    private List<InteractionResponse.Data> interactionList;

    private Activity activity;

    private Callback mCallback;

    public InteractionAdapter(Activity activity, List<InteractionResponse.Data> interactionResponses) {
        interactionList = interactionResponses;
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unknown view type falls through to the placeholder holder.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_interaction, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_empty_interaction, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: the whole list is either real rows or placeholders.
        if (!isShowEmpty) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        return interactionList != null && interactionList.size() > 0 ? interactionList.size() : 0;
    }

    /**
     * Here the data sets only the number of placeholder rows; EmptyViewHolder never reads it, so
     * three items give three shimmering rows.
     */
    public void addEmptyItems(List<InteractionResponse.Data> data) {
        isShowEmpty = true;
        // Cleared before addAll so the call replaces, not appends; null data leaves zero rows.
        interactionList.clear();
        if (data != null) {
            interactionList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<InteractionResponse.Data> data, boolean isPremium) {
        isShowEmpty = false;
        this.isPremium = isPremium;
        interactionList.clear();
        if (data != null) {
            interactionList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps both isShowEmpty and isPremium; only the rows go.
     */
    public void clear() {
        interactionList.clear();
        notifyDataSetChanged();
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.circle_profile_image)
        ImageView userProfileImage;
        @BindView(R.id.circle_user_name)
        TextView userNameTxt;
        @BindView(R.id.circle_city)
        TextView userCityTxt;
        @BindView(R.id.circle_difference_time)
        TextView differenceTime;
        @BindView(R.id.notification_blur_image)
        ImageView blurImage;
        @BindView(R.id.image_mask)
        ImageView imageMask;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            InteractionResponse.Data data = interactionList.get(position);
            String userName = data.getUserName();
            String city = data.getCity();
            String dateCreated = data.getCreatedDate();
            String profileImage = data.getProfileImage();
            // Whether the interaction was seen, converted from the status value; it picks the time
            // text colour below.
            boolean isSeen = CommonUtils.validateAndConvertBoolean(data.getStatus());


            Log.e("TAG", "onBind: " + dateCreated);
            // The small-size image address is built from the folder constant and the webp form of
            // the image name; it is used only when profileImage is not null.
            String imageSmallUrl = "https://media.example/upload/images/" + AppConstants.ImagesFolder.SMALL.getType() + CommonUtils.getWebpImageName(profileImage);


            if (userName != null && !userName.isEmpty()) {
                userNameTxt.setText(CommonUtils.getOnlyName(userName));
            } else {
                userNameTxt.setText("");
            }

            //userCityTxt
            if (city != null && !city.isEmpty()) {
                if (isPremium) {
                    userCityTxt.setText(city);
                } else {
                    userCityTxt.setText("******");
                }
            } else {
                userCityTxt.setText("");
            }

            //differenceTime
            if (dateCreated != null && !dateCreated.isEmpty()) {
                differenceTime.setVisibility(View.VISIBLE);
                String difference = CommonUtils.calculatorTimeDifference(dateCreated);
                differenceTime.setText(difference);
            } else {
                differenceTime.setVisibility(View.VISIBLE);
                differenceTime.setText("");
            }

            // The circular mask overlay is loaded on every bind, whatever the row data.
            Glide.with(itemView).load(R.drawable.interaction_mask).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().into(imageMask);

            //Profile Image
            if (profileImage != null) {
                if (isPremium) {
                    Glide.with(itemView).load(imageSmallUrl).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().placeholder(R.drawable.profile_image_placeholder_circle).into(userProfileImage);
                    blurImage.setVisibility(View.GONE);
                } else {
                    blurImage.setVisibility(View.VISIBLE);
                    Glide.with(itemView).load(imageSmallUrl).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().placeholder(R.drawable.profile_image_placeholder_circle).into(userProfileImage);
                }
            } else {
                Glide.with(itemView).load(R.drawable.profile_image_placeholder_circle).circleCrop().into(userProfileImage);
                blurImage.setVisibility(View.GONE);
            }

            //time text color depends on seen status
            if (!isSeen) {
                differenceTime.setTextColor(activity.getResources().getColor(R.color.black));
            } else {
                differenceTime.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            }

            // Premium users open the other user's profile from the photo; others get a dialog
            // offering the subscription.
            userProfileImage.setOnClickListener(v -> {
                if (!isPremium) {
                    // The dialog's action opens SubsPurchaseActivity, which slides up while this
                    // screen stays still.
                    showAlertDialog((dialog, which) -> {
                        Intent intent = SubsPurchaseActivity.getStartIntent(activity);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    }, R.string.buy_premium_for_blur);
                } else {

                    // other user profile
                    FeedResponse.Feed feed = new FeedResponse.Feed();
                    feed.setUserId(data.getUserId());
                    feed.setUsername(data.getUserName());
                    feed.setAbout(data.getAbout());
                    feed.setProfileImage(data.getProfileImage());
                    feed.setCity(data.getCity());
                    feed.setBirthday(data.getBirthday());
                    feed.setPhoneNumber(data.getPhone());
                    feed.setPhoneNumberVisibility(data.getPhoneVerifyStatus());
                    feed.setGender(data.getGender());
                    feed.setHoroscope(data.getHoroscope());
                    feed.setRelationType(data.getRelationType());
                    feed.setSocialAccounts(data.getAccounts());
                    feed.setSafeSearchType(data.getSafeSearchType());
                    feed.setIsBlocked(data.getIsBlocked());

                    Intent intent = OtherUserActivity.getStartIntent(activity, feed);
                    // The photo is shared with the next screen under the name
                    // "userProfileTransition", which the target layout must also use for the
                    // transition to link the two views.
                    Pair<View, String> imagePair = Pair.create(userProfileImage, "userProfileTransition");
                    ActivityOptionsCompat options =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                                    imagePair);
                    activity.startActivity(intent,options.toBundle());
                }
            });


        }

        @Override
        protected void clear() {

        }
    }

    /**
     * Placeholder row whose layout is covered by a shimmer effect while no real data is shown.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        private FiftyShadesOf shimmer;

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // A new shimmer starts on each bind; the reference is kept so clear can stop it.
            shimmer = FiftyShadesOf.with(activity)
                    .on(itemView)
                    .start();
        }

        @Override
        protected void clear() {
            // The shade of an earlier bind is stopped before a new one starts.
            if (shimmer != null) shimmer.stop();
        }
    }

    /**
     * Hook set through setCallback, with buyBlurInApp as its one method.
     */
    public interface Callback {
        void buyBlurInApp();
    }
}
