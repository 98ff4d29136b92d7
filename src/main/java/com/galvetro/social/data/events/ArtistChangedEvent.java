package com.galvetro.social.data.events;

import com.galvetro.social.feature.account.model.Artist;

/**
 * Fired when the active artist has changed.
 */
public class ArtistChangedEvent implements RxBusEvent {
    /**
     * Holds the artist that became active, as passed to the constructor, and may be null if the
     * sender passed null.
     */
    private Artist artist;

    public ArtistChangedEvent(Artist artist){
        this.artist = artist;
    }

    public Artist getArtist() {
        return artist;
    }
}
