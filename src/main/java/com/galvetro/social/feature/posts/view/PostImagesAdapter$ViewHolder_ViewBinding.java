/*
 * Binds a PostImagesAdapter.ViewHolder to its row view by finding the image, loading bar and
 * delete view under source and storing them in the holder's fields; unbind clears those fields and
 * throws if called twice.
 */
package com.galvetro.social.feature.posts.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.control.DelayedProgressBar;

public class PostImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostImagesAdapter.ViewHolder target;

  public PostImagesAdapter$ViewHolder_ViewBinding(PostImagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.post_image, "field 'imageView'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.post_image_loading_progressbar, "field 'loadingView'", DelayedProgressBar.class);
    // deleteBtn is looked up without a type cast, so any View at that id is accepted.
    target.deleteBtn = Utils.findRequiredView(source, R.id.post_image_delete, "field 'deleteBtn'");
  }

  @Override
  public void unbind() {
    PostImagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.loadingView = null;
    target.deleteBtn = null;
  }
}
