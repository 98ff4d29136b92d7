/*
 * Shows post images in a RecyclerView from the path strings held in images. setImages replaces
 * that list and tells the RecyclerView which rows changed. onBindViewHolder loads each path into
 * its row with Picasso while a delayed loading bar covers slow loads. Each row's delete button
 * reports that row's path to the OnDeletePhotoListener.
 */
package com.galvetro.social.feature.posts.view;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.galvetro.social.R;
import com.galvetro.social.control.DelayedProgressBar;

import java.util.ArrayList;
import java.util.List;

public class PostImagesAdapter extends RecyclerView.Adapter<PostImagesAdapter.ViewHolder> {
  /**
   * Replaced in place by setImages; getItemCount and onBindViewHolder read it, so it must match
   * what the RecyclerView was last told.
   */
  final List<String> images = new ArrayList<>();
  final OnDeletePhotoListener deletePhotoListener;

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_post_image, parent, false);

    return new ViewHolder(this, view);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    final String imagePath = images.get(position);

    // Show the progress bar only if loading takes longer than 300 ms
    DelayedProgressBar loadingView = holder.loadingView;
    // A recycled holder may still carry loading-bar state from its previous image, so that state
    // is reset before the new load starts.
    loadingView.hideRequested = false;
    loadingView.removeCallbacks(loadingView.showTask);
    // showPending prevents a second pending show when the holder is rebound before the first one
    // runs.
    if (!loadingView.showPending) {
      loadingView.postDelayed(loadingView.showTask, 300L);
      loadingView.showPending = true;
    }

    // onlyScaleDown keeps images smaller than post_image_size from being enlarged. Both callbacks
    // hide the loading bar, so it is hidden whether the load succeeds or fails.
    Picasso.with(holder.imageView.getContext())
        .load(imagePath)
        .resizeDimen(R.dimen.post_image_size, R.dimen.post_image_size)
        .centerCrop()
        .onlyScaleDown()
        .noFade()
        .into(holder.imageView, new Callback() {
          @Override
          public void onSuccess() {
            holder.loadingView.hide();
          }

          @Override
          public void onError() {
            holder.loadingView.hide();
          }
        });

    // The listener is replaced on every bind and captures this bind's path, so a recycled row
    // reports the image it currently shows.
    holder.deleteBtn.setOnClickListener(view -> deletePhotoListener.onDeletePhoto(imagePath));
  }

  @Override public int getItemCount() {
    return images.size();
  }

  public PostImagesAdapter(OnDeletePhotoListener deletePhotoListener) {
    this.deletePhotoListener = deletePhotoListener;
  }

  /**
   * Shows these images, animating only the rows that changed.
   */
  public void setImages(List<String> newImages) {
    // The diff runs against the old contents before they are cleared. Both callbacks compare paths
    // with equals, so a row counts as changed only when its path is added, removed or moved. For
    // example, going from [a, b] to [b, c] gives a removal of a and an insertion of c.
    DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
      @Override
      public final int getOldListSize() {
        return images.size();
      }

      @Override
      public final int getNewListSize() {
        return newImages.size();
      }

      @Override
      public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return newImages.get(newItemPosition).equals(images.get(oldItemPosition));
      }

      @Override
      public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return newImages.get(newItemPosition).equals(images.get(oldItemPosition));
      }
    });
    // The list is swapped before the updates are dispatched, so rebinds triggered by the
    // notifications read the new paths and count.
    images.clear();
    images.addAll(newImages);
    diff.dispatchUpdatesTo(this);
  }

  interface OnDeletePhotoListener {
    void onDeletePhoto(String path);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.post_image) ImageView imageView;
    @BindView(R.id.post_image_loading_progressbar) DelayedProgressBar loadingView;
    @BindView(R.id.post_image_delete) View deleteBtn;
    final PostImagesAdapter adapter;

    public ViewHolder(PostImagesAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      ButterKnife.bind(this, itemView);
    }
  }
}
