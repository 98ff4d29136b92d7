/*
 * Holds one ranked song row with its artist, song title, release title, release type and quantity.
 * All values come from the constructor and are read only through getters.
 */
package com.galvetro.social.feature.trends.model;

public class TopSong {
  private int rank;
  private String artist;
  private String songTitle;
  /**
   * The release title and type sit beside the song title, so one row carries both the song and the
   * release details.
   */
  private String releaseTitle;
  private String releaseType;
  private int quantity;

  public TopSong(
      int rank,
      String artist,
      String songTitle,
      String releaseTitle,
      String releaseType,
      int quantity) {
    this.rank = rank;
    this.artist = artist;
    this.songTitle = songTitle;
    this.releaseTitle = releaseTitle;
    this.releaseType = releaseType;
    this.quantity = quantity;
  }

  public int getRank() {
    return rank;
  }

  public String getArtist() {
    return artist;
  }

  public String getSongTitle() {
    return songTitle;
  }

  public String getReleaseTitle() {
    return releaseTitle;
  }

  public String getReleaseType() {
    return releaseType;
  }

  public int getQuantity() {
    return quantity;
  }
}
