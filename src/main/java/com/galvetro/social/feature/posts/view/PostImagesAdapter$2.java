package com.galvetro.social.feature.posts.view;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * Diffs the adapter's current image list against a new one; paths are compared by equals.
 */
class PostImagesAdapter$2 extends DiffUtil.Callback {
  final PostImagesAdapter adapter;
  final List newImages;

  PostImagesAdapter$2(PostImagesAdapter adapter, List newImages) {
    super();
    this.adapter = adapter;
    this.newImages = newImages;
  }

  @Override
  public final int getOldListSize() {
    return this.adapter.images.size();
  }

  @Override
  public final int getNewListSize() {
    return this.newImages.size();
  }

  @Override
  public final boolean areItemsTheSame(int oldProductPosition, int newProductPosition) {
    // Item identity and content use the same check, since a path is both the key and the whole
    // content.
    return this.newImages.get(newProductPosition).equals(this.adapter.images.get(oldProductPosition));
  }

  @Override
  public final boolean areContentsTheSame(int oldProductPosition, int newProductPosition) {
    return this.newImages.get(newProductPosition).equals(this.adapter.images.get(oldProductPosition));
  }
}
