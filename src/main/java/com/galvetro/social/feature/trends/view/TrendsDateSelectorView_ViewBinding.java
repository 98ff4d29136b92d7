/*
 * Stores the dates title in the selector and keeps the three range views. Each range view gets a
 * debouncing listener, which ignores further taps until the main looper has run, and forwards the
 * tapped view to onPageClicked. unbind clears the title field and the three listeners, and may run
 * only once.
 */
package com.galvetro.social.feature.trends.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;

/**
 * Binds the dates line and the three range clicks of TrendsDateSelectorView; unbind() may run
 * only once.
 */
public class TrendsDateSelectorView_ViewBinding implements Unbinder {
  private TrendsDateSelectorView target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View[] pageViews;

  public TrendsDateSelectorView_ViewBinding(final TrendsDateSelectorView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.date_selector_title, "field 'title'", TextView.class);
    pageViews = new View[] {
        Utils.findRequiredView(source, R.id.page_week, "method 'onPageClicked'"),
        Utils.findRequiredView(source, R.id.page_month, "method 'onPageClicked'"),
        Utils.findRequiredView(source, R.id.page_month_3, "method 'onPageClicked'")};
    // The three ranges share onPageClicked, which tells them apart by the clicked view's id.
    for (View view : pageViews) {
      // The debouncing listener passes the view that was tapped, which onPageClicked needs to read
      // the range id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onPageClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    TrendsDateSelectorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    for (View view : pageViews) {
      view.setOnClickListener(null);
    }
    // The array is dropped after its listeners are cleared, so the range views are no longer held
    // by this binding.
    pageViews = null;
  }
}
