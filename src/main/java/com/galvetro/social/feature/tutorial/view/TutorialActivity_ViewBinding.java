/*
 * Binds TutorialActivity's pager, page indicator, skip and done buttons and navigation bar to
 * views found by id under a source view, and sends button clicks to onSkipClicked and
 * onDoneClicked. unbind, allowed once, nulls those fields and removes both click listeners.
 */
package com.galvetro.social.feature.tutorial.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.galvetro.social.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  /**
   * The button views are kept here, apart from the target's fields, so unbind can remove their
   * listeners.
   */
  private View skipButtonView;

  private View doneButtonView;

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.tutorial_page_indicator, "field 'pageIndicatorView'", PageIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tutorial_btn_skip, "field 'skipButton' and method 'onSkipClicked'");
    // castView checks that the found view is a Button before it is stored in the typed field.
    target.skipButton = Utils.castView(view, R.id.tutorial_btn_skip, "field 'skipButton'", Button.class);
    skipButtonView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so
    // completeTutorial is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial_btn_done, "field 'doneButton' and method 'onDoneClicked'");
    target.doneButton = Utils.castView(view, R.id.tutorial_btn_done, "field 'doneButton'", Button.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    target.navigationBar = Utils.findRequiredView(source, R.id.tutorial_navigation, "field 'navigationBar'");
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageIndicatorView = null;
    target.skipButton = null;
    target.doneButton = null;
    target.navigationBar = null;

    // Removing the listeners drops their references to the activity captured by the anonymous
    // classes.
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
