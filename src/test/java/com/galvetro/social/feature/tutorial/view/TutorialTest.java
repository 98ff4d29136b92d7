/*
 * Runs the tutorial through AppJobTest's log-in flow: a paid account with an artist logs in and
 * lands on TutorialActivity. Its pager holds three pages. Once the navigation bar shows, skip
 * opens MainActivity. A fresh tutorial moved to the last page hides skip and the dots, and done
 * opens MainActivity.
 */
package com.galvetro.social.feature.tutorial.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.MainActivity;
import com.galvetro.social.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TutorialTest extends AppJobTest {
  @Test public void thePagesShowWithTheIndicatorAndSkipOrDoneGoesToTheMainScreen() {
    paidAccountWithArtist("Ann");
    // logIn returns the activity that the log-in started, so this cast fails if this account is
    // not sent to the tutorial.
    TutorialActivity tutorial = (TutorialActivity) logIn(EMAIL, PASSWORD);
    assertEquals(3, ((ViewPager) tutorial.findViewById(R.id.container)).getAdapter().getCount());
    assertEquals(tutorial.getString(R.string.tutorial_title_01),
        ((TextView) tutorial.findViewById(R.id.tutorial_title)).getText().toString());
    // The bar with the page dots and skip shows after a short delay.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    assertEquals(View.VISIBLE, tutorial.findViewById(R.id.tutorial_navigation).getVisibility());
    assertEquals(View.VISIBLE, tutorial.findViewById(R.id.tutorial_page_indicator).getVisibility());
    tutorial.findViewById(R.id.tutorial_btn_skip).performClick();
    assertEquals(MainActivity.class, next(tutorial).getClass());

    // On the last page done takes the place of skip and the dots.
    TutorialActivity again = Robolectric.buildActivity(TutorialActivity.class).setup().get();
    ((ViewPager) again.findViewById(R.id.container)).setCurrentItem(2);
    // Item 2, set just above, is the last of the three pages counted at the start.
    assertEquals(View.GONE, again.findViewById(R.id.tutorial_btn_skip).getVisibility());
    assertEquals(View.GONE, again.findViewById(R.id.tutorial_page_indicator).getVisibility());
    again.findViewById(R.id.tutorial_btn_done).performClick();
    assertEquals(MainActivity.class, next(again).getClass());
  }
}
