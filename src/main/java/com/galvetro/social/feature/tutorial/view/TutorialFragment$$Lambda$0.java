package com.galvetro.social.feature.tutorial.view;

import android.view.View;

final class TutorialFragment$$Lambda$0 implements Runnable {
  private final TutorialFragment fragment;

  TutorialFragment$$Lambda$0(TutorialFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    TutorialFragment fragment = this.fragment;

    // unbind nulls all bound fields together, so checking icon covers the others. The reveal is
    // skipped once the view is gone.
    if (fragment.icon != null) {
      fragment.animationSpace.setVisibility(View.GONE);

      fragment.icon.setVisibility(View.VISIBLE);
      fragment.message.setVisibility(View.VISIBLE);
      fragment.subtitle.setVisibility(View.VISIBLE);
    }
  }
}
