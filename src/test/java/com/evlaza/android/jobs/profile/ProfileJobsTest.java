/*
 * Each test logs in a newly registered member through AppHost, opens their own profile with
 * ProfileScreens.openProfile, and usually opens one update screen from a profile row. It enters a
 * value there and saves. It then checks the success toast, the value the server stored for the
 * member via ProfileScreens.stored, and the text the profile shows after the update screen is
 * closed. Coin and premium purchases go through ProfileScreens.buy, and the photo test also reads
 * the server's uploads folder by reflection. The server is started once for the class and kept so
 * its state can be read.
 */
package com.evlaza.android.jobs.profile;

import static com.evlaza.android.jobs.profile.ProfileScreens.PASSWORD;
import static com.evlaza.android.jobs.profile.ProfileScreens.buy;
import static com.evlaza.android.jobs.profile.ProfileScreens.close;
import static com.evlaza.android.jobs.profile.ProfileScreens.data;
import static com.evlaza.android.jobs.profile.ProfileScreens.openProfile;
import static com.evlaza.android.jobs.profile.ProfileScreens.openUpdate;
import static com.evlaza.android.jobs.profile.ProfileScreens.save;
import static com.evlaza.android.jobs.profile.ProfileScreens.stored;
import static com.evlaza.android.jobs.profile.ProfileScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.request.Request;
import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.data.ReplacementServer;
import com.evlaza.android.ui.activity.user.update.about.AboutUpdateActivity;
import com.evlaza.android.ui.activity.user.update.accounts.AccountsUpdateActivity;
import com.evlaza.android.ui.activity.user.update.birthday.BirthdayUpdateActivity;
import com.evlaza.android.ui.activity.user.update.city.CityUpdateActivity;
import com.evlaza.android.ui.activity.user.update.gender.GenderUpdateActivity;
import com.evlaza.android.ui.activity.user.update.name.NameUpdateActivity;
import com.evlaza.android.ui.activity.user.update.password.PasswordUpdateActivity;
import com.evlaza.android.ui.activity.user.update.phone.PhoneUpdateActivity;
import com.evlaza.android.utils.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The member's own profile from the bottom navigation, the profile photo, and each
 * profile update, through the real screens against the replacement server.
 */
@RunWith(AppTestRunner.class)
public class ProfileJobsTest {

    /**
     * Kept for the class so stored() and field() can read what the server holds.
     */
    private static StubServer server;

