/*
 * Shows story avatars in a RecyclerView, and position 0 stands for the current user. The
 * constructor keeps the list reference it is given and does not copy it. addItems, addEmptyItems,
 * clear, onUploadedStory and the click handlers all change that list in place, and each then calls
 * notifyDataSetChanged. One isShowEmpty flag picks the holder type for every row: EmptyViewHolder
 * draws a shade placeholder, and ViewHolder loads the avatar with Glide and passes taps to the
 * BoostCallback. The click handlers call that callback directly, so setBoostCallback must be
 * called before any row can be tapped.
 */
package com.evlaza.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.ui.base.BaseViewHolder;
import com.evlaza.android.ui.fragment.feed.FeedMvpPresenter;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.github.florent37.fiftyshadesof.FiftyShadesOf;

import java.util.List;

public class StoryViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them; any other type
     * also falls to the empty layout.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    private List<FeedResponse.Stories> storiesList;
    /**
     * Image name shown at position 0 in place of that row's own profileImage; only addItems sets
     * it.
     */
    private String currentProfileImage;
    private BoostCallback boostCallback;
    private Activity activity;
    /**
     * Set to true by addEmptyItems and to false by addItems; it applies to all rows at once, not
     * to single positions.
     */
    private boolean isShowEmpty;

    /**
     * The two actions a tap can start: a boost flow when the current user has no story, or the
     * story viewer with a user (null for the current user) and a flag saying whether a refresh is
     * needed.
     */
    public interface BoostCallback {
        void onStartBoostCallback(FeedMvpPresenter.BoostType boostTypeSend);

        void onStartStoryView(FeedResponse.Feed userData, boolean refreshNeeded);
    }

    public StoryViewAdapter(Activity activity, List<FeedResponse.Stories> storiesList) {
        this.storiesList = storiesList;
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new StoryViewAdapter.ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_story, parent, false));
            case VIEW_TYPE_EMPTY:
            default:
                return new StoryViewAdapter.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_empty_story, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Each holder reads storiesList at this position itself.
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
        // A null list and an empty list both give zero rows.
        if (storiesList != null && storiesList.size() > 0) {
            return storiesList.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the list contents with placeholder data and switches every row to the shade layout.
     */
    public void addEmptyItems(List<FeedResponse.Stories> dummyStoryData) {
        isShowEmpty = true;
        storiesList.clear();
        if (storiesList != null) {
            storiesList.addAll(dummyStoryData);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the shared list's contents with the given stories (a null argument leaves it
     * empty), stores the image for row 0 and switches every row back to the normal layout.
     */
    public void addItems(List<FeedResponse.Stories> storiesList, String currentProfileImage) {
        isShowEmpty = false;
        this.storiesList.clear();
        this.currentProfileImage = currentProfileImage;
        if (storiesList != null) {
            this.storiesList.addAll(storiesList);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        storiesList.clear();
        notifyDataSetChanged();
    }

    public void setBoostCallback(BoostCallback boostCallback) {
        this.boostCallback = boostCallback;
    }

    /**
     * Marks row 0 as having one unseen story, so its next bind draws the unread border and hides
     * the add icon; the list must hold at least one row.
     */
    public void onUploadedStory() {
        // Update first position
        FeedResponse.Stories stories = storiesList.get(0);
        stories.setTotalStory("1");
        stories.setSeenStory(null);
        notifyDataSetChanged();
    }

    public class EmptyViewHolder extends BaseViewHolder {

        /**
         * Handle on the running shade effect, kept so that clear can stop it.
         */
        private FiftyShadesOf shimmer;


        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position) {
            super.onBind(position);
            shimmer = FiftyShadesOf.with(activity).on(itemView).start();
        }

        @Override
        protected void clear() {
            // The shade of an earlier bind is stopped before a new one starts.
            if (shimmer != null) shimmer.stop();
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.circle_profile_image)
        LoaderImageView userProfileImage;


        @BindView(R.id.circle_frame)
        View circleFrame;

        @BindView(R.id.add_story)
        ImageView addStory;

        /**
         * Rebuilt on each bind of a row other than 0 and read by that row's click handler.
         */
        FeedResponse.Feed userData;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBind(int position) {
            super.onBind(position);
            final FeedResponse.Stories stories = storiesList.get(position);
            String totalStory;
            String profileImage;
            String userId, username, about, city;

            totalStory = stories.getTotalStory();
            String seenStory = stories.getSeenStory();
            profileImage = stories.getProfileImage();
            userId = stories.getUserId();
            username = stories.getUsername();
            about = stories.getAbout();
            city = stories.getCity();

            int totalStoryCount = CommonUtils.validateAndConvertNumber(totalStory);

            // isSeenStory is true only when the converted seen count is above zero.
            boolean isSeenStory = CommonUtils.validateAndConvertNumber(seenStory) > 0;

            // Row 0 is the current user's own slot. With stories, it gets the unread border and
            // the add icon is hidden; with none, it has no border and the add icon shows. Every
            // other row always gets the unread border.
            if (position == 0) {
                if (totalStoryCount > 0) {
                    circleFrame.setBackground(activity.getDrawable(R.drawable.circle_border_unread));
                    addStory.setVisibility(View.GONE);
                } else {
                    circleFrame.setBackground(null);
                    addStory.setVisibility(View.VISIBLE);
                }
            } else {
                circleFrame.setBackground(activity.getDrawable(R.drawable.circle_border_unread));
                addStory.setVisibility(View.GONE);
            }

            // Row 0 loads currentProfileImage, not the row's own image. Both paths build a
            // small-folder webp name, cache the image on disk and crop it to a circle over a
            // placeholder.
            if (position == 0) {
                String profileImageUrl = "https://app.example/upload/images/" + AppConstants.ImagesFolder.SMALL.getType()
                        + CommonUtils.getWebpImageName(currentProfileImage);
                Glide.with(itemView)
                        .load(profileImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.profile_image_placeholder_circle)
                        .circleCrop()
                        .into(userProfileImage);
                // With stories, a tap marks them seen, redraws, and opens the viewer with a null
                // user; refreshNeeded holds the seen state from bind time. With no stories, the
                // tap starts the story boost flow instead.
                userProfileImage.setOnClickListener(view -> {
                    if (totalStoryCount > 0) {
                        boolean refreshNeeded = isSeenStory;
                        stories.setSeenStory("1");
                        notifyDataSetChanged();
                        boostCallback.onStartStoryView(null, refreshNeeded);
                    } else {
                        boostCallback.onStartBoostCallback(FeedMvpPresenter.BoostType.BOOST_STORY);
                    }

                });
            } else {
                String profileImageUrl = "https://app.example/upload/images/" + AppConstants.ImagesFolder.SMALL.getType()
                        + CommonUtils.getWebpImageName(profileImage);
                Glide.with(itemView)
                        .load(profileImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.profile_image_placeholder_circle)
                        .circleCrop()
                        .into(userProfileImage);

                // Copies the row's user fields into a Feed, which is then passed to the viewer.
                userData = new FeedResponse.Feed();
                userData.setUserId(String.valueOf(userId));
                userData.setUsername(username);
                userData.setAbout(about);
                userData.setProfileImage(profileImage);
                userData.setCity(city);

                // An unseen story is moved to the end of the list and marked seen before the
                // viewer opens, while a seen one stays where it is; refreshNeeded is the seen
                // state captured at bind time.
                userProfileImage.setOnClickListener(v -> {
                    boolean refreshNeeded = isSeenStory;
                    if (!isSeenStory) {
                        spliceItem(position, stories);
                    }
                    boostCallback.onStartStoryView(userData, refreshNeeded);
                });

            }
        }

        /**
         * Removes the row and appends the same object at the end. For example, with five rows a
         * tap at position 2 moves that row to position 4, and the old rows 3 and 4 move to 2 and
         * 3. notifyDataSetChanged rebinds every row, so each listener captures its new position.
         */
        private void spliceItem(int position, FeedResponse.Stories stories) {
            storiesList.remove(position);
            stories.setSeenStory("1");
            storiesList.add(stories);
            notifyDataSetChanged();
        }

        @Override
        protected void clear() {
        }
    }
}
