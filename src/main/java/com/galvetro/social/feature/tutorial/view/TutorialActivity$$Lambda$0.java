package com.galvetro.social.feature.tutorial.view;

import android.view.View;

import com.galvetro.social.feature.tutorial.model.Tutorial;

final class TutorialActivity$$Lambda$0 implements Runnable {
  private final TutorialActivity activity;

  TutorialActivity$$Lambda$0(TutorialActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    TutorialActivity activity = this.activity;

    // Fields are null after unbind, so a run after onDestroy does nothing. skipButton is cleared
    // in the same unbind as navigationBar.
    if (activity.navigationBar != null) {
      activity.navigationBar.setVisibility(View.VISIBLE);
      // On the last page done has taken the place of skip.
      activity.skipButton.setVisibility(
          activity.viewPager.getCurrentItem() == Tutorial.pages.length - 1 ? View.GONE : View.VISIBLE);
    }
  }
}
