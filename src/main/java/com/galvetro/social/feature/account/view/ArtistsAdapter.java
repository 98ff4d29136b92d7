package com.galvetro.social.feature.account.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.galvetro.social.R;
import com.galvetro.social.control.CircleTransform;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;

import java.util.List;

/**
 * Reads the list it was given without copying it, so changes made by the owner show after a
 * notify.
 */
public class ArtistsAdapter extends RecyclerView.Adapter {

  private final Context context;
  private final List<Artist> artists;
  final ArtistSelectedListener artistSelectedListener;
  final ArtistSettingsListener artistSettingsListener;

  /**
   * View details for an Artist entry.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.artist_image) ImageView artistImage;
    @BindView(R.id.artist_title) TextView artistTitle;
    @BindView(R.id.artist_settings) ImageView artistSettings;

    @BindView(R.id.artist_provider_facebook) ImageView facebook;
    @BindView(R.id.artist_provider_instagram) ImageView instagram;
    @BindView(R.id.artist_provider_twitter) ImageView twitter;
    @BindView(R.id.artist_provider_youtube) ImageView youtube;
    @BindView(R.id.artist_provider_mixcloud) ImageView mixcloud;
    @BindView(R.id.artist_provider_soundcloud) ImageView soundcloud;

    /**
     * Creates a ViewHolder bound to the given view.
     *
     * @param view View for Artist entry root view.
     */
    public ViewHolder(View view) {
      super(view);
      // Binds this holder's fields to views in the row layout, so every id listed must be present
      // in it.
      ButterKnife.bind(this, view);
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final ViewHolder viewHolder = (ViewHolder) holder;
    // The artist is kept in a final local, so the click listeners below use this row's artist and
    // not the position at click time.
    final Artist artist = artists.get(position);

    // The image is loaded at the icon size and cut to a circle; the null callback means nothing
    // happens when loading ends or fails.
    Picasso.with(context)
        .load(artist.getPhotoUrl())
        .resizeDimen(R.dimen.artist_icon_size, R.dimen.artist_icon_size)
        .transform(new CircleTransform())
        .into(viewHolder.artistImage, null);

    viewHolder.artistTitle.setText(artist.getName());
    // Each icon is shown only for a provider the artist has connected and removed from the layout
    // otherwise, so recycled rows don't keep old state.
    bindProviderVisibility(viewHolder.facebook, artist, SocialNetworkType.FACEBOOK);
    bindProviderVisibility(viewHolder.twitter, artist, SocialNetworkType.TWITTER);
    bindProviderVisibility(viewHolder.instagram, artist, SocialNetworkType.INSTAGRAM);
    bindProviderVisibility(viewHolder.youtube, artist, SocialNetworkType.YOUTUBE);
    bindProviderVisibility(viewHolder.soundcloud, artist, SocialNetworkType.SOUNDCLOUD);
    bindProviderVisibility(viewHolder.mixcloud, artist, SocialNetworkType.MIXCLOUD);

    // Listeners are set again on each bind, replacing the ones from this row's earlier artist.
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        artistSelectedListener.onArtistSelected(artist);
      }
    });
    viewHolder.artistSettings.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(final View v) {
        artistSettingsListener.onArtistSettingsClicked(artist);
      }
    });
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    final View v = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.list_item_artist, viewGroup, false);
    return new ViewHolder(v);
  }

  /**
   * Public constructor to bind an adapter to the data provided.
   *
   * @param context The {@link Context} used for loading artist images.
   * @param artists {@link Artist} object list for the user.
   */
  public ArtistsAdapter(
      final Context context,
      final List<Artist> artists,
      final ArtistSelectedListener artistSelectedListener,
      final ArtistSettingsListener artistSettingsListener) {
    this.context = context;
    this.artists = artists;
    this.artistSelectedListener = artistSelectedListener;
    this.artistSettingsListener = artistSettingsListener;
  }

  /**
   * Callback for when an Artist entry is selected.
   */
  public interface ArtistSelectedListener {
    /**
     * Called when an Artist entry is selected.
     *
     * @param artist Artist model being selected.
     */
    void onArtistSelected(final Artist artist);
  }

  /**
   * Callback for when an Artist settings control is selected.
   */
  public interface ArtistSettingsListener {
    /**
     * Called when an Artist settings control is selected.
     *
     * @param artist Artist model which controls are being selected.
     */
    void onArtistSettingsClicked(final Artist artist);
  }

  private static void bindProviderVisibility(
      final View provider, final Artist artist, final SocialNetworkType type) {
    provider.setVisibility(artist.hasProviderConnected(type) ? View.VISIBLE : View.GONE);
  }

  @Override public int getItemCount() {
    // Counts only artists; the header and footer are added by the wrapping adapter.
    return artists.size();
  }
}
