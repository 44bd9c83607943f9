/*
 * Declares the insert, delete, update and read-all operations on PurchaseHistory rows that the
 * Room database hands out through its DAO accessor.
 */
package com.evlaza.android.data.db;

import java.util.List;

public interface PurchaseHistoryDao {

    /* insert */
    void InsertPurchase(PurchaseHistory purchaseHistory);

    /* delete */
    void deletePurchase(PurchaseHistory purchaseHistory);

    /* get list */
    List<PurchaseHistory> getPurchaseHistoryList();

    /* update */
    void updatePurchase(PurchaseHistory purchaseHistory);


}
