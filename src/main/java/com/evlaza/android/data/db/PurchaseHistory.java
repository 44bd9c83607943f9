package com.evlaza.android.data.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One purchase kept on the device until the server has confirmed it. requestStatus is 0 when the
 * row is written after a purchase and 1 once a restore request has been answered, so a failed
 * report can be sent again later.
 */
@Entity(tableName = "purchaseHistory")
public class PurchaseHistory {

    /**
     * Room assigns the id on insert; a new row keeps 0 until then.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    private int id;

    private String orderId;
    private String productId;
    private String purchaseToken;
    private String price;
    private int requestStatus;

    /**
     * "inApp" for one-time purchases, "subs" for subscriptions.
     */
    private String type;

    public PurchaseHistory(String orderId, String productId, String purchaseToken, String price,
                           int requestStatus, String type) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.price = price;
        this.requestStatus = requestStatus;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPrice() {
        return price;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(int requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getType() {
        return type;
    }
}
