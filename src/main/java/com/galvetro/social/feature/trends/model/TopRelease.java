/*
 * Holds one ranked release row: artist, album title and release type, plus an album count and a
 * song count. Only the constructor sets these values, and the class exposes getters alone.
 */
package com.galvetro.social.feature.trends.model;

public class TopRelease {
  private int rank;
  private String artist;
  private String albumTitle;
  private String releaseType;
  /**
   * The album count and the song count are stored apart, and nothing in this class combines them.
   */
  private int albumQuantity;
  private int songQuantity;

  public TopRelease(
      int rank,
      String artist,
      String albumTitle,
      String releaseType,
      int albumQuantity,
      int songQuantity) {
    this.rank = rank;
    this.artist = artist;
    this.albumTitle = albumTitle;
    this.releaseType = releaseType;
    this.albumQuantity = albumQuantity;
    this.songQuantity = songQuantity;
  }

  public int getRank() {
    return rank;
  }

  public String getArtist() {
    return artist;
  }

  public String getAlbumTitle() {
    return albumTitle;
  }

  public String getReleaseType() {
    return releaseType;
  }

  public int getAlbumQuantity() {
    return albumQuantity;
  }

  public int getSongQuantity() {
    return songQuantity;
  }
}
