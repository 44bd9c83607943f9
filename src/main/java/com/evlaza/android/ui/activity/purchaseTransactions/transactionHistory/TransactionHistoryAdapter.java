package com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.MyPurchaseHistoryResponse;
import com.evlaza.android.ui.base.BaseViewHolder;

import java.util.List;

/**
 * One row per purchase of the selected tab. The rows arrive already decrypted from
 * TransactionHistoryActivity, which calls addItems once per server reply.
 */
public class TransactionHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<MyPurchaseHistoryResponse.Product> productList;
    /**
     * "subs" or "inApp", as passed with the rows; it picks the label every row shows.
     */
    private String type = "subs";
    private Activity activity;

    public TransactionHistoryAdapter(Activity activity, List<MyPurchaseHistoryResponse.Product> productList) {
        // The list is held, not copied, and addItems refills it in place.
        this.productList = productList;
        this.activity = activity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_transaction_history, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return productList != null ? productList.size() : 0;
    }

    /**
     * Replaces the rows with those of one tab. A null list leaves zero rows.
     */
    public void addItems(List<MyPurchaseHistoryResponse.Product> products, String type) {
        this.type = type;
        productList.clear();
        if (products != null)
            productList.addAll(products);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.transaction_type)
        TextView transactionType;
        @BindView(R.id.transaction_product)
        TextView transactionProduct;
        @BindView(R.id.transaction_price)
        TextView transactionPrice;
        @BindView(R.id.transaction_date)
        TextView transactionDate;
        @BindView(R.id.transaction_order_id)
        TextView transactionOrderId;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            MyPurchaseHistoryResponse.Product product = productList.get(position);

            transactionType.setText(type.equals("subs")
                    ? activity.getString(R.string.purchase_history_type_subs)
                    : activity.getString(R.string.purchase_history_type_in_app));
            // Every text is set on each bind, so a recycled row never keeps a previous value.
            transactionProduct.setText(product.getProductId());
            transactionPrice.setText(product.getPrice());
            transactionDate.setText(product.getCreationDate());
            transactionOrderId.setText(product.getOrderId());
        }

        @Override
        protected void clear() {

        }
    }
}
