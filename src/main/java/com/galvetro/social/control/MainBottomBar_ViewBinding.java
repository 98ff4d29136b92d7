/*
 * Wires the five tab buttons of a MainBottomBar: each is looked up in source, stored in its target
 * field and given a click listener that calls the matching handler, and unbind undoes all of it.
 * The view references are kept only so unbind can detach their listeners, and unbind works a
 * single time.
 */
package com.galvetro.social.control;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class MainBottomBar_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MainBottomBar target;
  private View dashboardView;
  private View statsView;
  private View createView;
  private View postsView;
  private View accountView;

  public MainBottomBar_ViewBinding(final MainBottomBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so every tab must exist in the
    // layout; the text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tab_dashboard, "field 'dashboard' and method 'onDashboardClick'");
    // castView fails if the view is not an ImageButton.
    target.dashboard = Utils.castView(view, R.id.tab_dashboard, "field 'dashboard'", ImageButton.class);
    dashboardView = view;
    // The Butterknife debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a quick double tap reaches onDashboardClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDashboardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_stats, "field 'stats' and method 'onStatsClick'");
    target.stats = Utils.castView(view, R.id.tab_stats, "field 'stats'", ImageButton.class);
    statsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStatsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_create, "field 'create' and method 'onCreateClick'");
    target.create = Utils.castView(view, R.id.tab_create, "field 'create'", ImageButton.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_posts, "field 'posts' and method 'onPostsClick'");
    target.posts = Utils.castView(view, R.id.tab_posts, "field 'posts'", ImageButton.class);
    postsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPostsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_account, "field 'account' and method 'onAccountClick'");
    target.account = Utils.castView(view, R.id.tab_account, "field 'account'", ImageButton.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAccountClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainBottomBar target = this.target;
    // Copying target to a local and nulling the field first makes any later call fail here instead
    // of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboard = null;
    target.stats = null;
    target.create = null;
    target.posts = null;
    target.account = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views stop
    // keeping the bar reachable.
    dashboardView.setOnClickListener(null);
    dashboardView = null;
    statsView.setOnClickListener(null);
    statsView = null;
    createView.setOnClickListener(null);
    createView = null;
    postsView.setOnClickListener(null);
    postsView = null;
    accountView.setOnClickListener(null);
    accountView = null;
  }
}
