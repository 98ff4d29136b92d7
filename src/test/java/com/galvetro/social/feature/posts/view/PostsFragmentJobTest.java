/*
 * Exercises the scheduled-posts tab end to end. Posts are created on the test server over plain
 * HTTP, as another device would, and the tab loads them. A refresh then picks up a newer post, one
 * post is deleted from its popup menu, and tapping a post says it has to be edited on the site.
 * Recreating the activity must fetch the list again. `listIn` digs the popup's list out of the
 * newest window the shadow window manager holds.
 */
package com.galvetro.social.feature.posts.view;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.MainActivity;
import com.galvetro.social.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class PostsFragmentJobTest extends AppJobTest {
  /** Schedules a post as another of the user's devices does, through the API. */
  private void scheduleElsewhere(String artistUuid, String message, String moment) throws IOException {
    // POSTs JSON to the server's posts endpoint; the body is built by concatenation, so the
    // message must not hold quotes or backslashes, and anything but a 200 fails the test.
    HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "posts").openConnection();
    http.setRequestMethod("POST");
    http.setDoOutput(true);
    // The Authorization header carries the token stored in preferences under "jgmtoken", or an
    // empty string if none is stored.
    http.setRequestProperty("Authorization", preferences.getString("jgmtoken", ""));
    http.getOutputStream().write(("{\"artist_uuid\": \"" + artistUuid + "\", \"message_text\": \"" + message
        + "\", \"scheduled\": \"true\", \"scheduled_time\": \"" + moment + "\", \"providers\": [\"twitter\"]}").getBytes(UTF_8));
    assertEquals(200, http.getResponseCode());
  }

  private static String message(ListView list, int position) {
    // Inflates a fresh row from the adapter, with no view to recycle, and reads its message.
    return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.post_message)).getText().toString();
  }

  private static ListView listIn(View view) {
    // Searches depth first: children in order, returning the first ListView any of them holds;
    // only if none does is the view itself returned when it is a ListView, else null. A leaf that
    // isn't a group skips the loop at once.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      ListView list = listIn(((ViewGroup) view).getChildAt(i));
      if (list != null) {
        return list;
      }
    }
    return view instanceof ListView ? (ListView) view : null;
  }

  @Test public void userSeesTheScheduledPostsRefreshesThemAndDeletesOneFromItsPopup() throws IOException {
    String artistUuid = paidAccountWithArtist("Ann");
    server.connect(EMAIL, artistUuid, "twitter");
    ActivityController<MainActivity> controller = recreatableMainScreen();
    MainActivity main = controller.get();
    // Created before the tab opens, so the first load already includes it.
    scheduleElsewhere(artistUuid, "Second", "2099-01-02 10:00:00");
    main.findViewById(R.id.tab_posts).performClick();
    ListView list = (ListView) main.findViewById(R.id.posts_list_view);
    // The posts, then the footer.
    waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

    // "First" comes a day before "Second", so after the refresh it is the top row; three rows are
    // two posts and the footer.
    scheduleElsewhere(artistUuid, "First", "2099-01-01 10:00:00");
    ((PostsFragment) main.getSupportFragmentManager().findFragmentByTag("posts_fragment")).onRefresh();
    waitUntil(() -> list.getAdapter().getCount() == 3);
    assertEquals("First", message(list, 0));

    // The row's action button opens the popup; idling lets it be added to the window manager.
    list.getAdapter().getView(0, null, list).findViewById(R.id.post_action).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE))).getViews();
    // The popup is the window added last.
    ListView menu = listIn(windows.get(windows.size() - 1));
    assertEquals(1, menu.getAdapter().getCount());
    assertEquals(main.getString(R.string.action_delete), menu.getAdapter().getItem(0).toString());
    menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
    // One post and the footer remain, with "Second" now on top.
    waitUntil(() -> list.getAdapter().getCount() == 2);
    assertEquals("Second", message(list, 0));

    // A post is edited on the website.
    list.getAdapter().getView(0, null, list).performClick();
    // Tapping the row opens an alert whose message sends the user to the site.
    assertEquals(main.getString(R.string.edit_post_on_site), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

    // Shown again, the list comes from the server, not from a cache that still holds the deleted post.
    main = controller.recreate().get();
    // Recreating gives a new activity, so the tab is opened again and the list looked up anew.
    main.findViewById(R.id.tab_posts).performClick();
    ListView shownAgain = (ListView) main.findViewById(R.id.posts_list_view);
    waitUntil(() -> shownAgain.getAdapter() != null && shownAgain.getAdapter().getCount() == 2);
  }
}
