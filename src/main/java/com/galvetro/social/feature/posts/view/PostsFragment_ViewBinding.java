/*
 * Binds and releases the four view fields of a PostsFragment. The constructor looks each one up by
 * id in the inflated layout, and unbind sets them back to null.
 */
package com.galvetro.social.feature.posts.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class PostsFragment_ViewBinding implements Unbinder {
  private PostsFragment target;

  public PostsFragment_ViewBinding(PostsFragment target, View source) {
    this.target = target;

    // The quoted field name describes the field in the error raised if the lookup fails.
    target.postsListView = Utils.findRequiredViewAsType(source, R.id.posts_list_view, "field 'postsListView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredView(source, R.id.status, "field 'loadingView'");
    target.parentView = Utils.findRequiredView(source, R.id.main_fragment_view, "field 'parentView'");
  }

  @Override
  public void unbind() {
    PostsFragment target = this.target;
    // A second unbind throws, since the first clears target; clearing it also drops this binding's
    // hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postsListView = null;
    target.swipeRefreshLayout = null;
    target.loadingView = null;
    target.parentView = null;
  }
}
