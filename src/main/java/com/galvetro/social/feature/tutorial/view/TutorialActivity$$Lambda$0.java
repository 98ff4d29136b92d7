package com.galvetro.social.feature.tutorial.view;

import android.view.View;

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
      activity.skipButton.setVisibility(View.VISIBLE);
    }
  }
}
