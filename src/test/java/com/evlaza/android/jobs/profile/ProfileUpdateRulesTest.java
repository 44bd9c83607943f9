/*
 * Drives the profile's update screens through ProfileScreens against one replacement server shared
 * by the whole class, and checks that each refused input shows its message and leaves the member's
 * record unchanged. Each test logs in a member with a fresh phone number, opens the profile, taps
 * a row to reach its update screen, enters values and taps the toolbar's save action, then reads
 * the Snackbar, dialog or Toast that follows. A final read of the server's stored field, through
 * reflection, shows whether anything was written. The two premium rules are checked both ways:
 * refused with a purchase prompt, and accepted after a subscription is recorded directly on the
 * server.
 */
package com.evlaza.android.jobs.profile;

import static com.evlaza.android.jobs.profile.ProfileScreens.PASSWORD;
import static com.evlaza.android.jobs.profile.ProfileScreens.buy;
import static com.evlaza.android.jobs.profile.ProfileScreens.data;
import static com.evlaza.android.jobs.profile.ProfileScreens.openProfile;
import static com.evlaza.android.jobs.profile.ProfileScreens.openUpdate;
import static com.evlaza.android.jobs.profile.ProfileScreens.save;
import static com.evlaza.android.jobs.profile.ProfileScreens.snackbar;
import static com.evlaza.android.jobs.profile.ProfileScreens.stored;
import static com.evlaza.android.jobs.profile.ProfileScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateActivity;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateActivity;
import com.evlaza.android.ui.activity.user.update.city.CityUpdateActivity;
import com.evlaza.android.ui.activity.user.update.name.NameUpdateActivity;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateActivity;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateActivity;
import com.evlaza.android.utils.Md5Utils;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The checks the profile updates rest on, each shown on the screen before anything is
 * sent, and the server's answers the phone and premium rules give.
 */
@RunWith(AppTestRunner.class)
public class ProfileUpdateRulesTest {

    /**
     * Static so that the one server started in startServer serves every test; stored() reads
     * member records from it by the logged-in member's id.
     */
    private static StubServer server;

