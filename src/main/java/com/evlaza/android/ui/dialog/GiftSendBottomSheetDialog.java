package com.evlaza.android.ui.dialog;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evlaza.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

/**
 * Sheet of gifts a member can send to the other member of a chat or a call. It only reports the
 * chosen gift; the screen's presenter charges its price.
 */
public class GiftSendBottomSheetDialog extends BottomSheetDialog {

    /**
     * Coin price of each gift, in the order of R.array.chat_gift_names.
     */
    private static final int[] GIFT_PRICES = {100, 250, 500, 1000};

    public interface OnGiftSelectedListener {
        void onGiftSelected(int price, String name);
    }

    private OnGiftSelectedListener onGiftSelectedListener;

    /**
     * One button per gift is added to the sheet; a tap closes the sheet before the listener runs.
     */
    public GiftSendBottomSheetDialog(AppCompatActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_gift_send);
        LinearLayout giftList = findViewById(R.id.giftList);
        String[] names = activity.getResources().getStringArray(R.array.chat_gift_names);
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            int price = GIFT_PRICES[i];
            MaterialButton giftButton = new MaterialButton(activity);
            giftButton.setText(activity.getString(R.string.chat_gift_item, name, price));
            giftButton.setOnClickListener(v -> {
                dismiss();
                onGiftSelectedListener.onGiftSelected(price, name);
            });
            giftList.addView(giftButton);
        }
    }

    /**
     * Must be set before the sheet is shown.
     */
    public void setOnGiftSelectedListener(OnGiftSelectedListener onGiftSelectedListener) {
        this.onGiftSelectedListener = onGiftSelectedListener;
    }
}
