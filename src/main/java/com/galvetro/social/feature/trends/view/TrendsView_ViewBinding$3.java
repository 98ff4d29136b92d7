package com.galvetro.social.feature.trends.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the top-releases view to onTopReleasesClicked. The base class filters rapid
 * repeats.
 */
class TrendsView_ViewBinding$3 extends DebouncingOnClickListener {
  final TrendsView_ViewBinding binding;

  final TrendsView trendsView;

  TrendsView_ViewBinding$3(TrendsView_ViewBinding binding, TrendsView target) {
    this.binding = binding;
    trendsView = target;
  }

  @Override
  public void doClick(View p0) {
    trendsView.onTopReleasesClicked();
  }
}
