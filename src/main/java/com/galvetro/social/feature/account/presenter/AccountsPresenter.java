/*
 * Runs the account screen. On attach it enables the accounts area only if a default artist is
 * stored, listens for ArtistDataChangedEvent to redraw the list, and loads the artist list and the
 * user from AccountRepository. Tap handlers report an analytics event and then ask the view to
 * navigate. The artist list also settles the default artist: a lone artist becomes the default
 * automatically, and several artists with none chosen lock the accounts area until one is picked.
 * Any load error sets noArtists, which is the only state in which refresh reloads.
 */
package com.galvetro.social.feature.account.presenter;

import android.content.SharedPreferences;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.data.events.ArtistChangedEvent;
import com.galvetro.social.data.events.ArtistDataChangedEvent;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.account.model.AccountRepository;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.account.view.AccountsView;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.RxPresenter;
import com.galvetro.social.util.countrydetector.CountryRepository;

@SuppressWarnings("WeakerAccess")
public class AccountsPresenter extends RxPresenter<AccountsView> {
    private final AccountRepository accountRepository;
    private final DefaultArtistRepository defaultArtistRepository;
    private final RxBus rxBus;
    private final CountryRepository countryRepository;
    private final SharedPreferences preferences;
    private final AnalyticsClient analyticsClient;

    /**
     * Set true by an empty artist list or by any load error, and set false only by a non-empty
     * list from loadArtists; refresh does nothing while it is false.
     */
    boolean noArtists;

    /**
     * Last balance seen from the user stream, passed on by onTransactionsTapped; it stays 0 until
     * the first user arrives.
     */
    private float balance;

    public AccountsPresenter(
            final AccountRepository accountRepository,
            final DefaultArtistRepository defaultArtistRepository,
            final RxBus rxBus,
            final CountryRepository countryRepository,
            final SharedPreferences preferences,
            final AnalyticsClient analyticsClient) {
        this.accountRepository = accountRepository;
        this.defaultArtistRepository = defaultArtistRepository;
        this.rxBus = rxBus;
        this.countryRepository = countryRepository;
        this.preferences = preferences;
        this.analyticsClient = analyticsClient;
    }

    public final void onNetworksTapped() {
        analyticsClient.report(EventName.Account.ACCOUNTS);
        view.openWebLogin();
    }

    public final void onHelpTapped() {
        analyticsClient.report(EventName.Account.HELP);
        view.openHelp();
    }

    public final void onLegalTapped() {
        analyticsClient.report(EventName.Account.LEGAL);
        view.openTerms();
    }

    public final void onSignOutTapped() {
        analyticsClient.report(EventName.Account.SIGNOUT);
        view.signOut();
    }

    /**
     * Before any default exists, a tap selects the artist, which saves it, broadcasts it and opens
     * the dashboard; once a default exists, a tap opens that artist's settings instead.
     */
    public final void onArtistTapped(final Artist artist) {
        analyticsClient.report(EventName.Account.ACCOUNTS);

        // If default artist is already set, show the settings for the tapped artist
        if (defaultArtistRepository.getDefaultArtist() != null) {
            view.showSettings(artist.getArtistUuid());
        } else {

            // Save the tapped artist as default
            selectArtist(artist);
        }
    }

    public final void onTransactionsTapped() {
        analyticsClient.report(EventName.Account.TRANSACTIONS);
        view.showBalance(balance);
    }

    public final void onDailyTrendsTapped() {
        analyticsClient.report(EventName.Account.TRENDS);
        view.showTrends();
    }

    public final void openNetworks() {
        analyticsClient.report(EventName.Account.ACCOUNTS);
        view.openWebLogin();
    }

    /**
     * After an empty list or an error, clears the repository cache and subscribes to both streams
     * again; after a successful non-empty load, this call is a no-op.
     */
    public final void refresh() {
        if (noArtists) {
            accountRepository.clearCache();
            loadArtists();
            loadUser();
        }
    }

    @Override
    protected final void onAttached() {
        super.onAttached();

        // This is the state before any list arrives; loadArtists may change it once artists load.
        view.setAccountsEnabled(defaultArtistRepository.getDefaultArtist() != null);

        addSubscription(rxBus.register(
                ArtistDataChangedEvent.class,
                e -> reloadArtists()
        ));

        // loadArtists and loadUser each add a new subscription, and refresh calls both again.
        loadArtists();

        loadUser();
    }

    private void loadUser() {
        // A user error only sets noArtists and leaves the balance and the shown account info as
        // they were.
        addSubscription(accountRepository.user().subscribe(user -> {
                    balance = user.getBalance();
                    view.showAccountInfo(
                            user.getEmail(),
                            user.getBalance(),
                            countryRepository.defaultCountry.locale);
                },
                t -> noArtists = true
        ));
    }

    /**
     * Example: an empty list enables accounts and shows the banner. One artist with no default is
     * stored as the default and opens the dashboard with false before the list is shown. Two
     * artists with no default show the list with accounts disabled until one is tapped.
     */
    private void loadArtists() {
        addSubscription(accountRepository.artists().subscribe(artists -> {
                    if (artists.isEmpty()) {
                        noArtists = true;
                        view.setAccountsEnabled(true);
                        view.setProPlusBannerVisible(true);

                    } else {
                        noArtists = false;

                        view.setProPlusBannerVisible(false);

                        // The default is read again at the later check, so after this save that
                        // check sees a stored default and leaves accounts enabled.
                        if (artists.size() == 1 && defaultArtistRepository.getDefaultArtist() == null) {
                            saveDefaultArtist(artists.get(0));
                            view.showDashboard(false);
                        }

                        view.showArtists(artists);

                        if (defaultArtistRepository.getDefaultArtist() == null && artists.size() > 1) {
                            view.setAccountsEnabled(false);
                        }
                    }

                },
                t -> noArtists = true
        ));
    }

    /**
     * Same save as the automatic single-artist path, except the dashboard is opened with true
     * instead of false.
     */
    public final void selectArtist(final Artist artist) {
        analyticsClient.report(EventName.Account.ACCOUNTS);
        saveDefaultArtist(artist);

        view.showDashboard(true);
    }

    /**
     * Posting ArtistChangedEvent makes AccountToolbarPresenter re-render with this artist, and
     * re-enabling accounts lifts the lock set when several artists had no default.
     */
    private void saveDefaultArtist(final Artist artist) {
        defaultArtistRepository.storeDefaultArtist(artist);
        rxBus.post(new ArtistChangedEvent(artist));
        view.setAccountsEnabled(true);
    }

    /**
     * Only redraws the list: no default selection, banner or enable change, and noArtists can be
     * set here on error but never cleared.
     */
    final void reloadArtists() {
        addSubscription(accountRepository.artists().subscribe(
                artists -> view.showArtists(artists),
                t -> noArtists = true
        ));
    }
}
