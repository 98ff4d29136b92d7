package com.galvetro.social.feature.posts.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.control.DelayedProgressBar;

/**
 * Holds the views of one image row; ButterKnife binding in the constructor fills the three fields.
 */
public class PostImagesAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.post_image) ImageView imageView;
  @BindView(R.id.post_image_loading_progressbar) DelayedProgressBar loadingView;
  @BindView(R.id.post_image_delete) View deleteBtn;
  final PostImagesAdapter adapter;

  /**
   * The adapter reference ties the holder to the adapter that created it.
   */
  public PostImagesAdapter$ViewHolder(PostImagesAdapter adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    ButterKnife.bind(this, itemView);
  }
}
