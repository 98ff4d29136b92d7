/*
 * Fills the nine view fields of an ArtistsAdapter.ViewHolder from a row view and clears them again
 * on unbind. Each lookup uses findRequiredViewAsType, which throws, naming the field in its
 * message, when the id is absent from the row or the view has a different type. The
 * list_item_artist layout must therefore keep all nine ids with matching types: the title as a
 * TextView and the rest as ImageViews.
 */
package com.galvetro.social.feature.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class ArtistsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtistsAdapter.ViewHolder target;

  /**
   * Runs through the ViewHolder constructor's ButterKnife.bind call, once per created row rather
   * than on each onBindViewHolder.
   */
  public ArtistsAdapter$ViewHolder_ViewBinding(ArtistsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.artistImage = Utils.findRequiredViewAsType(source, R.id.artist_image, "field 'artistImage'", ImageView.class);
    target.artistTitle = Utils.findRequiredViewAsType(source, R.id.artist_title, "field 'artistTitle'", TextView.class);
    target.artistSettings = Utils.findRequiredViewAsType(source, R.id.artist_settings, "field 'artistSettings'", ImageView.class);
    target.facebook = Utils.findRequiredViewAsType(source, R.id.artist_provider_facebook, "field 'facebook'", ImageView.class);
    target.instagram = Utils.findRequiredViewAsType(source, R.id.artist_provider_instagram, "field 'instagram'", ImageView.class);
    target.twitter = Utils.findRequiredViewAsType(source, R.id.artist_provider_twitter, "field 'twitter'", ImageView.class);
    target.youtube = Utils.findRequiredViewAsType(source, R.id.artist_provider_youtube, "field 'youtube'", ImageView.class);
    target.mixcloud = Utils.findRequiredViewAsType(source, R.id.artist_provider_mixcloud, "field 'mixcloud'", ImageView.class);
    target.soundcloud = Utils.findRequiredViewAsType(source, R.id.artist_provider_soundcloud, "field 'soundcloud'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArtistsAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the row's views from the holder.
    target.artistImage = null;
    target.artistTitle = null;
    target.artistSettings = null;
    target.facebook = null;
    target.instagram = null;
    target.twitter = null;
    target.youtube = null;
    target.mixcloud = null;
    target.soundcloud = null;
  }
}
