/*
 * RecyclerView adapter for the card list. It shows either one card layout per item or, in empty
 * mode, a shimmering placeholder layout per item. addItems and addEmptyItems both refill the same
 * list in place and set the mode flag read by getItemViewType, and that flag applies to every
 * position at once. Card holders fill in the name, the city and a Glide-loaded profile image, and
 * send taps on the report icon to the callback set through setCallBack.
 */
package com.evlaza.android.ui.fragment.lovegame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.LoveGameResponse;
import com.evlaza.android.ui.base.BaseViewHolder;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.github.florent37.fiftyshadesof.FiftyShadesOf;

import java.util.List;

public class LoveGameAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Activity activity;
    /**
     * When true, every position uses the empty layout, but the item count still comes from
     * swipeCards.
     */
    private boolean isShowEmpty;
    private List<LoveGameResponse.Data> swipeCards;

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    private LoveGameAdapterCallback loveGameAdapterCallback;

    public LoveGameAdapter(Activity activity, List<LoveGameResponse.Data> swipeCards) {
        this.swipeCards = swipeCards;
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty layout is also the default, so any unknown view type gets an EmptyViewHolder.
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
            default:
                return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_empty_love_game, parent, false));

            case VIEW_TYPE_NORMAL:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_love_game, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        viewHolder.onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (!isShowEmpty) return VIEW_TYPE_NORMAL;

        return VIEW_TYPE_EMPTY;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of throwing.
        return (swipeCards != null && swipeCards.size() > 0) ? swipeCards.size() : 0;
    }

    public String getItemIdWithPosition(int childPosition) {
        // A negative position returns "0" without touching the list; a position at or past the
        // size still throws IndexOutOfBoundsException.
        return (childPosition >= 0) ? swipeCards.get(childPosition).getId() : "0";
    }

    public List<LoveGameResponse.Data> getTinderCards() {
        return swipeCards;
    }

    /**
     * Only the reference is swapped and no notify is sent, so the caller has to refresh the view.
     * Later addItems or addEmptyItems calls clear and fill this new list.
     */
    public void setTinderCards(List<LoveGameResponse.Data> swipeCards) {
        this.swipeCards = swipeCards;
    }

    public void addEmptyItems(List<LoveGameResponse.Data> data) {
        this.isShowEmpty = true;
        // The list is cleared and refilled rather than replaced, so it must be mutable. Callers
        // holding it through getTinderCards see the change.
        this.swipeCards.clear();
        if (data != null) this.swipeCards.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<LoveGameResponse.Data> cards) {
        this.isShowEmpty = false;
        this.swipeCards.clear();
        // cards must be non-null here, unlike the null-tolerant addEmptyItems.
        this.swipeCards.addAll(cards);
        notifyDataSetChanged();
    }

    public void setCallBack(LoveGameAdapterCallback lGACallback){
        this.loveGameAdapterCallback = lGACallback;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_name)
        TextView nameAgeTxt;

        @BindView(R.id.item_city)
        TextView locationNameTxt;

        @BindView(R.id.item_image)
        LoaderImageView profileImageView;

        @BindView(R.id.reportUser)
        ImageView reportUser;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // position indexes swipeCards directly, so the list must not shrink before binding
            // without a matching notify.
            LoveGameResponse.Data card = swipeCards.get(position);
            String id = card.getId();
            String name = card.getUserName();
            String city = card.getCity();
            String imageUrl = card.getProfileImage();

            // Empty or missing values clear the text, so a recycled view shows nothing stale.
            nameAgeTxt.setText(name != null && !name.isEmpty() ? name : "");
            locationNameTxt.setText(city != null && !city.isEmpty() ? city : "");

            if (imageUrl != null && !imageUrl.isEmpty()) {

                // The URL joins a fixed base path, the medium image folder type and the webp name
                // derived from the stored image name.
                String finalImageUrl = "https://images.example/upload/images/" + AppConstants.ImagesFolder.MEDIUM.getType() + CommonUtils.getWebpImageName(imageUrl);

                Glide.with(itemView)
                        .load(finalImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.profile_image_placeholder)
                        .into(profileImageView);
            } else {
                // Clearing the Glide request first keeps a load started for an earlier card from
                // landing in this recycled view.
                Glide.with(itemView).clear(profileImageView);
                profileImageView.setImageResource(R.drawable.profile_image_placeholder);
            }

            // id and name are captured at each bind. The callback must be set through setCallBack
            // before a tap, or the click throws NullPointerException.
            reportUser.setOnClickListener(v ->
                    loveGameAdapterCallback.onHandleUserComplaint(id, name)
            );
        }

        @Override
        protected void clear() {
        }
    }

    public interface LoveGameAdapterCallback {
        void onHandleUserComplaint(String userId, String username);
    }

    public class EmptyViewHolder extends BaseViewHolder {

        private FiftyShadesOf shimmer;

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

            // Each bind starts a new shimmer over the whole item view, using the activity given to
            // the adapter.
            shimmer = FiftyShadesOf.with(activity)
                    .on(itemView)
                    .start();

        }

    }
}
