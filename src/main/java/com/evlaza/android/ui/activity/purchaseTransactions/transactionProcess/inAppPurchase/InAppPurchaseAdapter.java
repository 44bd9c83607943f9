/*
 * Shows purchasable coin packs in a RecyclerView, one card per model, and hands a tapped pack's
 * product to a Callback. addItems replaces the list contents in place and sets a single discount
 * flag. Each row reads that flag in onBind to choose between a dark style with an old price and
 * the card's inflated colours. The adapter mutates the list it was constructed with, so that list
 * must be non-null and modifiable before addItems runs. setCallback must be called before any row
 * is tapped.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.service.billing.BillingHelper;
import com.evlaza.android.ui.base.BaseViewHolder;

import java.util.List;

public class InAppPurchaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Callback mCallback;
    private List<InAppPurchaseModel> inAppTokenList;
    /**
     * One flag for all rows at once; it stays false until addItems sets it.
     */
    private boolean isDiscounted = false;
    private Activity activity;

    public InAppPurchaseAdapter(Activity activity, List<InAppPurchaseModel> inAppTokenList) {
        this.inAppTokenList = inAppTokenList;
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_inapp_token, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null reports zero rows instead of
        // throwing.
        if (inAppTokenList != null && inAppTokenList.size() > 0)
            return inAppTokenList.size();
        else
            return 0;
    }

    public void addItems(List<InAppPurchaseModel> inAppTokenList, boolean isDiscounted) {
        this.isDiscounted = isDiscounted;
        // The adapter's own list is emptied and refilled rather than replaced. A null argument
        // leaves it empty, and notifyDataSetChanged then redraws every row because no per-item
        // changes are tracked.
        this.inAppTokenList.clear();
        if (inAppTokenList != null)
            this.inAppTokenList.addAll(inAppTokenList);
        notifyDataSetChanged();
    }


    public interface Callback {
        void onHandleBuyInApp(BillingHelper.InAppProducts product);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.discounted_view)
        View discounted_view;
        @BindView(R.id.token_view)
        CardView token_view;
        @BindView(R.id.coin_title)
        TextView coin_title;
        @BindView(R.id.coin_price)
        TextView coin_price;
        @BindView(R.id.old_coin_price)
        TextView old_coin_price;

        /**
         * These are captured from the freshly inflated views so that a recycled holder last styled
         * as discounted can be reset to its original look.
         */
        private ColorStateList defaultCardColor;
        private ColorStateList defaultTitleColor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultCardColor = token_view.getCardBackgroundColor();
            defaultTitleColor = coin_title.getTextColors();
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // position indexes the list directly, so it is valid only while the list size matches
            // the count last notified.
            InAppPurchaseModel model = inAppTokenList.get(position);

            // Both branches set the card colour, title colour and badge visibility, so a recycled
            // holder never keeps the other mode's look.
            if (isDiscounted) {
                token_view.setCardBackgroundColor(activity.getResources().getColor(R.color.inAppCardDark));
                coin_title.setTextColor(activity.getResources().getColor(R.color.white));
                discounted_view.setVisibility(View.VISIBLE);
                old_coin_price.setText(model.getOldPrice());
            } else {
                token_view.setCardBackgroundColor(defaultCardColor);
                coin_title.setTextColor(defaultTitleColor);
                discounted_view.setVisibility(View.GONE);
            }

            coin_title.setText(model.getName());
            coin_price.setText(model.getPrice());

            // The listener captures this row's model, and rebinding a recycled holder replaces it.
            // mCallback is read at tap time, so it must be set by then.
            itemView.setOnClickListener(view -> mCallback.onHandleBuyInApp(model.getProductId()));
        }

        @Override
        protected void clear() {

        }
    }
}
