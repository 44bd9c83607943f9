/*
 * Shows three action-sheet menus on an activity: block or unblock plus report, a list of complaint
 * reasons, and a post-report thanks with a block option. Each tapped row becomes a ReportMenu or
 * Complaint value that is passed to one shared callback. A single process-wide instance comes from
 * getInstance. setBottomSheetItemClickListener must be called before any row is tapped, because
 * every click handler calls the stored listener directly. Each show method first checks that the
 * activity is present, not finishing and not destroyed, and does nothing otherwise.
 */
package com.evlaza.android.utils;

import android.app.Activity;
import android.content.Context;

import com.evlaza.android.R;
import com.khoiron.actionsheets.ActionSheet;

import java.util.ArrayList;

public class ReportBad {

    /**
     * Menu actions from the main and thank-you sheets; each carries a numeric type equal to its
     * declaration order, 0 to 2.
     */
    public enum ReportMenu {
        USER_BLOCK(0),
        DELETE_USER_BLOCK(1),
        USER_COMPLAINT(2);

        private final int mType;

        ReportMenu(int type) {
            mType = type;
        }

        public int getType() {
            return this.mType;
        }
    }

    /**
     * Complaint reasons with numeric types 0 to 7. SPAM through INTELLECTUAL_PROPERTY_VIOLATION
     * match the reason sheet's rows at one less than their type, so row 2 gives FRAUD with type 3.
     */
    public enum Complaint {
        ANOTHER_THING(0),
        SPAM(1),
        NUDITY_AND_SEXUALITY(2),
        FRAUD(3),
        INCORRECT_INFORMATION(4),
        BULLYING_OR_HARASSMENT(5),
        VIOLENT_OR_DANGEROUS_ORGANIZATIONS(6),
        INTELLECTUAL_PROPERTY_VIOLATION(7);

        private final int mType;

        Complaint(int type) {
            mType = type;
        }

        public int getType() {
            return this.mType;
        }
    }

    /**
     * Receives the outcome of a tap: menu actions from the main and thank-you sheets go to the
     * first method, and reasons from the complaint sheet go to the second.
     */
    public interface ReportBadCallBack {
        void addOnBottomSheetMenuItemClickListener(ReportMenu menu);
        void addOnBottomSheetComplaintItemClickListener(Complaint complaint);
    }

    private Context context;
    /**
     * Lazily created singleton; it keeps the context passed on the first getInstance call.
     */
    private static ReportBad single_instance = null;
    /**
     * Only one listener is held, so on the shared instance the most recent setter call wins for
     * every sheet.
     */
    private ReportBadCallBack bottomSheetItemClickListener;

