/*
 * Drives the settings screen for one artist. loadArtists fetches the account's artists, keeps the
 * full list and shows the one whose uuid matches; setNetworkConnected then connects or disconnects
 * a social network for that selected artist. A successful change updates the artist, writes it
 * back into the cached artist list, drops cached data under several key prefixes and posts change
 * events on the bus. A load requested while no view is attached waits until onAttached, and detach
 * cancels that wait.
 */
package com.galvetro.social.feature.settings.presenter;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.data.cache.CacheService;
import com.galvetro.social.data.events.ArtistChangedEvent;
import com.galvetro.social.data.events.ArtistDataChangedEvent;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.AccountRepository;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.settings.model.ConnectionsRepository;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.feature.settings.view.SettingsView;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.RxPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class SettingsPresenter extends RxPresenter<SettingsView> {

    private final AccountRepository accountRepository;
    private final DefaultArtistRepository defaultArtistRepository;
    private final ConnectionsRepository connectionsRepository;
    private final RxBus rxBus;
    private final CacheService cacheService;
    private final AnalyticsClient analyticsClient;
    private final ExecutionSchedulers schedulers;

    /**
     * Set by showSelectedArtist. Connection changes apply to this artist.
     */
    private Artist selectedArtist;
    /**
     * True while a loadArtists call made without a view waits for the next attach.
     */
    private boolean pendingArtistLoad;
    /**
     * The uuid last requested through loadArtists.
     */
    String artistUuid;
    /**
     * Latest full artist list from accountRepository, kept so a changed artist can be written back
     * at its position.
     */
    List<Artist> artists;

    public SettingsPresenter(
            AccountRepository accountRepository,
            DefaultArtistRepository defaultArtistRepository,
            ConnectionsRepository connectionsRepository,
            RxBus rxBus,
            CacheService cacheService,
            AnalyticsClient analyticsClient,
            ExecutionSchedulers schedulers) {
        this.accountRepository = accountRepository;
        this.defaultArtistRepository = defaultArtistRepository;
        this.connectionsRepository = connectionsRepository;
        this.rxBus = rxBus;
        this.cacheService = cacheService;
        this.analyticsClient = analyticsClient;
        this.schedulers = schedulers;
    }

    /**
     * Requires loadArtists to have already set selectedArtist and artists. Otherwise artist and the
     * list copy are null.
     */
    public final void setNetworkConnected(SocialNetworkType network, boolean connected) {
        // Analytics are reported only for connect requests, and before the outcome is known.
        // Disconnects report nothing.
        if (connected) {
            switch (network) {
                case TWITTER:
                    analyticsClient.report(EventName.Connect.CONNECT_TWITTER);
                    break;
                case INSTAGRAM:
                    analyticsClient.report(EventName.Connect.CONNECT_INSTRAGRAM);
                    break;
                case SOUNDCLOUD:
                    analyticsClient.report(EventName.Connect.CONNECT_SOUNDCLOUD);
                    break;
                case YOUTUBE:
                    analyticsClient.report(EventName.Connect.CONNECT_YOUTUBE);
                    break;
                case FACEBOOK:
                    analyticsClient.report(EventName.Connect.CONNECT_FACEBOOK);
                    break;
                case MIXCLOUD:
                    analyticsClient.report(EventName.Connect.CONNECT_MIXCLOUD);
                    break;
            }
        }
        // Captured locally, so the success path updates this artist even if selectedArtist changes
        // before the result arrives.
        Artist artist = selectedArtist;
        // Connecting asks the view for a Boolean result stream, while disconnecting calls the
        // repository.
        Observable<Boolean> observable = connected
                ? view.observeConnection(artist.getArtistUuid(), network)
                : connectionsRepository.disconnect(artist.getArtistUuid(), network);
        // observeOn runs the callback on the UI scheduler whichever source was chosen.
        addSubscription(observable
                .observeOn(schedulers.uiScheduler())
                .subscribe(success -> {
                    if (success) {
                        if (connected) {
                            artist.addSocialNetwork(network);
                        } else {
                            artist.removeSocialNetwork(network);
                        }

                        // The stored default is refreshed only when this artist is the default, so
                        // its persisted copy shows the new network set.
                        String defUuid = defaultArtistRepository.getDefaultArtistUuid();
                        // getDefaultArtistUuid returns null when no default is stored, which
                        // matches no artist.
                        if (artist.getArtistUuid().equals(defUuid)) {
                            defaultArtistRepository.storeDefaultArtist(artist);
                        }

                        // Put the updated artist back at its old position in the cached list
                        List<Artist> resultArtists = new ArrayList<>(artists);
                        // If artist is not in the list, indexOf gives -1 and add(-1, …) throws.
                        int artistIndex = resultArtists.indexOf(artist);
                        // Removing and then inserting at the saved index keeps the list order. For
                        // [A, B, C] with B updated, indexOf gives 1, the removal leaves [A, C],
                        // and add(1, B) restores [A, B, C] holding the updated object.
                        resultArtists.remove(artist);
                        resultArtists.add(artistIndex, artist);
                        cacheService.put("artists_key", resultArtists);
                        // Cached entries under these prefixes are dropped after a successful
                        // change.
                        cacheService.removeByPrefix("posts_key");
                        cacheService.removeByPrefix("stats_key");
                        cacheService.removeByPrefix("today_key");
                        cacheService.removeByPrefix("content");
                        cacheService.removeByPrefix("top_content");

                        // The default uuid is read again after the store above. ArtistChangedEvent
                        // goes out only for the default artist, while ArtistDataChangedEvent goes
                        // out for any artist.
                        if (artist.getArtistUuid().equals(defaultArtistRepository.getDefaultArtistUuid())) {
                            rxBus.post(new ArtistChangedEvent(artist));
                        }
                        rxBus.post(new ArtistDataChangedEvent(artist));
                    } else {
                        // On a false result the artist is left unchanged, and the view is redrawn
                        // from selectedArtist.
                        view.showArtist(selectedArtist);
                    }
                }, error -> onConnectionError()));
    }

    /**
     * Handles an error from either the connect stream or the disconnect stream.
     */
    final void onConnectionError() {
        view.showConnectionError();
    }

    @Override
    protected final void onAttached() {
        super.onAttached();
        // Run a load that was requested before the view was attached
        if (pendingArtistLoad) {
            loadArtists(artistUuid);
            // Cleared after the call. By then loadArtists sees a view, so it subscribes instead of
            // deferring again.
            pendingArtistLoad = false;
        }
    }

    @Override
    public final void detach() {
        // Drops a deferred load so that a later attach does not start it.
        pendingArtistLoad = false;
        super.detach();
    }

    public final void loadArtists(String uuid) {
        // Stored before the view check so a deferred load can reuse it. The filter below reads
        // this field when it runs, so a later call changes which artist an in-flight load matches.
        artistUuid = uuid;
        if (view == null) {
            pendingArtistLoad = true;
        } else {
            // Stores each emitted list in artists, flattens it into single artists and takes the
            // first whose uuid matches. If none matches, first() errors and onLoadError runs.
            addSubscription(accountRepository.artists()
                    .doOnNext(value -> { artists = value; })
                    .doOnSubscribe(() -> view.showLoading(true))
                    .flatMap((Func1<List<Artist>, Observable<Artist>>) Observable::from)
                    .filter(artist -> artist.getArtistUuid().equals(artistUuid))
                    .first()
                    .subscribe(this::showSelectedArtist, error -> onLoadError()));
        }
    }

    final void showSelectedArtist(Artist artist) {
        selectedArtist = artist;
        view.showLoading(false);
        view.setToggleStates(false, false);
        view.showArtist(artist);
    }

    /**
     * Hides the loading state without changing selectedArtist, so any earlier selection stays.
     */
    final void onLoadError() {
        view.showLoading(false);
        view.setToggleStates(true, true);
    }
}
