package com.evlaza.android.jobs.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Stories: watching another member's and one's own, and posting one paid with coins. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoriesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        World.start();
    }

    /**
     * Opens the story circle at this position and returns what the viewer showed. The viewer plays
     * each story for five seconds, timed by animation frames; the test's display draws its frames
     * one after another without waiting for the clock, so here the viewer plays through and
     * closes within the moment it opens. Its views keep what it showed.
     */
    private static Dialog watch(AppHost host, int position) {
        circle(host, position).findViewById(R.id.circle_profile_image).performClick();
        host.settle();
        return ShadowDialog.getLatestDialog();
    }

    private static View circle(AppHost host, int position) {
        RecyclerView strip = host.current().findViewById(R.id.story_recyclerview);
        strip.scrollToPosition(position);
        World.idle();
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String idOf(String name) {
        synchronized (World.server) {
            for (Map.Entry<?, ?> m : ((Map<?, ?>) World.get(World.server, "members")).entrySet()) {
                if (name.equals(World.get(m.getValue(), "userName"))) {
                    return (String) m.getKey();
                }
            }
        }
        throw new AssertionError("No member " + name);
    }

    @Test
    public void watchAnotherMembersStoryThenOpenHerProfileFromItsTitle() throws Exception {
        AppHost host = new AppHost();
        String me = World.logIn(host, 0, false);

        // Members who posted in other tests have no name yet; the circles of the seed members
        // are looked for behind them (a watched circle moves to the end of the strip).
        String owner = null;
        Dialog viewer = null;
        for (int tries = 0; tries < 20 && owner == null; tries++) {
            viewer = watch(host, 1);
            for (String name : new String[]{"Elif", "Ayşe", "Can"}) {
                if (World.textOf(viewer.getWindow().getDecorView()).startsWith(name + "\n")) {
                    owner = name;
                }
            }
        }
        assertNotNull("No seed member's story in the strip", owner);
        // The viewer showed her story under her name and city; the server has it as read.
        assertTrue(World.readAll(me, idOf(owner)));

        // The title's icon opens her profile.
        for (ImageView icon : images(viewer.getWindow().getDecorView())) {
            if (icon.hasOnClickListeners()) {
                icon.performClick();
                break;
            }
        }
        Activity profile = host.settle();
        assertEquals(OtherUserActivity.class, profile.getClass());
        assertTrue(((android.widget.TextView) profile.findViewById(R.id.userNameTxt)).getText().toString()
                .startsWith(owner));
    }

    @Test
    public void postAStoryPaidWithCoinsThenWatchIt() throws Exception {
        AppHost host = new AppHost();
        String me = World.logIn(host, 150, false);
        Activity main = host.current();

        World.tap(host, main.getString(R.string.main_add_story));
        assertTrue(World.dialogText().contains(main.getString(R.string.buy_info_for_story).replace("#coins#", "100")));
        World.confirm(host);
        World.tapInDialog(host, main.getString(R.string.upload_from_gallery));

        // The gallery is another app: it answers with the picked image.
        Intent pick = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = folder.newFile("story.jpg");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", image);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        host.settle();

        assertEquals(main.getString(R.string.upload_story_photo), ShadowToast.getTextOfLatestToast());
        assertEquals(50, World.coins(me));
        assertEquals(1, World.stories(me).size());
        java.nio.file.Path stored = ((java.nio.file.Path) World.get(World.server, "uploads"))
                .resolve("images").resolve(World.stories(me).get(0));
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(image.toPath()),
                java.nio.file.Files.readAllBytes(stored)));

        // His own circle now has a story to watch.
        View own = circle(host, 0);
        assertNotNull(own.findViewById(R.id.circle_frame).getBackground());
        Dialog viewer = watch(host, 0);
        assertTrue(World.textOf(viewer.getWindow().getDecorView()).contains("Adana"));
        assertTrue(World.readAll(me, me));
    }

    @Test
    public void tooFewCoinsForAStoryOffersTheCoinShop() throws Exception {
        AppHost host = new AppHost();
        String me = World.logIn(host, 50, false);
        Activity main = host.current();

        // His own circle without a story offers to post one.
        circle(host, 0).findViewById(R.id.circle_profile_image).performClick();
        host.settle();
        World.confirm(host);
        assertTrue(World.dialogText().contains(main.getString(R.string.buy_token_package_for_story)));
        World.confirm(host);

        assertEquals(InAppPurchaseActivity.class, host.current().getClass());
        assertEquals(50, World.coins(me));
        assertEquals(0, World.stories(me).size());
    }

    private static java.util.List<ImageView> images(View root) {
        java.util.List<ImageView> found = new java.util.ArrayList<>();
        if (root instanceof ImageView) {
            found.add((ImageView) root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(images(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
