/*
 * Binds a TrendsFragment's view pager and tab indicator to views found by id in the given source,
 * and sets the back button to call onBackClicked through a debouncing click listener. unbind
 * clears those fields and the listener, and it may run only once.
 */
package com.galvetro.social.feature.trends.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class TrendsFragment_ViewBinding implements Unbinder {
  private TrendsFragment target;

  /**
   * Kept so unbind can remove the click listener that the constructor sets.
   */
  private View backButton;

  public TrendsFragment_ViewBinding(final TrendsFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrendsFragment target = this.target;
    // A second unbind call throws here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
