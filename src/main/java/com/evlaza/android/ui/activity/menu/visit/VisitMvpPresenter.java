/*
 * Lists the calls the visitor screen makes on its presenter: the premium check, the list request,
 * the balance lookup and the blur consumption.
 */
package com.evlaza.android.ui.activity.menu.visit;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface VisitMvpPresenter<V extends VisitMvpView> extends BaseMvpPresenter<V> {

    boolean isPremium();

    void requestVisitList(String subview_id);

    void getInAppProductBalance(DataManager.ConsumptionType remainingType);

    void InAppConsumption(DataManager.ConsumptionType remainingType);
}
