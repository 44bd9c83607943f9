/*
 * Feeds a RecyclerView with user cards showing a profile image, a name with age worked out off the
 * main thread, the city and a premium badge; blocked or safe-search items get a blurred image
 * under a sensitive overlay. Lists enter through addItems, addEmptyItems, updateItemsWithDiff and
 * the append methods, which rewrite feedList and then notify the adapter; each holder reads
 * feedList by position in onBind. The blur cache, the three-thread pool, the main-thread handler
 * and LAST_SELECTED_POSITION are static and shared by all instances, while the activity is held
 * weakly so binding stops once it is gone.
 */
package com.evlaza.android.ui.fragment.feed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity;
import com.evlaza.android.ui.base.BaseViewHolder;
import com.evlaza.android.utils.AgeCalculatorUtils;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.github.florent37.fiftyshadesof.FiftyShadesOf;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.blurry.Blurry;

public class FeedAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "FeedAdapter";
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    /**
     * Static, so one value serves every adapter instance; handleUserProfileClick writes the
     * adapter position of the tapped row here and updateItemBlockStatus reads it back to decide
     * which row to change.
     */
    public static int LAST_SELECTED_POSITION = 0;

    /**
     * Options for unblurred images: Glide may cache them on disk, shows the placeholder while
     * loading and on error, keeps the original size and skips the fade-in.
     */
    private static final RequestOptions NORMAL_IMAGE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(R.drawable.profile_image_placeholder)
            .error(R.drawable.profile_image_placeholder)
            .override(Target.SIZE_ORIGINAL)
            .dontAnimate();

    /**
     * Same as NORMAL_IMAGE_OPTIONS except that the downloaded bitmap is never written to Glide's
     * disk cache.
     */
    private static final RequestOptions BLUR_IMAGE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.profile_image_placeholder)
            .error(R.drawable.profile_image_placeholder)
            .override(Target.SIZE_ORIGINAL)
            .dontAnimate();

    /**
     * Keyed by the stored image name plus "_blur". Because sizeOf counts kilobytes, the capacity
     * of 50 is about 50 KB in total; for example a 60x60 ARGB_8888 bitmap is 14,400 bytes and
     * counts as 14.
     */
    private static final LruCache<String, Bitmap> blurCache = new LruCache<String, Bitmap>(50) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            // Integer division, so a bitmap under 1024 bytes counts as 0.
            return bitmap.getByteCount() / 1024;
        }
    };

    /**
     * Shared by the name-and-age task and blur caching; shutdownGlobalExecutor can stop it, and
     * getBackgroundExecutor then builds a new one on the next use.
     */
    private static ExecutorService backgroundExecutor = Executors.newFixedThreadPool(3);
    /**
     * Carries background results back to the UI thread, the only thread allowed to touch the
     * views.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * The list given to the constructor is kept as this same object, and every update method
     * clears and refills it or appends to it in place.
     */
    private List<FeedResponse.Feed> feedList;
    private BoostCallback boostCallback;
    /**
     * When true every row uses the empty view type, whatever feedList holds.
     */
    private boolean isShowEmpty;

    /**
     * Weak, so the adapter does not keep the activity alive; holders read it again on each bind
     * and click and stop when it is null or destroyed.
     */
    private WeakReference<Activity> activityRef;
    private String currentProfileImage;
    private String currentUsername;
    private String currentCityAndAge;

    /**
     * Get safe background executor - ensures it's never null or shutdown
     */
    private static ExecutorService getBackgroundExecutor() {
        // After shutdownGlobalExecutor the old pool reports isShutdown, so a fresh three-thread
        // pool replaces it and later submissions still run.
        if (backgroundExecutor == null || backgroundExecutor.isShutdown()) {
            backgroundExecutor = Executors.newFixedThreadPool(3);
        }
        return backgroundExecutor;
    }

    public FeedAdapter(Activity mContext, List<FeedResponse.Feed> feedList) {
        // A null list becomes an empty ArrayList so the later clear and addAll calls always have a
        // list to work on.
        this.feedList = feedList != null ? feedList : new ArrayList<>();
        this.activityRef = new WeakReference<>(mContext);

        // Enable stable IDs for DiffUtil
        setHasStableIds(true);
    }

    /**
     * The id comes from the user id's hashCode, so a row keeps its id as it moves; positions out
     * of range, null items and null user ids fall back to the position, e.g. position 3 with no
     * user id gets id 3.
     */
    @Override
    public long getItemId(int position) {
        if (feedList != null &&
                position < feedList.size() &&
                feedList.get(position) != null) {

            String userId = feedList.get(position).getUserId();
            return userId != null ? userId.hashCode() : position;
        }
        return position;
    }

    public void setBoostCallback(BoostCallback boostCallback) {
        this.boostCallback = boostCallback;
    }

    /**
     * Marks only the first item's showcase status as "1" and redraws that one row; an empty list
     * is left alone.
     */
    public void onStartShowCase() {
        if (feedList != null && !feedList.isEmpty()) {
            feedList.get(0).setShowcaseStatus("1");
            notifyItemChanged(0);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than normal, including unknown values, gets the empty placeholder
        // layout.
        switch (viewType) {
            case VIEW_TYPE_NORMAL -> {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_feed, parent, false));
            }
            case VIEW_TYPE_EMPTY -> {
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_empty_feed, parent, false));
            }
            default -> {
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_empty_feed, parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder binds itself from feedList, so only the position is passed on.
        holder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // One flag decides the type for every row at once, so normal and empty rows never appear
        // together.
        return isShowEmpty ? VIEW_TYPE_EMPTY : VIEW_TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return feedList != null ? feedList.size() : 0;
    }

    /**
     * Update items with DiffUtil
     */
    public void updateItemsWithDiff(@Nullable List<FeedResponse.Feed> newItems,
                                    String currentProfileImage,
                                    String currentUserName,
                                    String currentCityAndAge) {
        this.currentProfileImage = currentProfileImage;
        this.currentUsername = currentUserName;
        this.currentCityAndAge = currentCityAndAge;
        this.isShowEmpty = false;

        // The diff must be computed before feedList is cleared: the callback holds feedList itself
        // as its old list, and calculateDiff finishes its work here, so clearing first would make
        // every old row look removed.
        FeedDiffCallback diffCallback = new FeedDiffCallback(feedList, newItems);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        feedList.clear();
        // A null newItems leaves the list empty, and since the callback treats null as an empty
        // list, the diff reports every old row as removed.
        if (newItems != null) {
            feedList.addAll(newItems);
        }
        // Dispatch runs only after feedList holds the new contents, so the insert, remove, move
        // and change events match what onBind will read.
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * dummyData only sets how many placeholder rows appear, because EmptyViewHolder never reads
     * feedList. A full refresh is used since every row's view type switches at once.
     */
    public void addEmptyItems(@Nullable List<FeedResponse.Feed> dummyData) {
        this.isShowEmpty = true;
        feedList.clear();
        if (dummyData != null) {
            feedList.addAll(dummyData);
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list without a diff, so RecyclerView rebinds every row; the current
     * user's image, name and city-age text are stored alongside.
     */
    public void addItems(@Nullable List<FeedResponse.Feed> productList,
                         String currentProfileImage,
                         String currentUserName,
                         String currentCityAndAge) {
        this.isShowEmpty = false;
        feedList.clear();

        // Set current user data
        this.currentProfileImage = currentProfileImage;
        this.currentUsername = currentUserName;
        this.currentCityAndAge = currentCityAndAge;

        if (productList != null) {
            feedList.addAll(productList);
        }

        notifyDataSetChanged();
    }

    @Deprecated
    public void addOnItem(@Nullable List<FeedResponse.Feed> productList) {
        // Forwards to addNewItemsOptimized, which reports the appended rows as one inserted range.
        Log.w(TAG, "addOnItem is deprecated. Use appendItemsWithDiff() for better performance.");
        addNewItemsOptimized(productList);
    }
    public void appendItemsWithDiff(@Nullable List<FeedResponse.Feed> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            Log.d(TAG, "No new items to append");
            return;
        }

        // Create copies for DiffUtil
        List<FeedResponse.Feed> oldList = new ArrayList<>(feedList);
        // oldList is a snapshot copy, so the diff still sees the old rows after feedList is
        // rewritten; newList starts as a second copy and gains the new rows.
        List<FeedResponse.Feed> newList = new ArrayList<>(feedList);

        // Add only unique new items
        int addedCount = 0;
        for (FeedResponse.Feed item : newItems) {
            // Items are compared only with oldList, so two items sharing a user id in one batch
            // are both appended, while items with a null or blank user id are always skipped.
            if (item != null && !isDuplicate(item, oldList)) {
                newList.add(item);
                addedCount++;
            }
        }

        // Returning here skips the diff and the notification when every item was already present,
        // e.g. a page the adapter already holds.
        if (addedCount == 0) {
            Log.d(TAG, "No unique items to add");
            return;
        }

        this.isShowEmpty = false;

        // Use DiffUtil for smooth updates
        FeedDiffCallback diffCallback = new FeedDiffCallback(oldList, newList);
        // Move detection is off because rows are only added at the end, which keeps the
        // calculation cheaper.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback, false);

        // Update the list
        feedList.clear();
        // The list is refilled in place rather than replaced, keeping the object the constructor
        // received.
        feedList.addAll(newList);
        diffResult.dispatchUpdatesTo(this);

        Log.d(TAG, "Appended " + addedCount + " new items with DiffUtil");
    }

    public void addNewItemsOptimized(@Nullable List<FeedResponse.Feed> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }

        isShowEmpty = false;
        // The size is taken before adding so the inserted range starts at the first new row: with
        // 10 rows and 3 unique items, rows 10 to 12 are reported.
        int previousSize = feedList.size();
        List<FeedResponse.Feed> uniqueItems = new ArrayList<>();

        // Filter duplicates
        for (FeedResponse.Feed item : newItems) {
            // Checked against feedList as it was before this call, so duplicates inside newItems
            // itself are not filtered out.
            if (item != null && !isDuplicate(item, feedList)) {
                uniqueItems.add(item);
            }
        }

        if (!uniqueItems.isEmpty()) {
            feedList.addAll(uniqueItems);
            notifyItemRangeInserted(previousSize, uniqueItems.size());
            Log.d(TAG, "Added " + uniqueItems.size() + " unique items");
        }
    }
    /**
     * A null item or one whose trimmed user id is empty counts as a duplicate, so it is never
     * added; otherwise a linear scan compares trimmed ids, so " 42" matches "42". Checking n new
     * items against m rows costs n times m comparisons.
     */
    private boolean isDuplicate(FeedResponse.Feed newItem, List<FeedResponse.Feed> existingList) {
        if (newItem == null) return true;

        String newItemId = safeString(newItem.getUserId());
        if (newItemId.isEmpty()) return true;

        for (FeedResponse.Feed existingItem : existingList) {
            if (existingItem != null && newItemId.equals(safeString(existingItem.getUserId()))) {
                return true;
            }
        }
        return false;
    }

    public void appendSingleItem(@Nullable FeedResponse.Feed newItem) {
        if (newItem == null || isDuplicate(newItem, feedList)) {
            return;
        }

        // Disable empty state
        isShowEmpty = false;

        feedList.add(newItem);
        // The new row is last, so its index is the size minus one after the add.
        notifyItemInserted(feedList.size() - 1);
    }

    /**
     * Removes only the first row whose trimmed user id matches; the argument itself is not
     * trimmed, so " 42" matches no row with id "42". Returns false for a null or empty id or when
     * no row matches.
     */
    public boolean removeItemById(String itemId) {
        if (itemId == null || itemId.isEmpty()) {
            return false;
        }

        for (int i = 0; i < feedList.size(); i++) {
            FeedResponse.Feed item = feedList.get(i);
            if (item != null && itemId.equals(safeString(item.getUserId()))) {
                // The item is removed before the notification so the adapter's count already
                // agrees with the removal event.
                feedList.remove(i);
                notifyItemRemoved(i);
                Log.d(TAG, "Removed item with ID: " + itemId);
                return true;
            }
        }
        return false;
    }
    /**
     * Update block status of the last selected item
     */
    public void updateItemBlockStatus(String isBlock) {
        // Relies on LAST_SELECTED_POSITION from the last profile tap in any adapter instance; the
        // bounds and null checks turn a position past the end into a no-op.
        if (feedList != null &&
                LAST_SELECTED_POSITION < feedList.size() &&
                feedList.get(LAST_SELECTED_POSITION) != null) {

            feedList.get(LAST_SELECTED_POSITION).setIsBlocked(isBlock);
            notifyItemChanged(LAST_SELECTED_POSITION);
        }
    }


    // ========== UTILITY METHODS ==========

    private static String safeString(String value) {
        // Null becomes "" and surrounding whitespace is dropped, so callers can use isEmpty() and
        // equals() without null checks.
        return value != null ? value.trim() : "";
    }

    /**
     * Accepts a null view and logs instead of throwing, so one missing view never stops a bind.
     */
    private static void safeSetVisibility(View view, int visibility) {
        if (view != null) {
            try {
                view.setVisibility(visibility);
            } catch (Exception e) {
                Log.w(TAG, "Error setting visibility", e);
            }
        }
    }

    private static boolean isSecureUrl(String url) {
        // A plain prefix check on the https scheme; null counts as not secure.
        return url != null && url.startsWith("https://");
    }

    // ========== BLUR OPERATIONS ==========

    private static void putBlurToCache(String key, Bitmap bitmap) {
        // Recycled bitmaps are refused here and filtered out again in getBlurFromCache, so a
        // caller never receives a recycled bitmap from the cache.
        if (key != null && bitmap != null && !bitmap.isRecycled()) {
            blurCache.put(key, bitmap);
        }
    }

    private static Bitmap getBlurFromCache(String key) {
        if (key == null) return null;
        Bitmap bitmap = blurCache.get(key);
        return (bitmap != null && !bitmap.isRecycled()) ? bitmap : null;
    }

    /**
     * Downscales by four in each direction before blurring, e.g. 400x600 becomes 100x150, so the
     * manual passes touch one sixteenth of the pixels. An image under 4 pixels wide or high scales
     * to a zero size, which createScaledBitmap rejects; the catch then returns null and nothing is
     * cached.
     */
    private static Bitmap createBlurredBitmap(Bitmap original, Activity activity) {
        if (original == null || original.isRecycled()) {
            return null;
        }

        try {
            // Use simple manual blur on a downscaled copy
            Bitmap scaled = Bitmap.createScaledBitmap(
                    original,
                    original.getWidth() / 4,
                    original.getHeight() / 4,
                    false
            );
            return blurBitmapManual(scaled, 20);
        } catch (Exception e) {
            Log.e(TAG, "Error creating manual blur", e);
            return null;
        }
    }

    /**
     * Runs up to radius passes over an ARGB int copy of src: pass r sets each pixel at least r
     * away from every edge to the average of the eight pixels r steps away, leaving out the pixel
     * itself, and the next pass starts from that result. Pixels within r of an edge keep their
     * earlier value. Any failure returns src unchanged, so the caller still gets a usable bitmap.
     */
    private static Bitmap blurBitmapManual(Bitmap src, int radius) {
        if (src == null || src.isRecycled()) {
            return null;
        }

        try {
            int w = src.getWidth();
            int h = src.getHeight();

            // Create mutable bitmap explicitly
            Bitmap dest = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            if (dest == null || dest.isRecycled()) {
                Log.e(TAG, "Failed to create mutable bitmap");
                return src; // Return original if can't create mutable
            }

            // Reads come only from srcPixels and writes go only to destPixels, so a pass never
            // averages values it has already changed in the same pass.
            int[] srcPixels = new int[w * h];
            int[] destPixels = new int[w * h];

            src.getPixels(srcPixels, 0, w, 0, 0, w, h);
            // destPixels starts as a copy so the edge pixels a pass skips still hold image data
            // rather than zeros.
            System.arraycopy(srcPixels, 0, destPixels, 0, srcPixels.length);

            // Each pass averages the 8 neighbours at distance r
            for (int r = 1; r <= radius && r < Math.min(w, h) / 4; r++) {
                // The loop header also keeps r below a quarter of the shorter side: a 100x150
                // input runs passes 1 to 20, a 40x40 input only 1 to 9, and the x and y ranges
                // here always leave r pixels of margin so every neighbour index is inside the
                // array.
                for (int y = r; y < h - r; y++) {
                    for (int x = r; x < w - r; x++) {
                        int index = y * w + x;

                        int[] neighbors = {
                                srcPixels[(y - r) * w + (x - r)],
                                srcPixels[(y - r) * w + x],
                                srcPixels[(y - r) * w + (x + r)],
                                srcPixels[y * w + (x - r)],
                                srcPixels[y * w + (x + r)],
                                srcPixels[(y + r) * w + (x - r)],
                                srcPixels[(y + r) * w + x],
                                srcPixels[(y + r) * w + (x + r)]
                        };

                        destPixels[index] = avgColor(neighbors);
                    }
                }

                // Copy result for next iteration
                System.arraycopy(destPixels, 0, srcPixels, 0, destPixels.length);
            }

            try {
                // A bitmap made by createBitmap with a width, height and config is mutable, so
                // setPixels should succeed; if it throws, the unblurred src is returned.
                dest.setPixels(destPixels, 0, w, 0, 0, w, h);
                return dest;
            } catch (IllegalStateException e) {
                Log.e(TAG, "Bitmap is not mutable, returning original", e);
                return src;
            }

        } catch (Exception e) {
            Log.e(TAG, "Error in manual blur", e);
            return src; // Return original on any error
        }
    }


    /**
     * Averages each 8-bit channel separately, alpha included, with integer division that rounds
     * down: four opaque red and four opaque black pixels give red 1020/8 = 127 and alpha 255. Sums
     * of eight values up to 255 cannot overflow, and each channel is shifted back into its own
     * byte.
     */
    private static int avgColor(int... c) {
        int a = 0, r = 0, g = 0, b = 0;
        for (int color : c) {
            a += (color >> 24) & 0xff;
            r += (color >> 16) & 0xff;
            g += (color >> 8) & 0xff;
            b += color & 0xff;
        }
        int len = c.length;
        return ((a / len) << 24) | ((r / len) << 16) | ((g / len) << 8) | (b / len);
    }

    /**
     * Holds one feed card; each onBind first resets the image, overlay and click listener left by
     * the previous item, then loads the new one.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.main)
        View main;
        @BindView(R.id.userProfileImage)
        LoaderImageView userProfileImage;
        @BindView(R.id.userNameTxt)
        TextView userNameTxt;
        @BindView(R.id.userAgeAndUserCityTxt)
        TextView userAgeAndUserCityTxt;
        @BindView(R.id.boost_mask)
        ImageView boostMask;
        @BindView(R.id.boost_place_mask)
        ImageView boostPlaceMask;
        @BindView(R.id.boost_title)
        TextView boostTitle;
        @BindView(R.id.boost_title_sub)
        TextView boostSubTitle;
        @BindView(R.id.sensitive_view)
        LinearLayout sensitiveView;
        @BindView(R.id.premiumIcon)
        ImageView premiumIcon;

        /**
         * Set on each bind from the block and safe-search flags and chooses blurred or normal
         * loading.
         */
        private boolean shouldShowBlur = false;
        private String currentProfileImage = "";
        private boolean isImageLoaded = false; // Track if image is loaded
        // Track async operations to cancel them if needed
        private Future<?> usernameTask;
        /**
         * Names the latest blur request; a callback compares itself with this field and drops its
         * result once a later bind or reset has replaced or nulled it.
         */
        private BlurTargetCallback blurTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; every field access below depends on this
            // having run.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Undoes a bind: cancels a pending name task with interruption and drops Glide's request,
         * the image and the click listener. The Glide part runs only while the activity is alive,
         * but the overlay is hidden either way.
         */
        @Override
        protected void clear() {
            try {
                // Cancel async operations
                if (usernameTask != null && !usernameTask.isDone()) {
                    usernameTask.cancel(true);
                    usernameTask = null;
                }
                Activity activity = activityRef != null ? activityRef.get() : null;
                // Safe Glide cleanup
                if (userProfileImage != null && activity != null && !activity.isDestroyed()) {
                    // The application context ties this Glide call to the application rather than
                    // to the activity.
                    Glide.with(itemView.getContext().getApplicationContext())
                            .clear(userProfileImage);

                    // Reset image state
                    userProfileImage.setImageDrawable(null);
                    userProfileImage.setOnClickListener(null);
                }

                safeSetVisibility(sensitiveView, View.GONE);

            } catch (Exception e) {
                Log.w(TAG, "Error clearing ViewHolder", e);
            }
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // Safety checks
            Activity activity = activityRef != null ? activityRef.get() : null;
            // Leaves the views untouched when the position is past the end of feedList or the
            // activity is gone, including after cleanup() clears the weak reference.
            if (feedList == null || position >= feedList.size() ||
                    activity == null || activity.isDestroyed()) {
                Log.w(TAG, "Invalid binding conditions - feedList: " +
                        (feedList != null ? feedList.size() : "null") +
                        ", position: " + position +
                        ", activity: " + (activity != null ? "valid" : "null"));
                return;
            }

            FeedResponse.Feed currentFeed = feedList.get(position);
            if (currentFeed == null) {
                Log.w(TAG, "Feed item is null at position: " + position);
                return;
            }

            // Reset view state
            resetViewState();

            // Extract safe data
            String userName = safeString(currentFeed.getUsername());
            // Each field passes through safeString, so nulls become empty strings and the checks
            // below never see null.
            String userAge = safeString(currentFeed.getBirthday());
            String userCity = safeString(currentFeed.getCity());
            String userImageUrl = safeString(currentFeed.getProfileImage());
            String isBlock = safeString(currentFeed.getIsBlocked());
            String safeSearch = safeString(currentFeed.getSafeSearchType());
            String isPremium = safeString(currentFeed.getIsPremium());
            String isShowCase = safeString(currentFeed.getShowcaseStatus());

            // Validate image URL
            if (!userImageUrl.isEmpty() && !isSecureUrl("https://images.example/upload/images/" + userImageUrl)) {
                Log.w(TAG, "Insecure image URL detected");
                userImageUrl = ""; // Skip insecure URLs
            }

            // Determine blur logic
            boolean isBlockedContent = CommonUtils.validateAndConvertBoolean(isBlock);
            boolean isSafeSearchBlocked = CommonUtils.validateAndConvertBoolean(safeSearch);
            boolean isShowcaseActive = CommonUtils.validateAndConvertBoolean(isShowCase);

            // Either flag alone is enough to blur the image and show the sensitive overlay.
            shouldShowBlur = isBlockedContent || isSafeSearchBlocked;
            currentProfileImage = userImageUrl;
            isImageLoaded = false;

            // Handle premium status
            if (premiumIcon != null) {
                // Only the exact string "1" shows the badge; anything else, including an empty
                // value, hides it.
                safeSetVisibility(premiumIcon, "1".equals(isPremium) ? View.VISIBLE : View.GONE);
            }

            // Set user information - ASYNC VERSION
            setUserNameAsync(userName, userAge);

            if (userAgeAndUserCityTxt != null) {
                // Only the city is written here; the age is appended to the name by
                // setUserNameAsync.
                userAgeAndUserCityTxt.setText(userCity.isEmpty() ? "" : userCity);
            }

            // Hide boost elements
            safeSetVisibility(boostMask, View.GONE);
            safeSetVisibility(boostPlaceMask, View.GONE);
            safeSetVisibility(boostTitle, View.GONE);
            safeSetVisibility(boostSubTitle, View.GONE);

            // Load image if URL is available
            if (userProfileImage != null && !userImageUrl.isEmpty()) {
                try {
                    // The image height is fixed at 250 dp converted to pixels, e.g. 500 px at
                    // density 2.0, before the load starts.
                    userProfileImage.getLayoutParams().height =
                            (int) (250 * itemView.getResources().getDisplayMetrics().density);

                    if (shouldShowBlur) {
                        safeSetVisibility(sensitiveView, View.VISIBLE);
                        loadBlurredImageOptimized(userImageUrl);
                    } else {
                        safeSetVisibility(sensitiveView, View.GONE);
                        loadNormalImageOptimized(userImageUrl);
                    }

                    isImageLoaded = true;

                } catch (Exception e) {
                    Log.e(TAG, "Error setting image layout params", e);
                }
            } else if (userProfileImage != null) {
                // Set placeholder when no image URL
                setPlaceholderWithShimmer();
                isImageLoaded = false;
            }

            // Set click listener
            if (userProfileImage != null) {
                // The position is read at tap time, so it reflects moves since the bind, while
                // currentFeed is the item captured at bind; taps during NO_POSITION, such as while
                // the row is being removed, do nothing.
                userProfileImage.setOnClickListener(v -> {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) handleUserProfileClick(pos, currentFeed);
                });
                userProfileImage.setFocusable(true);
                userProfileImage.setClickable(true);
            }
        }

        /**
         * Writes the first name and age as "name,27", with no space after the comma, computing the
         * age on the pool so the UI thread does not wait. An empty name clears the text and starts
         * no task.
         */
        private void setUserNameAsync(String userName, String userAge) {
            if (userNameTxt == null) return;

            // Cancel previous task if running
            if (usernameTask != null && !usernameTask.isDone()) {
                usernameTask.cancel(true);
            }
            // Cleared even if the old task has finished, so any result it already posted fails the
            // identity check and is dropped.
            usernameTask = null;

            if (userName.isEmpty()) {
                userNameTxt.setText("");
                return;
            }

            // Don't freeze UI - calculate age in background
            try {
                // The one-slot array lets the lambda reach its own Future, which exists only once
                // submit returns. Both the assignment and the posted runnable run on the UI
                // thread, so the field is set before any post can run; the check then lets only
                // the latest task write, dropping results from earlier binds.
                final Future<?>[] self = new Future<?>[1];
                usernameTask = self[0] = getBackgroundExecutor().submit(() -> {
                    try {
                        int age = AgeCalculatorUtils.calculateAge(userAge);
                        String onlyName = CommonUtils.getOnlyName(userName);
                        String displayName = onlyName + "," + age;

                        // Update UI safely on main thread
                        mainHandler.post(() -> {
                            try {
                                if (userNameTxt != null && usernameTask == self[0] && !self[0].isCancelled()) {
                                    userNameTxt.setText(displayName);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "Error setting username on UI thread", e);
                            }
                        });
                    } catch (Exception e) {
                        // If the age or name calculation throws, the raw trimmed name is shown
                        // instead, under the same check against stale tasks.
                        Log.e(TAG, "Error calculating age", e);
                        // Fallback to original name on error
                        mainHandler.post(() -> {
                            try {
                                if (userNameTxt != null && usernameTask == self[0] && !self[0].isCancelled()) {
                                    userNameTxt.setText(userName);
                                }
                            } catch (Exception ex) {
                                Log.e(TAG, "Error setting fallback username", ex);
                            }
                        });
                    }
                });
            } catch (RejectedExecutionException e) {
                // Reached only when submit throws RejectedExecutionException; the same work then
                // runs on the UI thread with the same fallback to the raw name.
                Log.e(TAG, "Executor rejected task, falling back to sync", e);
                // If executor fails, do it synchronously as fallback
                try {
                    int age = AgeCalculatorUtils.calculateAge(userAge);
                    String onlyName = CommonUtils.getOnlyName(userName);
                    userNameTxt.setText(onlyName + "," + age);
                } catch (Exception ex) {
                    Log.e(TAG, "Fallback sync execution failed", ex);
                    userNameTxt.setText(userName);
                }
            }
        }


        /**
         * Shows the static placeholder drawable and hides the overlay; used when there is no image
         * name or a normal load throws.
         */
        private void setPlaceholderWithShimmer() {
            if (userProfileImage != null) {
                userProfileImage.setImageResource(R.drawable.profile_image_placeholder);
                safeSetVisibility(sensitiveView, View.GONE);
            }
        }

        /**
         * Records the tapped position for updateItemBlockStatus before anything else can fail,
         * then opens the profile screen for this feed item with request code 111 so the activity
         * can receive its result.
         */
        private void handleUserProfileClick(int position, FeedResponse.Feed currentFeed) {
            try {
                LAST_SELECTED_POSITION = position;

                Activity activity = activityRef != null ? activityRef.get() : null;
                if (activity == null || activity.isDestroyed()) {
                    Log.w(TAG, "Activity invalid for click handling");
                    return;
                }

                Intent intent = OtherUserActivity.getStartIntent(activity, currentFeed);
                if (intent == null) {
                    Log.w(TAG, "Intent creation failed");
                    return;
                }

                // Prepare safe transitions
                Pair<View, String> p1 = null;
                Pair<View, String> p2 = null;
                Pair<View, String> p3 = null;

                if (userProfileImage != null) {
                    p1 = Pair.create(userProfileImage, "userProfileTransition");
                }
                if (userNameTxt != null) {
                    p2 = Pair.create(userNameTxt, "userNameTransition");
                }
                if (userAgeAndUserCityTxt != null) {
                    p3 = Pair.create(userAgeAndUserCityTxt, "userAgeAndUserCityTransition");
                }

                // The shared-element transition needs all three views; if any is null the screen
                // opens without it.
                if (p1 != null && p2 != null && p3 != null) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity, p1, p2, p3);
                    activity.startActivityForResult(intent, 111, options.toBundle());
                } else {
                    activity.startActivityForResult(intent, 111);
                }

            } catch (Exception e) {
                Log.e(TAG, "Error handling profile click", e);
            }
        }

        /**
         * Nulling blurTarget makes any blur callback still pending for the previous item ignore
         * its bitmap, and clearing Glide's request on the view stops an old image from landing on
         * the new item.
         */
        private void resetViewState() {
            safeSetVisibility(sensitiveView, View.GONE);
            blurTarget = null;

            if (userProfileImage != null) {
                try {
                    // Always clear Glide before setting new image
                    Glide.with(itemView.getContext().getApplicationContext())
                            .clear(userProfileImage);
                    userProfileImage.setImageDrawable(null);
                } catch (Exception e) {
                    Log.w(TAG, "Error clearing Glide", e);
                }
            }

            // Remove old click listener
            if (userProfileImage != null) {
                userProfileImage.setOnClickListener(null);
            }
        }

        /**
         * Builds the address from the fixed image host, the SMALL folder type and the webp file
         * name derived from the stored image name, and lets Glide load it straight into the view.
         * A synchronous exception falls back to the placeholder; a failed download shows the error
         * drawable from NORMAL_IMAGE_OPTIONS.
         */
        private void loadNormalImageOptimized(String imageUrl) {
            if (userProfileImage == null) {
                Log.w(TAG, "UserProfileImage is null");
                return;
            }

            try {
                // Hide sensitive view
                safeSetVisibility(sensitiveView, View.GONE);

                String loadingImageUrl = "https://images.example/upload/images/" +
                        AppConstants.ImagesFolder.SMALL.getType() +
                        CommonUtils.getWebpImageName(imageUrl);

                Glide.with(itemView.getContext().getApplicationContext())
                        .load(loadingImageUrl)
                        .apply(NORMAL_IMAGE_OPTIONS)
                        .into(userProfileImage);

            } catch (Exception e) {
                Log.e(TAG, "Error loading normal image", e);
                setPlaceholderWithShimmer();
            }
        }

        /**
         * Uses a cached blur at once when there is one; otherwise downloads the SMALL image as a
         * raw Bitmap into a BlurTargetCallback, which blurs it when it arrives.
         */
        private void loadBlurredImageOptimized(String imageUrl) {
            if (userProfileImage == null) {
                Log.w(TAG, "UserProfileImage is null");
                return;
            }

            try {
                // Always show sensitive view when loading blurred image
                safeSetVisibility(sensitiveView, View.VISIBLE);

                // The key is built from the stored image name rather than the download address, so
                // rows showing the same image share one entry.
                String cacheKey = imageUrl + "_blur";
                Bitmap cached = getBlurFromCache(cacheKey);

                if (cached != null) {
                    Log.d(TAG, "Blur cache HIT for: " + imageUrl);
                    userProfileImage.setImageBitmap(cached);
                    safeSetVisibility(sensitiveView, View.VISIBLE);
                    return;
                }

                Log.d(TAG, "Blur cache MISS for: " + imageUrl + ", loading...");

                // Load SMALL size for a smaller download
                String loadingImageUrl = "https://images.example/upload/images/" +
                        AppConstants.ImagesFolder.SMALL.getType() +
                        CommonUtils.getWebpImageName(imageUrl);

                // The new target is assigned to blurTarget inside the call, so the field always
                // names the request this holder is waiting for.
                Glide.with(itemView.getContext().getApplicationContext())
                        .asBitmap()
                        .load(loadingImageUrl)
                        .apply(BLUR_IMAGE_OPTIONS)
                        .into(blurTarget = new BlurTargetCallback(imageUrl, cacheKey));

            } catch (Exception e) {
                Log.e(TAG, "Error loading blurred image", e);
                handleBlurError();
            }
        }

        /**
         * Falls back to the placeholder but keeps the sensitive overlay visible on top of it.
         */
        private void handleBlurError() {
            if (userProfileImage != null) {
                userProfileImage.setImageResource(R.drawable.profile_image_placeholder);
            }
            // Keep sensitive view visible even on error
            safeSetVisibility(sensitiveView, View.VISIBLE);
        }

        /**
         * Receives one blur download for one holder; it carries its own url and key so the result
         * is logged and cached under the right entry even after the holder has moved on.
         */
        private class BlurTargetCallback extends CustomTarget<Bitmap> {
            private final String imageUrl;
            private final String cacheKey;

            BlurTargetCallback(String imageUrl, String cacheKey) {
                this.imageUrl = imageUrl;
                this.cacheKey = cacheKey;
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    Activity activity = activityRef != null ? activityRef.get() : null;
                    // Stale or unusable results are dropped: a newer bind or a reset has replaced
                    // blurTarget, the activity is gone, or the bitmap is already recycled.
                    if (blurTarget != this || activity == null || activity.isDestroyed() || userProfileImage == null ||
                            resource == null || resource.isRecycled()) {
                        return;
                    }

                    Log.d(TAG, "Applying blur for: " + imageUrl);

                    // Keep sensitive view visible
                    safeSetVisibility(sensitiveView, View.VISIBLE);

                    // Apply blur on the UI thread
                    try {
                        // Blurry draws its own blur of the downloaded bitmap into the view for
                        // display; the copy cached below is made separately by
                        // createBlurredBitmap, so a later cache hit shows that downscaled manual
                        // blur instead.
                        Blurry.with(activity)
                                .radius(20)
                                .sampling(8)
                                .from(resource)
                                .into(userProfileImage);

                        userProfileImage.post(() -> {
                            // Keep sensitive view visible always
                            safeSetVisibility(sensitiveView, View.VISIBLE);
                            Log.d(TAG, "Blur applied successfully for: " + imageUrl);
                        });

                        // Cache in background to not block UI
                        try {
                            final Activity currentActivity = activity;
                            // Caching runs on the pool so the per-pixel passes stay off the UI
                            // thread; a rejected task only means this blur is not cached.
                            getBackgroundExecutor().execute(() -> {
                                try {
                                    Bitmap result = createBlurredBitmap(resource, currentActivity);
                                    if (result != null) {
                                        putBlurToCache(cacheKey, result);
                                        Log.d(TAG, "Blur cached for: " + imageUrl);
                                    }
                                } catch (Exception e) {
                                    Log.w(TAG, "Error caching blur", e);
                                }
                            });
                        } catch (RejectedExecutionException e) {
                            Log.w(TAG, "Executor rejected blur cache task", e);
                        }

                    } catch (Exception e) {
                        Log.e(TAG, "Error applying blur for: " + imageUrl, e);
                        handleBlurError();
                    }

                } catch (Exception e) {
                    Log.e(TAG, "Error in blur callback", e);
                    handleBlurError();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Runs when Glide clears this target; the overlay stays visible instead of being
                // reset.
                Log.d(TAG, "Blur load cleared for: " + imageUrl);
                // Keep sensitive view visible always
                safeSetVisibility(sensitiveView, View.VISIBLE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Log.w(TAG, "Blur image load failed for: " + imageUrl);
                // Only the current request may swap in the placeholder; a failure from a
                // superseded request is ignored.
                if (blurTarget == this) handleBlurError();
            }
        }
    }

    /**
     * Placeholder row for empty mode; it reads nothing from feedList, only fixes the image height
     * and runs a shimmer over the whole row.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        private FiftyShadesOf shimmer;

        @BindView(R.id.userProfileImage)
        ImageView userProfileImage;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() {
            // The shade of an earlier bind is stopped before a new one starts.
            if (shimmer != null) shimmer.stop();
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            Activity activity = activityRef != null ? activityRef.get() : null;
            if (userProfileImage != null && activity != null && !activity.isDestroyed()) {
                try {
                    userProfileImage.getLayoutParams().height =
                            (int) (250 * itemView.getResources().getDisplayMetrics().density);
                    // The handle is kept so clear() can stop this shimmer.
                    shimmer = FiftyShadesOf.with(activity).on(itemView).start();
                } catch (Exception e) {
                    Log.e(TAG, "Error in EmptyViewHolder onBind", e);
                }
            }
        }
    }

    /**
     * DiffUtil callback for efficient RecyclerView updates
     */
    private static class FeedDiffCallback extends DiffUtil.Callback {
        private final List<FeedResponse.Feed> oldList;
        private final List<FeedResponse.Feed> newList;

        FeedDiffCallback(List<FeedResponse.Feed> oldList, List<FeedResponse.Feed> newList) {
            // Null lists become empty, so a null new list turns every old row into a removal.
            this.oldList = oldList != null ? oldList : new ArrayList<>();
            this.newList = newList != null ? newList : new ArrayList<>();
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            FeedResponse.Feed oldItem = oldList.get(oldItemPosition);
            FeedResponse.Feed newItem = newList.get(newItemPosition);

            // Rows with a null item or null user id never match, so DiffUtil reports them as a
            // removal plus an insertion rather than an update. Ids are compared untrimmed here,
            // unlike in isDuplicate.
            if (oldItem == null || newItem == null) return false;

            String oldId = oldItem.getUserId();
            String newId = newItem.getUserId();

            return oldId != null && oldId.equals(newId);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            FeedResponse.Feed oldItem = oldList.get(oldItemPosition);
            FeedResponse.Feed newItem = newList.get(newItemPosition);

            // Only username, image, block flag and premium flag count, so a change in any other
            // field, such as city or birthday, does not rebind the row during a diff update.
            if (oldItem == null || newItem == null) return false;

            // Compare important fields
            return safeString(oldItem.getUsername()).equals(safeString(newItem.getUsername())) &&
                    safeString(oldItem.getProfileImage()).equals(safeString(newItem.getProfileImage())) &&
                    safeString(oldItem.getIsBlocked()).equals(safeString(newItem.getIsBlocked())) &&
                    safeString(oldItem.getIsPremium()).equals(safeString(newItem.getIsPremium()));
        }
    }

    public interface BoostCallback {
        void onStartBoostCallback(FeedMvpPresenter.BoostType boostType);

        void onHandleBoostAlreadyAvailable();
    }
    /**
     * Call this when the adapter is being destroyed
     */
    public void cleanup() {
        // Empties the blur cache, which is static and so shared with every other adapter, and
        // drops the activity reference, after which every bind and click returns early. The
        // executor keeps running; shutdownGlobalExecutor stops it.
        try {
            // Clear blur cache
            if (blurCache != null) {
                blurCache.evictAll();
            }

            // Clear activity reference
            if (activityRef != null) {
                activityRef.clear();
            }

            Log.d(TAG, "FeedAdapter cleanup completed");
        } catch (Exception e) {
            Log.e(TAG, "Error during cleanup", e);
        }
    }

    /**
     * Static, so it stops the pool for every adapter: tasks already submitted may finish for up to
     * one second while the calling thread waits, then running ones are interrupted. The next
     * getBackgroundExecutor call creates a new pool.
     */
    public static void shutdownGlobalExecutor() {
        try {
            if (backgroundExecutor != null && !backgroundExecutor.isShutdown()) {
                backgroundExecutor.shutdown();
                // Force shutdown if tasks don't finish within a second
                if (!backgroundExecutor.awaitTermination(1, TimeUnit.SECONDS)) {
                    backgroundExecutor.shutdownNow();
                }
            }
            Log.d(TAG, "Global executor shutdown completed");
        } catch (Exception e) {
            Log.e(TAG, "Error shutting down global executor", e);
        }
    }

}
