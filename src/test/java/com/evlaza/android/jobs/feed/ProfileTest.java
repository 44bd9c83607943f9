/*
 * Opens other members' profiles from their feed cards on the shared World server and checks what
 * the profile screen shows. The first test reads the name, city, about text and gallery, and the
 * visit the server records. It then checks that tapping the photo opens the zoom screen with the
 * first gallery URL. The second test covers a member marked sensitive: the notice shows on her
 * card and over her photos, the first tap on a photo only uncovers them, and the second opens the
 * zoom.
 */
package com.evlaza.android.jobs.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity;
import com.evlaza.android.ui.activity.user.zoom.ZoomActivity;
import com.evlaza.android.ui.component.ImageGalleryView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Another member's profile opened from her feed card: gallery, sensitive photos, zoom. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        World.start();
    }

    @Test
    public void openAProfileFromAFeedCardAndZoomAPhoto() throws Exception {
        AppHost host = new AppHost();
        // The id returned by logIn is needed later to find the visit edge on the server.
        String me = World.logIn(host, 0, false);

        Activity profile = World.open(host, "Ayşe");

        assertEquals(OtherUserActivity.class, profile.getClass());
        assertTrue(World.text(profile, R.id.userNameTxt).startsWith("Ayşe, "));
        assertEquals("İzmir", World.text(profile, R.id.cityTxt));
        assertEquals("Deniz kenarında yaşamak bir ayrıcalık.", World.text(profile, R.id.aboutTxt));
        // Her profile photo, then her three gallery photos from the server.
        ImageGalleryView gallery = profile.findViewById(R.id.imageGallery);
        assertEquals(4, gallery.getImageUrls().size());
        assertEquals(View.GONE, profile.findViewById(R.id.blocked_view).getVisibility());
        // The server counts the visit.
        assertTrue(World.edge("visit", me, "3"));

        World.photo(profile).performClick();
        // settle runs pending work and returns the activity now in front, here the zoom screen.
        Activity zoom = host.settle();
        assertEquals(ZoomActivity.class, zoom.getClass());
        // The zoom screen receives the first gallery URL, the profile photo, in its "imageUrl"
        // extra.
        assertEquals(gallery.getImageUrls().get(0), zoom.getIntent().getStringExtra("imageUrl"));
    }

    @Test
    public void sensitivePhotosShowBlurredUntilTapped() throws Exception {
        AppHost host = new AppHost();
        World.logIn(host, 0, false);

        // Her card in the feed carries the sensitive notice.
        assertEquals(View.VISIBLE, World.card(host, "Deniz").findViewById(R.id.sensitive_view).getVisibility());

        Activity profile = World.open(host, "Deniz");
        // A sensitive profile reuses the blocked cover, and the text under it tells the two cases
        // apart.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.blocked_view).getVisibility());
        assertEquals(profile.getString(R.string.sensitive_profile), World.text(profile, R.id.blocked_text));

        // The first tap uncovers the photos, the second opens the zoom.
        World.photo(profile).performClick();
        host.settle();
        assertEquals(View.GONE, profile.findViewById(R.id.blocked_view).getVisibility());
        // The first tap must not navigate: the profile screen is still in front.
        assertEquals(OtherUserActivity.class, host.current().getClass());
        World.photo(profile).performClick();
        assertEquals(ZoomActivity.class, host.settle().getClass());
    }
}
