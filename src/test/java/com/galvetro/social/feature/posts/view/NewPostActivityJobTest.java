/*
 * Drives the real main and new-post screens under Robolectric against the test server. `write`
 * opens the composer from the bottom bar, checks the empty-post warnings, then fills in text and
 * picks Twitter. `send` submits, picks a choice in the schedule dialog, waits for the composer to
 * finish and hands its result back to the main screen by hand. The test posts a photo now, then
 * schedules a text post, and checks each one on its own tab.
 */
package com.galvetro.social.feature.posts.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.MainActivity;
import com.galvetro.social.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class NewPostActivityJobTest extends AppJobTest {
  /** Opens the new post from the bottom bar, taps next at once, then writes it for Twitter. */
  private static NewPostActivity write(MainActivity main, String message) {
    // Taps on the bar are taken again once the main looper has run.
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(R.id.tab_create).performClick();
    // `next` gives the activity the main screen started, here the composer.
    NewPostActivity post = (NewPostActivity) next(main);
    post.findViewById(R.id.submit_button).performClick();
    TextView warnings = (TextView) post.findViewById(R.id.new_post_warning_warning);
    // Both warnings share one text view, joined by a newline; a hidden view yields null, which
    // fails the comparison.
    assertEquals(main.getString(R.string.new_post_warning_no_network) + "\n" + main.getString(R.string.new_post_warning_empty),
        warnings.isShown() ? warnings.getText().toString() : null);
    ((EditText) post.findViewById(R.id.post_text)).setText(message);
    // The text goes in before Twitter is picked; the composer returned holds both.
    post.findViewById(R.id.post_to_twitter_button).performClick();
    return post;
  }

  /** Taps next, then the given choice of the schedule dialog, and hands the answer back. */
  private static void send(MainActivity main, NewPostActivity post, int choice) {
    // The first idle settles pending main-thread work before the tap; the second lets the dialog
    // fragment appear so its "schedule_date" tag can be found.
    shadowOf(Looper.getMainLooper()).idle();
    post.findViewById(R.id.submit_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ((DialogFragment) post.getSupportFragmentManager().findFragmentByTag("schedule_date")).getDialog()
        .findViewById(choice).performClick();
    // The send finishes asynchronously, so this polls; the composer's result code and intent are
    // then delivered to the main screen through `receiveResult`.
    waitUntil(post::isFinishing);
    ShadowActivity answer = shadowOf(post);
    shadowOf(main).receiveResult(new Intent(main, NewPostActivity.class), answer.getResultCode(), answer.getResultIntent());
  }

  @Test public void userPostsAPhotoNowThenSchedulesAPostAndEachShowsOnItsTab() throws IOException {
    // Only Twitter is connected, for a paid account whose artist is "Ann".
    server.connect(EMAIL, paidAccountWithArtist("Ann"), "twitter");
    MainActivity main = mainScreen();
    RecyclerView dashboard = (RecyclerView) main.findViewById(R.id.content_recycler);
    // Today's history is in, with or without posts, once the dashboard's spinner is gone.
    View loading = main.findViewById(R.id.fragment_container_dashboard).findViewById(R.id.status);
    waitUntil(() -> loading.getVisibility() == View.GONE);

    NewPostActivity now = write(main, "Out now");
    now.findViewById(R.id.post_photo_button).performClick();
    File photo = new File(main.getCacheDir(), "photo.png");
    Files.write(photo.toPath(), new byte[] {1, 2, 3});
    // The photo button's started intent is answered as a picker would, with RESULT_OK and the
    // file's URI.
    shadowOf(now).receiveResult(shadowOf(now).getNextStartedActivity(), Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(photo)));
    RecyclerView images = (RecyclerView) now.findViewById(R.id.post_images_recycler);
    // One row appears in the image list once the picked file has been handled.
    waitUntil(() -> images.getAdapter().getItemCount() == 1);
    send(main, now, R.id.schedule_post_now);
    // Today's history on the dashboard starts with the post just sent.
    waitUntil(() -> dashboard.isShown() && dashboard.getAdapter().getItemCount() > 2);
    // Row 1 is created and bound by hand, as the adapter would for a visible row; position 0 isn't
    // the post.
    RecyclerView.ViewHolder row = dashboard.getAdapter().createViewHolder(dashboard, dashboard.getAdapter().getItemViewType(1));
    dashboard.getAdapter().bindViewHolder(row, 1);
    assertEquals("Out now", ((TextView) row.itemView.findViewById(R.id.post_message)).getText().toString());

    // The second post is scheduled for later and shows on the posts list instead of the history.
    send(main, write(main, "Out soon"), R.id.schedule_post_later);
    ListView scheduled = (ListView) main.findViewById(R.id.posts_list_view);
    // Two rows: the scheduled post and the list's footer.
    waitUntil(() -> scheduled.isShown() && scheduled.getAdapter() != null && scheduled.getAdapter().getCount() == 2);
    assertEquals("Out soon", ((TextView) scheduled.getAdapter().getView(0, null, scheduled).findViewById(R.id.post_message)).getText());
  }
}
