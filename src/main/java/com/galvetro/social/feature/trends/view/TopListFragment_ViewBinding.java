package com.galvetro.social.feature.trends.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;

/**
 * Binds the title and list of a top list screen and wires its back button; it serves the four top
 * list fragments, which have no binding of their own.
 */
public class TopListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind throws.
   */
  private TopListFragment target;

  private View backButton;

  public TopListFragment_ViewBinding(final TopListFragment target, View source) {
    this.target = target;

    // Both views must be in the layout with these types, or binding throws.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_list_title, "field 'titleView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.top_list, "field 'listView'", TopListLayout.class);
    View view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    backButton = view;
    // Debounced: after one tap, further clicks are dropped until the main thread runs the posted
    // re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.listView = null;

    // Removing the listener ends the button's hold on the fragment.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
