package com.galvetro.social.feature.trends.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the top-markets view to onTopMarketsClicked. The base class filters rapid
 * repeat clicks.
 */
class TrendsView_ViewBinding$1 extends DebouncingOnClickListener {
  final TrendsView_ViewBinding binding;

  final TrendsView trendsView;

  TrendsView_ViewBinding$1(TrendsView_ViewBinding binding, TrendsView target) {
    this.binding = binding;
    trendsView = target;
  }

  @Override
  public void doClick(View p0) {
    trendsView.onTopMarketsClicked();
  }
}
