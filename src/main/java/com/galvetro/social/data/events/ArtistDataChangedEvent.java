package com.galvetro.social.data.events;

import com.galvetro.social.feature.account.model.Artist;

/**
 * Fired when the active artist's data has changed.
 */
public class ArtistDataChangedEvent implements RxBusEvent {
    private Artist artist;

    /**
     * Carries the artist whose data changed, so subscribers can refresh without looking the artist
     * up again.
     */
    public ArtistDataChangedEvent(Artist artist){
        this.artist = artist;
    }

    public Artist getArtist() {
        return artist;
    }
}