    /**
     * JUnit makes a new test instance for each test method, so each test drives its own AppHost.
     */
    private final AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer(0, 0);
    }

    @Test
    public void nameMustBeGivenAndAtLeastThreeLetters() throws Exception {
        // A new phone number per test gives each test its own member on the shared server, so one
        // test's writes cannot show up in another test's stored() checks.
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        Activity screen = openUpdate(host, R.id.userNameTxt, NameUpdateActivity.class);

        // The empty check comes before the length check: the empty name gets the empty message,
        // and "Al", two letters and one short of three, gets the short-name message.
        host.type(R.id.userNameEdit, "");
        assertEquals(screen.getString(R.string.empty_user_name), snackbar(save(host)));
        host.type(R.id.userNameEdit, "Al");
        assertEquals(screen.getString(R.string.short_user_name), snackbar(save(host)));

        // Neither save reached the server, so the name stays as the new member had it.
        assertEquals("", stored(server, "userName"));
    }

    @Test
    public void cityMustBeGivenAndFromTheList() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        Activity screen = openUpdate(host, R.id.cityLayout, CityUpdateActivity.class);

        // "Atlantis" is typed rather than picked from the list, so it passes the empty check and
        // then fails the list check.
        host.type(R.id.cityEdit, "");
        assertEquals(screen.getString(R.string.empty_city), snackbar(save(host)));
        host.type(R.id.cityEdit, "Atlantis");
        assertEquals(screen.getString(R.string.city_not_found), snackbar(save(host)));

        // The stored city is still the member's first one, so neither refusal sent an update.
        assertEquals("Adana", stored(server, "city"));
    }

    @Test
    public void birthdayUnderEighteenIsRefusedAndNotWritten() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        Activity screen = openUpdate(host, R.id.birthdayLayout, BirthdayUpdateActivity.class);
        // Kept so the test can later show that the refused date was not put into the field.
        String shown = text(screen, R.id.birthdayEdit);

        host.click(R.id.birthdayEdit);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January. With the current year Y, the chosen day is January 1 of Y-17, so the
        // member turns seventeen this year and is under eighteen.
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 17, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the screen handle the chosen date before its Snackbar and field are read.
        host.settle();

        // The refusal comes straight from the picker, with no save tapped, so the Snackbar is read
        // from the screen itself.
        assertEquals(screen.getString(R.string.age_18_before), snackbar(screen));
        assertEquals(shown, text(screen, R.id.birthdayEdit));
        assertEquals("11/01/2000", stored(server, "birthday"));
    }

    @Test
    public void phoneNumberMustBeGivenAndComplete() throws Exception {
        // Kept so the end of the test can show the stored number is still the one the member
        // logged in with.
        String phone = ReplacementServer.newPhone();
        host.logInNewMember(phone, PASSWORD);
        openProfile(host);
        Activity screen = openUpdate(host, R.id.phoneNumberLayout, PhoneUpdateActivity.class);

        host.type(R.id.phoneNumberEdit, "");
        assertEquals(screen.getString(R.string.empty_phone), snackbar(save(host)));
        // Nine digits: enough to pass the empty check, but refused as incomplete.
        host.type(R.id.phoneNumberEdit, "532123456");
        assertEquals(screen.getString(R.string.empty_phone_two), snackbar(save(host)));

        assertEquals(phone, stored(server, "phoneNumber"));
    }

    @Test
    public void showingThePhoneNumberNeedsPremium() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        Activity screen = openUpdate(host, R.id.phoneNumberLayout, PhoneUpdateActivity.class);

        // The member has no premium when the visibility box is tapped.
        host.click(R.id.phoneVisibilityChk);

        CheckBox visible = screen.findViewById(R.id.phoneVisibilityChk);
        // The tap is undone, leaving the box unchecked, and a dialog offers the premium package
        // instead.
        assertFalse(visible.isChecked());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.buy_premium_package_for_phone_number), shadowOf(dialog).getMessage());
        // The dialog's positive button leads to the subscription purchase screen rather than
        // saving anything.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SubsPurchaseActivity.class, host.settle().getClass());
        assertEquals("0", stored(server, "phoneVisibility"));
    }

    @Test
    public void unchangedNumberAnsweredWithCode36StillSavesItsVisibility() throws Exception {
        String phone = ReplacementServer.newPhone();
        host.logInNewMember(phone, PASSWORD);
        // Gives the member premium by recording a subscription on the server through the same call
        // the purchase screens make, so the visibility box can then be checked.
        buy("subscribe", "subscriptionId", "subs_premium_m1");
        openProfile(host);
        Activity screen = openUpdate(host, R.id.phoneNumberLayout, PhoneUpdateActivity.class);
        // The number field is left as filled, so the save sends the member's current number back
        // unchanged.
        assertEquals(phone, text(screen, R.id.phoneNumberEdit));

        host.click(R.id.phoneVisibilityChk);
        // Only the visibility changed. The assertions below show that the save counted as a
        // success on both sides: the server keeps the number and the new visibility, and the local
        // DataManager's phone-number status follows.
        save(host);

        assertEquals(screen.getString(R.string.update_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("1", stored(server, "phoneVisibility"));
        assertEquals(phone, stored(server, "phoneNumber"));
        assertEquals(1, data().getCurrentPhoneNumberStatus());
    }

    @Test
    public void passwordChangeChecksEachFieldInTurn() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        Activity screen = openUpdate(host, R.id.passwordLayout, PasswordUpdateActivity.class);

        // Each change() call fills all three fields and saves. The calls run in the order the
        // screen checks them, so each passes every earlier check and fails only the one named by
        // its message. A wrong current password is caught even though the new pair matches.
        assertEquals(screen.getString(R.string.wrong_current_password), snackbar(change("yanlis123", "yenisifre99", "yenisifre99")));
        assertEquals(screen.getString(R.string.empty_password), snackbar(change(PASSWORD, "", "")));
        // "kisa1" has five characters and is given in both fields, so only its length is at fault.
        assertEquals(screen.getString(R.string.short_password), snackbar(change(PASSWORD, "kisa1", "kisa1")));
        assertEquals(screen.getString(R.string.empty_again_password), snackbar(change(PASSWORD, "yenisifre99", "")));
        assertEquals(screen.getString(R.string.no_match_password), snackbar(change(PASSWORD, "yenisifre99", "yenisifre98")));

        // The server keeps the password as an MD5 hex digest, compared case-insensitively so the
        // digest's letter case may differ. A match with the original shows that none of the five
        // attempts was saved.
        assertTrue(Md5Utils.Md5(PASSWORD).equalsIgnoreCase((String) stored(server, "password")));
    }

    @Test
    public void socialAccountsNeedPremium() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        Activity screen = openUpdate(host, R.id.socialLayout, AccountsUpdateActivity.class);

        // Unlike the phone box, the premium prompt here comes only on save, after a social account
        // is typed.
        host.type(R.id.facebookEdit, "deniz.fb");
        save(host);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.buy_premium_package_for_accounts), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SubsPurchaseActivity.class, host.settle().getClass());
        // The accounts are stored as the new member had them, so the typed name was never sent.
        assertEquals("&", stored(server, "socialAccounts"));
    }

    /**
     * Types all three password fields and taps save. Returns the screen that is current after
     * settling, whose Snackbar holds the refusal.
     */
    private Activity change(String current, String password, String again) {
        host.type(R.id.currentPasswordEdit, current);
        host.type(R.id.passwordEdit, password);
        host.type(R.id.passwordAgainEdit, again);
        return save(host);
    }
}
