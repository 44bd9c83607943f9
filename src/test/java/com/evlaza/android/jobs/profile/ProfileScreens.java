package com.evlaza.android.jobs.profile;

import static com.evlaza.android.data.ReplacementServer.enc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evlaza.android.AppHost;
import com.evlaza.android.MainApplication;
import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.activity.user.profile.ProfileActivity;

import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONObject;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The steps the profile tests share: the member's way to the profile and to its update screens,
 * the update screens' toolbar action, the purchases some tests start from, and a look at what the
 * replacement server keeps for the logged-in member.
 */
final class ProfileScreens {

    static final String PASSWORD = "gizli1234";

    private ProfileScreens() {
    }

    static DataManager data() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getDataManager();
    }

    /** From the main screen, the bottom navigation's profile item. */
    static Activity openProfile(AppHost host) {
        Activity profile = host.click(R.id.profileActivity);
        assertEquals(ProfileActivity.class, profile.getClass());
        return profile;
    }

    /** On the profile, a tap on the row with this id opens its update screen. */
    static Activity openUpdate(AppHost host, int row, Class<? extends Activity> screen) {
        Activity update = host.click(row);
        assertEquals(screen, update.getClass());
        return update;
    }

    /** The update screens' toolbar action, as a tap on it dispatches it. */
    static Activity save(AppHost host) {
        Toolbar toolbar = host.current().findViewById(R.id.toolbar);
        host.letSnackbarLeave();
        toolbar.getMenu().performIdentifierAction(R.id.action_update, 0);
        return host.settle();
    }

    /** The update screen's close button, back to the profile. */
    static Activity close(AppHost host) {
        return host.click(R.id.toolbarCloseButton);
    }

    /** The text of the newest Snackbar an update screen's onError shows, or null. */
    static String snackbar(Activity activity) {
        View text = findLast(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    // A new Snackbar is added after the ones before it, which may still be leaving.
    private static View findLast(View view, int id) {
        View found = view.getId() == id ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inChild = findLast(((ViewGroup) view).getChildAt(i), id);
                if (inChild != null) {
                    found = inChild;
                }
            }
        }
        return found;
    }

    /** A field of the logged-in member as the replacement server keeps it. */
    static Object stored(StubServer server, String field) throws Exception {
        Field members = StubServer.class.getDeclaredField("members");
        members.setAccessible(true);
        Object member = ((Map<?, ?>) members.get(server)).get(data().getCurrentUserId());
        Field value = member.getClass().getDeclaredField(field);
        value.setAccessible(true);
        return value.get(member);
    }

    /** Buys on the server what the store would have sold, as the purchase screens report it. */
    static void buy(String endpoint, String productKey, String productId) throws Exception {
        JSONObject body = new JSONObject();
        body.put("purchaseToken", enc(data(), "token-" + System.nanoTime()));
        body.put("orderId", enc(data(), "GPA." + System.nanoTime()));
        body.put(productKey, enc(data(), productId));
        body.put("price", enc(data(), "1"));
        boolean ok = endpoint.equals("subscribe")
                ? data().doSetPremiumApiCall(body.toString()).blockingFirst().getStatus().getIsSuccess()
                : data().doSetInAppPurchasedApiCall(body.toString()).blockingFirst().getStatus().getIsSuccess();
        assertTrue(ok);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
