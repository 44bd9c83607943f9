package com.evlaza.android.jobs.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.AppHost;
import com.evlaza.android.AppTestRunner;
import com.evlaza.android.R;
import com.evlaza.android.ui.main.MainActivity;

import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Browsing the feed: the other members from the server, its three tabs, refresh and paging. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedBrowseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        World.start();
    }

    @After
    public void removeAddedMembers() {
        World.removeAdded();
    }

    @Test
    public void featuredNearMeOnlineAndPullToRefresh() throws Exception {
        AppHost host = new AppHost();
        World.logIn(host, 0, false);
        assertEquals(MainActivity.class, host.current().getClass());

        // Featured, the first load: the women of the server for a man, the premium one first.
        assertEquals(View.VISIBLE, World.card(host, "Elif").findViewById(R.id.premiumIcon).getVisibility());
        assertEquals(View.GONE, World.card(host, "Merve").findViewById(R.id.premiumIcon).getVisibility());
        assertNull(World.card(host, "Can"));

        // Near me: only the members of his own city (Adana).
        World.tap(host, "Yakınım");
        assertNotNull(World.card(host, "Merve"));
        assertNull(World.card(host, "Elif"));

        // Online: who is on the socket or was active in the last minutes; nobody empties the grid.
        World.tap(host, "Online");
        RecyclerView grid = host.current().findViewById(R.id.feed_recyclerview);
        assertEquals(0, grid.getAdapter().getItemCount());

        // Pull to refresh reloads the tab: a member who has just come on shows.
        String newcomer = World.addWoman("Yenigelen", "Mersin");
        World.set(World.member(newcomer), "lastSeen", System.currentTimeMillis());
        World.pullToRefresh(host);
        assertNotNull(World.card(host, "Yenigelen"));
        assertNull(World.card(host, "Merve"));
    }

    @Test
    public void scrollingToTheBottomLoadsTheNextPage() throws Exception {
        int women = 0;
        synchronized (World.server) {
            for (Object m : ((Map<?, ?>) World.get(World.server, "members")).values()) {
                women += "FEMALE".equals(World.get(m, "gender")) ? 1 : 0;
            }
        }
        for (int i = women; i < 25; i++) {
            World.addWoman("Sayfa" + i, "Mersin");
        }
        AppHost host = new AppHost();
        World.logIn(host, 0, false);
        RecyclerView grid = host.current().findViewById(R.id.feed_recyclerview);
        assertEquals(20, grid.getAdapter().getItemCount());

        grid.scrollBy(0, 1_000_000);
        host.settle();

        assertTrue(grid.getAdapter().getItemCount() > 20);

        // A pull to refresh starts the pages again: the next scroll to the bottom loads page one
        // once more, not the empty page after it.
        World.pullToRefresh(host);
        assertEquals(20, grid.getAdapter().getItemCount());
        grid.scrollBy(0, -1_000_000);
        grid.scrollBy(0, 1_000_000);
        host.settle();

        assertTrue(grid.getAdapter().getItemCount() > 20);
    }
}