    /**
     * JUnit creates a new test-class instance for each test method, so every test drives a fresh
     * host.
     */
    private final AppHost host = new AppHost();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer(0, 0);
    }

    @Test
    public void profileShowsTheMemberRefreshedFromTheServer() throws Exception {
        // The city, gender and birthday checked below are the values the server returns for a
        // member registered this way.
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        // Bought after the login, so only the profile's own refresh can show it.
        buy("inAppPurchase", "productId", "inapp_coin_500");

        Activity profile = openProfile(host);

        assertEquals("500 Coin", text(profile, R.id.tokenBuyTextView));
        assertEquals("Adana", text(profile, R.id.cityTextView));
        assertEquals("Erkek", text(profile, R.id.genderTextView));
        assertEquals("11-01-2000", text(profile, R.id.birthdayTextView));
        // The profile's refresh also writes the balance into the data manager, not only onto the
        // screen.
        assertEquals(500, data().getCurrentTokenBalance());

        // Coins bought from the coins row show once the profile is in front again.
        host.click(R.id.coinsLayout);
        // Bought while the coins screen is in front; back() brings the profile forward again,
        // which shows 500 + 1000 = 1500.
        buy("inAppPurchase", "productId", "inapp_coin_1000");
        host.back();
        assertEquals("1500 Coin", text(profile, R.id.tokenBuyTextView));
    }

    @Test
    public void pickedPhotoIsUploadedAndShown() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        Activity profile = openProfile(host);

        // The add-photo button sends a content-picking intent outside the app, recorded last in
        // host.outside.
        host.click(R.id.profileImageAdd);
        Intent pick = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // A 40×40 solid-colour bitmap written as a JPEG at quality 90 into the cache dir serves as
        // the picked file.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the picked file's URI as the result of that pick intent, as the chooser would.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        host.settle();

        assertEquals(profile.getString(R.string.upload_album_photo), ShadowToast.getTextOfLatestToast());
        String name = (String) stored(server, "profileImage");
        assertTrue(name.endsWith(".jpg"));
        Path uploads = (Path) field(server, "uploads");
        // The stored bytes under uploads/images equal the picked file byte for byte, so the upload
        // sends the file as it is.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(uploads.resolve("images").resolve(name)));
        // The profile asks for the new photo; the bottom navigation reads the same stored name.
        assertEquals(name, data().getCurrentProfileImage());
        // Glide keeps its request as a tag on the image view, so its string shows which image was
        // asked for.
        Request request = (Request) profile.findViewById(R.id.profileImage)
                .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // Every .jpg in the name is replaced, so for a stored name of a.jpg the request must
        // mention a.webp.
        assertTrue(request.toString(), request.toString().contains(name.replace(".jpg", ".webp")));
    }

    @Test
    public void nameIsSavedAndShown() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        openUpdate(host, R.id.userNameTxt, NameUpdateActivity.class);

        host.type(R.id.userNameEdit, "Deniz");
        Activity screen = save(host);

        assertEquals(screen.getString(R.string.update_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("Deniz", stored(server, "userName"));
        assertEquals("Deniz", text(close(host), R.id.userNameTxt));
    }

    @Test
    public void cityIsSavedAndShown() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        openUpdate(host, R.id.cityLayout, CityUpdateActivity.class);

        host.type(R.id.cityEdit, "İzmir");
        Activity screen = save(host);

        assertEquals(screen.getString(R.string.update_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("İzmir", stored(server, "city"));
        assertEquals("İzmir", text(close(host), R.id.cityTextView));
    }

    @Test
    public void genderIsSavedAndShown() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        openUpdate(host, R.id.genderLayout, GenderUpdateActivity.class);

        // click() returns the screen in front, the gender screen here, whose strings the toast
        // check uses.
        Activity screen = host.click(R.id.femaleGenderBtn);
        save(host);

        assertEquals(screen.getString(R.string.update_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("FEMALE", stored(server, "gender"));
        // The server stores the enum-style value FEMALE, while the profile shows its own label for
        // it.
        assertEquals("Kadın", text(close(host), R.id.genderTextView));
    }

    @Test
    public void birthdayIsPickedSavedAndShown() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        Activity screen = openUpdate(host, R.id.birthdayLayout, BirthdayUpdateActivity.class);

        host.click(R.id.birthdayEdit);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 is May, giving 20/05/1995 in the field.
        picker.updateDate(1995, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals("20/05/1995", text(screen, R.id.birthdayEdit));
        save(host);

        assertEquals(screen.getString(R.string.update_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("20/05/1995", stored(server, "birthday"));
        // The server keeps the slashed form, and the profile shows the same date with dashes.
        assertEquals("20-05-1995", text(close(host), R.id.birthdayTextView));
    }

    @Test
    public void phoneNumberIsSavedAndShown() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        Activity screen = openUpdate(host, R.id.phoneNumberLayout, PhoneUpdateActivity.class);
        // A fresh number from the same generator used for registration, so it is not already held
        // by another member.
        String phone = ReplacementServer.newPhone();

        host.type(R.id.phoneNumberEdit, phone);
        save(host);

        assertEquals(screen.getString(R.string.update_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(phone, stored(server, "phoneNumber"));
        // Saving a number also stores phoneVisibility as "0".
        assertEquals("0", stored(server, "phoneVisibility"));
        // For a number 5321234567 the profile would show (532)-123-4567: the first three digits in
        // brackets, then the next three, then the rest.
        assertEquals("(" + phone.substring(0, 3) + ")-" + phone.substring(3, 6) + "-" + phone.substring(6),
                text(close(host), R.id.phoneNumberTextView));
    }

    @Test
    public void passwordIsChanged() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        Activity screen = openUpdate(host, R.id.passwordLayout, PasswordUpdateActivity.class);

        host.type(R.id.currentPasswordEdit, PASSWORD);
        host.type(R.id.passwordEdit, "yenisifre99");
        host.type(R.id.passwordAgainEdit, "yenisifre99");
        save(host);

        assertEquals(screen.getString(R.string.update_successful), ShadowToast.getTextOfLatestToast());
        // The new-password field is cleared after a successful save.
        assertEquals("", text(screen, R.id.passwordEdit));
        // The server holds an MD5 hex digest, compared ignoring case, so the expected hash is
        // built the same way.
        assertTrue(Md5Utils.Md5("yenisifre99").equalsIgnoreCase((String) stored(server, "password")));
    }

    @Test
    public void aboutTextIsSavedAndShown() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        openProfile(host);
        Activity screen = openUpdate(host, R.id.aboutLayout, AboutUpdateActivity.class);

        host.type(R.id.aboutEdit, "Kitap ve deniz");
        save(host);

        assertEquals(screen.getString(R.string.update_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("Kitap ve deniz", stored(server, "about"));
        assertEquals("Kitap ve deniz", text(close(host), R.id.aboutTextView));
    }

    @Test
    public void premiumMemberSavesSocialAccounts() throws Exception {
        host.logInNewMember(ReplacementServer.newPhone(), PASSWORD);
        buy("subscribe", "subscriptionId", "subs_premium_m1");
        // The profile's refresh stores the premium status the accounts screen asks for.
        openProfile(host);
        Activity screen = openUpdate(host, R.id.socialLayout, AccountsUpdateActivity.class);

        host.type(R.id.facebookEdit, "deniz.fb");
        host.type(R.id.instagramEdit, "deniz.ig");
        save(host);

        assertEquals(screen.getString(R.string.update_successful), ShadowToast.getTextOfLatestToast());
        // The two handles are joined with & for the server, but with a space on the profile.
        assertEquals("deniz.fb&deniz.ig", stored(server, "socialAccounts"));
        assertEquals("deniz.fb deniz.ig", text(close(host), R.id.socialAccountsTextView));
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field inherited from a
     * superclass is not found.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
