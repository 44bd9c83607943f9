/*
 * Callbacks the profile screen receives from its presenter. They deliver gallery data, block and
 * unblock results and complaint success. For a consumption type, they either run the paid action
 * or report too few coins.
 */
package com.evlaza.android.ui.activity.user.otherUser;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.model.GalleryResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface OtherUserMvpView extends BaseMvpView {

    void showDailyLimitFull();


    void onLoadGallery(List<GalleryResponse.Data> data);

    void onHandleUserBlockSuccessful();

    void onHandleDeleteUserBlockSuccessful();

    void closeProfileActivity();

    void onCallBackConsumptionForSocial(String type, boolean showViaAdd);

    void insufficientBalance(DataManager.ConsumptionType consumptionType);

    void executeProcess(DataManager.ConsumptionType consumptionType);

    void complaintSuccessful();

    void openDialogCoinsRequired();
}
