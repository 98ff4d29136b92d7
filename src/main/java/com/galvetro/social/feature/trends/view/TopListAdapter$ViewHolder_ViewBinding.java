/*
 * Finds the four text views of a top-list row by id and stores them in the holder's fields, and
 * unbind sets them back to null; a missing or wrongly typed view throws with the field named.
 */
package com.galvetro.social.feature.trends.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class TopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopListAdapter.ViewHolder target;

  public TopListAdapter$ViewHolder_ViewBinding(TopListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rankView = Utils.findRequiredViewAsType(source, R.id.top_rank, "field 'rankView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleView'", TextView.class);
    target.subtitleView = Utils.findRequiredViewAsType(source, R.id.top_subtitle, "field 'subtitleView'", TextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.top_quantity, "field 'quantityView'", TextView.class);
  }

  @Override
  public void unbind() {
    TopListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankView = null;
    target.titleView = null;
    target.subtitleView = null;
    target.quantityView = null;
  }
}
