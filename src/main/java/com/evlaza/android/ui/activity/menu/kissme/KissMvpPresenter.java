/*
 * Declares the presenter calls KissActivity makes for kiss lists, premium status and blur
 * purchases.
 */
package com.evlaza.android.ui.activity.menu.kissme;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface KissMvpPresenter<V extends KissMvpView> extends BaseMvpPresenter<V> {

    boolean isPremium();

    /**
     * The tab is "kissed" or "kissMatch", as sent by the activity.
     */
    void requestKissList(String tab);

    void InAppConsumption(DataManager.ConsumptionType case_sensitive_system_name);

    void getInAppProductBalance(DataManager.ConsumptionType case_sensitive_system_name);

}
