package com.galvetro.social.feature.tutorial.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the done button to onDoneClicked. The base class filters rapid repeats.
 */
class TutorialActivity_ViewBinding$2 extends DebouncingOnClickListener {
  final TutorialActivity_ViewBinding binding;

  final TutorialActivity activity;

  TutorialActivity_ViewBinding$2(TutorialActivity_ViewBinding binding, TutorialActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override
  public void doClick(View p0) {
    activity.onDoneClicked();
  }
}
