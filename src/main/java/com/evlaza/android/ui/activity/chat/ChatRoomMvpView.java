/*
 * Lists the callbacks a presenter uses to drive the chat screen: a loaded or empty message list,
 * adding or removing adapter items, dialogs for short messages, missing coins or premium,
 * recording and gallery events, and the outcomes of reports, blocks, gifts and balance checks.
 */
package com.evlaza.android.ui.activity.chat;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.model.ChatRoomResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.HashMap;
import java.util.List;

public interface ChatRoomMvpView extends BaseMvpView {

    void onResponseChat(List<ChatRoomResponse.Data> list);

    void onResponseChatEmpty();

    void adapterAddItem(String id, String txt, String type);

    void openDialogShortMessage();

    void openDialogCoinsRequired();

    void openDialogCoinsRequiredForCall();

    void openDialogPremiumMembershipRequired();

    void onStartRecord();

    void onCompletedRecord();

    void onOpenGallery();

    void complaintSuccessful();

    void onHandleUserBlockSuccessful();

    void onHandleDeleteUserBlockSuccessful();

    void onSuccessfulGift(String name);

    void onErrorGift(String balance);

    /**
     * Both balance outcomes carry the consumption type, so the view knows which action the check
     * concerned.
     */
    void executeProcess(DataManager.ConsumptionType consumptionType);

    void insufficientBalance(DataManager.ConsumptionType consumptionType);

    void adapterRemoveLastItem();

    void onLoadUserTokenInfo(HashMap<String, String> profileInfo);

    void onOpenPayInAppTokenActivity();
    void onOpenPaySubsActivity();


}
