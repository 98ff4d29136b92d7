/*
 * Drives the account toolbar by rendering the stored default artist as soon as a view attaches,
 * then re-rendering whenever an ArtistChangedEvent arrives on the bus. Each render picks exactly
 * one of three view states, so a later render fully replaces the earlier one.
 */
package com.galvetro.social.feature.account.presenter;

import com.galvetro.social.data.events.ArtistChangedEvent;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.account.view.AccountToolbarView;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.RxPresenter;

public class AccountToolbarPresenter extends RxPresenter<AccountToolbarView> {
    private final DefaultArtistRepository artistRepository;
    private final RxBus rxBus;

    public AccountToolbarPresenter(DefaultArtistRepository artistRepository, RxBus rxBus) {
        this.artistRepository = artistRepository;
        this.rxBus = rxBus;
    }

    @Override
    protected final void onAttached() {
        super.onAttached();
        // Reading the repository first lets the toolbar show something before any event is posted;
        // the bus only covers later changes.
        final Artist defaultArtist = artistRepository.getDefaultArtist();
        bindArtist(defaultArtist);
        // Registered through addSubscription like every subscription in these presenters, and it
        // uses the artist carried by the event rather than re-reading the repository.
        addSubscription(rxBus.register(
                ArtistChangedEvent.class,
                e -> bindArtist(e.getArtist())
        ));
    }

    /**
     * A null artist gives the no-artists error, and a non-null artist with no provider gives the
     * no-networks error; only an artist with a provider reaches showArtistData, title and avatar.
     */
    private void bindArtist(final Artist artist) {
        if (artist != null) {
            if(artist.hasAnyProvider()) {
                view.showArtistData();
                view.setTitle(artist.getName());
                view.setAvatarUrl(artist.getPhotoUrl());
            } else {
                view.showNoNetworksError();
            }
        } else {
            view.showNoArtistsError();
        }
    }
}
