/*
 * Exercises the new-post presenter on the logged-in fixture, with a recording view whose calls
 * land in `calls` under the view method's name, holding the latest call's arguments.
 * `serverPosts(true)` reads back the posts the server has published and `serverPosts(false)` the
 * ones it holds as scheduled. The first test walks the warnings that block a post. The second
 * sends one post now and schedules another with an uploaded image.
 */
package com.galvetro.social.feature.posts.presenter;

import static com.galvetro.social.data.model.SocialNetworkType.FACEBOOK;
import static com.galvetro.social.data.model.SocialNetworkType.INSTAGRAM;
import static com.galvetro.social.data.model.SocialNetworkType.TWITTER;
import static com.galvetro.social.feature.posts.presenter.NewPostPresenter.NewPostWarning.EMPTY_POST;
import static com.galvetro.social.feature.posts.presenter.NewPostPresenter.NewPostWarning.INSTAGRAM_NEEDS_IMAGE;
import static com.galvetro.social.feature.posts.presenter.NewPostPresenter.NewPostWarning.INSTAGRAM_NEEDS_SCHEDULE;
import static com.galvetro.social.feature.posts.presenter.NewPostPresenter.NewPostWarning.NO_NETWORK;
import static com.galvetro.social.feature.posts.presenter.NewPostPresenter.NewPostWarning.SCHEDULE_IN_PAST;
import static com.galvetro.social.feature.posts.presenter.NewPostPresenter.NewPostWarning.TWEET_TOO_LONG;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.galvetro.social.analytics.MockAnalyticsClient;
import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.error.DefaultApiErrorsHandler;
import com.galvetro.social.data.session.DefaultSessionDataProvider;
import com.galvetro.social.feature.history.model.HistoryRepository;
import com.galvetro.social.feature.posts.model.PostType;
import com.galvetro.social.feature.posts.model.ScheduledPost;
import com.galvetro.social.feature.posts.view.NewPostView;
import com.galvetro.social.util.TimeFormatter;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewPostPresenterTest extends LoggedInArtistTest {
  /**
   * Wires a presenter to the fixture's posts repository, session preferences, artists and
   * schedulers, plus a history repository over the same api and cache, then attaches a view;
   * attaching already reports the page info that the tests read first.
   */
  private NewPostPresenter attachedPresenter() {
    NewPostPresenter presenter = new NewPostPresenter(postsRepository(), new DefaultSessionDataProvider(preferences), artists,
        new HistoryRepository(api, artists, new ApiRequestRules(new DefaultApiErrorsHandler()), cache(), schedulers),
        RuntimeEnvironment.getApplication(), new TimeFormatter(RuntimeEnvironment.getApplication()), new MockAnalyticsClient(),
        schedulers);
    presenter.attach(view(NewPostView.class));
    return presenter;
  }

  @Test public void warningsStopThePostAndOnlyConnectedNetworksCanBeChosen() {
    NewPostPresenter presenter = attachedPresenter();
    // The attached view has already been given the page name before any click.
    assertEquals("Ann", calls.get("showPageInfo")[0]);
    // With no network chosen and no text, next is refused and both warnings are reported, the
    // network one first.
    assertFalse(presenter.onNextClicked());
    assertEquals(asList(NO_NETWORK, EMPTY_POST), calls.get("showWarnings")[0]);

    // Facebook can't be chosen here: the click only shows a toast, removed from `calls` so it
    // can't be mistaken for a later one.
    presenter.onNetworkClicked(FACEBOOK);
    assertNotNull(calls.remove("showToast"));
    presenter.onNetworkClicked(TWITTER);
    presenter.onNetworkClicked(INSTAGRAM);
    // Of the three flags in the latest selection report, only the middle one is false, as the
    // Facebook click was refused.
    assertArrayEquals(new Object[] {true, false, true}, calls.get("setSocialButtonsSelected"));
    // `new char[281]` is all '\0', so the replace gives 281 'a' characters; with Twitter chosen
    // the counter's middle value drops to -1.
    presenter.onMessageChanged(new String(new char[281]).replace('\0', 'a'));
    assertArrayEquals(new Object[] {true, -1, true}, calls.get("setCounterState"));
    // Networks and text are now present, so only the length warning and Instagram's missing image
    // remain.
    assertFalse(presenter.onNextClicked());
    assertEquals(asList(TWEET_TOO_LONG, INSTAGRAM_NEEDS_IMAGE), calls.get("showWarnings")[0]);

    presenter.onMessageChanged("Out now");
    // Instagram also needs a schedule, so posting now swaps the length warning for the schedule
    // warning.
    presenter.postNow();
    assertEquals(asList(INSTAGRAM_NEEDS_IMAGE, INSTAGRAM_NEEDS_SCHEDULE), calls.get("showWarnings")[0]);
    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DAY_OF_MONTH, -1);
    // A moment one day back passes the schedule check but is refused as being in the past; the
    // image warning stays.
    presenter.schedule(yesterday);
    assertEquals(asList(INSTAGRAM_NEEDS_IMAGE, SCHEDULE_IN_PAST), calls.get("showWarnings")[0]);
    // None of the refused attempts reached the server.
    assertTrue(serverPosts(true).isEmpty());
  }

  @Test public void aPostSentNowIsPublishedAtOnceAndAScheduledOneWaitsForItsMoment() throws Exception {
    NewPostPresenter now = attachedPresenter();
    now.onNetworkClicked(TWITTER);
    now.onMessageChanged("Out now");
    // Twitter with text passes every check, so the post is sent and the screen finishes; removing
    // `finishScreen` makes the later check see only the second presenter's call.
    now.postNow();
    assertNotNull(calls.remove("finishScreen"));
    assertEquals(PostType.POST_NOW, now.getPostType());
    // A post sent now is stored as published, with nothing left as scheduled.
    assertTrue(serverPosts(false).isEmpty());
    ScheduledPost published = serverPosts(true).get(0);
    assertEquals("Out now", published.getMessageText());
    assertTrue(published.containsProvider(TWITTER));

    // A fresh presenter on the same fixture, this time for Instagram, which needs an image and a
    // future moment.
    NewPostPresenter later = attachedPresenter();
    later.onNetworkClicked(INSTAGRAM);
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
    // Three arbitrary bytes: the file only has to exist with content for the pick and upload.
    Files.write(photo.toPath(), new byte[] {1, 2, 3});
    later.onPhotoPicked(Uri.fromFile(photo).toString());
    // The upload answers on its own thread.
    for (int wait = 0; wait < 500 && !calls.containsKey("showImages"); wait++) {
      // Polls up to 500 times at 10 ms, about five seconds; if `showImages` never comes the loop
      // just ends and the assertions below fail.
      Thread.sleep(10);
    }
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
    // Tomorrow clears both Instagram warnings, so the post is stored as scheduled and the screen
    // finishes.
    later.schedule(tomorrow);
    assertNotNull(calls.get("finishScreen"));
    assertEquals(PostType.SCHEDULED_POST, later.getPostType());
    ScheduledPost scheduled = serverPosts(false).get(0);
    // The stored moment is compared with the same calendar rendered as a UTC date-time string.
    assertEquals(TimeFormatter.toUtcDateTimeString(tomorrow), scheduled.getPostedAt());
    assertTrue(scheduled.containsProvider(INSTAGRAM));
    // The main image is the first entry of the image list the view was last shown, that is, the
    // upload's answer.
    assertEquals(((List<?>) calls.get("showImages")[0]).get(0), scheduled.getMainImage());
  }
}
