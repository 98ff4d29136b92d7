/*
 * Checks that deleting a post shows an error only once the server no longer has it. A post is
 * inserted straight through the fixture's api, the presenter loads it into a recording view on
 * attach, and the same post is deleted twice.
 */
package com.galvetro.social.feature.posts.presenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.galvetro.social.analytics.MockAnalyticsClient;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.posts.model.NewScheduledPost;
import com.galvetro.social.feature.posts.model.PostUpdate;
import com.galvetro.social.feature.posts.model.ScheduledPost;
import com.galvetro.social.feature.posts.view.PostsView;
import com.galvetro.social.util.countrydetector.CountryRepository;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostsPresenterTest extends LoggedInArtistTest {

  /**
   * Inserts a Facebook post for the fixture's artist with a "yyyy-MM-dd HH:mm:ss" publish moment
   * and no images, blocking until the api answers so the post exists before any presenter loads.
   */
  private void schedule(String message, String publishAt) {
    PostUpdate update = new PostUpdate(artistUuid, message);
    update.publishAt = publishAt;
    update.facebook = true;
    api.insertPost(new NewScheduledPost(update, Collections.emptyList())).toBlocking().single();
  }

  @Test public void deletingAPostTheServerNoLongerHasShowsTheDeleteError() {
    schedule("First", "2099-01-01 10:00:00");
    PostsPresenter presenter = new PostsPresenter(postsRepository(), new RxBus(schedulers), new MockAnalyticsClient(), null,
        new CountryRepository(), schedulers);
    presenter.attachView(view(PostsView.class));
    // The first post of the list the presenter showed on attach.
    @SuppressWarnings("unchecked") ScheduledPost first = ((List<ScheduledPost>) calls.get("showPosts")[0]).get(0);
    presenter.deletePost(first);
    assertNull(calls.get("showDeleteError"));
    // The second delete of the same post finds nothing on the server, so the error is shown.
    presenter.deletePost(first);
    assertNotNull(calls.get("showDeleteError"));
  }
}