    private ReportBad(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two threads cannot both see null and create separate instances; later calls
     * return the existing object and ignore their context argument.
     */
    public static synchronized ReportBad getInstance(Context context)
    {
        if (single_instance == null)
            single_instance = new ReportBad(context);
        return single_instance;
    }

    public void setBottomSheetItemClickListener(ReportBadCallBack bottomSheetItemClickListener) {
        this.bottomSheetItemClickListener = bottomSheetItemClickListener;
    }

    /**
     * Shows a two-row sheet titled with name: row 0 reads unblock when isBlock is true and block
     * otherwise, and row 1 reads report.
     */
    public void sendComplaintMainBottomSheet(Activity activity, String name, boolean isBlock) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ArrayList<String> listName = new ArrayList<>();
            if (isBlock) {
                listName.add(activity.getResources().getString(R.string.delete_blocking_text));
            } else {
                listName.add(activity.getResources().getString(R.string.block_user_text));
            }
            listName.add(activity.getResources().getString(R.string.report_user_text));
            // Any exception while building the sheet is caught and only its stack trace printed,
            // so the listener is not called.
            try {
                new ActionSheet(activity, listName)
                        .setTitle(name)
                        .setCancelTitle(activity.getResources().getString(R.string.cancel_text))
                        .setColorTitle(activity.getResources().getColor(R.color.textSecondary))
                        .setColorTitleCancel(activity.getResources().getColor(R.color.textPrimary))
                        .setColorData(activity.getResources().getColor(R.color.red))
                        .setSizeTextTitle(13)
                        .setSizeTextCancel(13)
                        .setSizeTextData(13)
                        .create((text, position) -> {
                            // Row 1 is always the report entry, so tapping it reports
                            // USER_COMPLAINT. Row 0 is resolved by its label rather than its
                            // position, because the same slot holds either the unblock or the
                            // block text.
                            if (position == 1) bottomSheetItemClickListener.addOnBottomSheetMenuItemClickListener(ReportMenu.USER_COMPLAINT);
                            if (text.equals(activity.getResources().getString(R.string.delete_blocking_text))) bottomSheetItemClickListener.addOnBottomSheetMenuItemClickListener(ReportMenu.DELETE_USER_BLOCK);
                            else if (text.equals(activity.getResources().getString(R.string.block_user_text))) bottomSheetItemClickListener.addOnBottomSheetMenuItemClickListener(ReportMenu.USER_BLOCK);
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lists the seven complaint reasons under a question title, in the same order as Complaint
     * types 1 to 7.
     */
    public void sendComplaintBottomSheet(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ArrayList<String> listName = new ArrayList<>();
            listName.add(activity.getResources().getString(R.string.complaint_spam));
            listName.add(activity.getResources().getString(R.string.complaint_nudity_and_sexuality));
            listName.add(activity.getResources().getString(R.string.complaint_fraud));
            listName.add(activity.getResources().getString(R.string.complaint_incorrect_information));
            listName.add(activity.getResources().getString(R.string.complaint_bullying_or_harassment));
            listName.add(activity.getResources().getString(R.string.complaint_violent_or_dangerous_organizations));
            listName.add(activity.getResources().getString(R.string.complaint_intellectual_property_violation));
            try {
                new ActionSheet(activity, listName)
                        .setTitle(activity.getResources().getString(R.string.what_is_the_reason_for_your_complaint_about_this_member))
                        .setCancelTitle(activity.getResources().getString(R.string.cancel_text))
                        .setColorTitle(activity.getResources().getColor(R.color.textSecondary))
                        .setColorTitleCancel(activity.getResources().getColor(R.color.textPrimary))
                        .setColorData(activity.getResources().getColor(R.color.textPrimary))
                        .setSizeTextTitle(13)
                        .setSizeTextCancel(13)
                        .setSizeTextData(13)
                        .create((text, position) -> {
                            // Positions 0 to 6 map one to one onto the listed reasons;
                            // ANOTHER_THING is reached only through default, for a position
                            // outside that range.
                            switch (position) {
                                case 0:
                                    bottomSheetItemClickListener.addOnBottomSheetComplaintItemClickListener(Complaint.SPAM);
                                    break;
                                case 1:
                                    bottomSheetItemClickListener.addOnBottomSheetComplaintItemClickListener(Complaint.NUDITY_AND_SEXUALITY);
                                    break;
                                case 2:
                                    bottomSheetItemClickListener.addOnBottomSheetComplaintItemClickListener(Complaint.FRAUD);
                                    break;
                                case 3:
                                    bottomSheetItemClickListener.addOnBottomSheetComplaintItemClickListener(Complaint.INCORRECT_INFORMATION);
                                    break;
                                case 4:
                                    bottomSheetItemClickListener.addOnBottomSheetComplaintItemClickListener(Complaint.BULLYING_OR_HARASSMENT);
                                    break;
                                case 5:
                                    bottomSheetItemClickListener.addOnBottomSheetComplaintItemClickListener(Complaint.VIOLENT_OR_DANGEROUS_ORGANIZATIONS);
                                    break;
                                case 6:
                                    bottomSheetItemClickListener.addOnBottomSheetComplaintItemClickListener(Complaint.INTELLECTUAL_PROPERTY_VIOLATION);
                                    break;
                                default:
                                    bottomSheetItemClickListener.addOnBottomSheetComplaintItemClickListener(Complaint.ANOTHER_THING);
                                    break;
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Thank-you sheet shown after a report, offering a single block row with an okay cancel
     * button.
     */
    public void sendComplaintSuccessBottomSheet(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            ArrayList<String> listName = new ArrayList<>();
            listName.add(activity.getResources().getString(R.string.block_user_text));
            try {
                new ActionSheet(activity, listName)
                        .setTitle(activity.getResources().getString(R.string.thank_you_for_reporting_this_to_us))
                        .setCancelTitle(activity.getResources().getString(R.string.okay_text))
                        .setColorTitle(activity.getResources().getColor(R.color.textSecondary))
                        .setColorTitleCancel(activity.getResources().getColor(R.color.textPrimary))
                        .setColorData(activity.getResources().getColor(R.color.red))
                        .setSizeTextTitle(13)
                        .setSizeTextCancel(13)
                        .setSizeTextData(13)
                        .create((text, position) -> {
                            // The only row is position 0, which reports USER_BLOCK; any other
                            // position calls nothing.
                            if (position == 0) bottomSheetItemClickListener.addOnBottomSheetMenuItemClickListener(ReportMenu.USER_BLOCK);
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
