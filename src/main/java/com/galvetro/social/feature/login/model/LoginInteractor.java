/*
 * Runs the sign-in, session re-check and sign-out flows as RxJava Completables over the account,
 * session, default-artist, country and analytics stores. login validates the credentials, calls
 * the account login and checks that the user holds an active pro plan. It then loads the user to
 * set the country and re-checks the stored default artist. verifyLogin does the same checks for an
 * existing session. Both chains run on the io scheduler and deliver their result on the ui
 * scheduler, and a failed login clears the session token. logOut clears each store directly on the
 * calling thread.
 */
package com.galvetro.social.feature.login.model;

import android.text.TextUtils;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.data.session.SessionDataProvider;
import com.galvetro.social.feature.account.model.AccountRepository;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.DateHelper;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.countrydetector.CountryDetector;
import com.galvetro.social.util.countrydetector.CountryRepository;

import org.joda.time.DateTimeUtils;
import org.joda.time.base.AbstractInstant;

import rx.Completable;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoginInteractor {

    private final AccountRepository accountRepository;
    private final SessionDataProvider sessionDataProvider;
    private final DefaultArtistRepository defaultArtistRepository;
    private final AnalyticsClient analyticsClient;
    private final CountryRepository countryRepository;
    private final CountryDetector countryDetector;
    private final ExecutionSchedulers schedulers;

    public LoginInteractor(AccountRepository accountRepository, SessionDataProvider sessionDataProvider, DefaultArtistRepository defaultArtistRepository,
                           AnalyticsClient analyticsClient, CountryRepository countryRepository,
                           CountryDetector countryDetector, ExecutionSchedulers schedulers) {
        this.accountRepository = accountRepository;
        this.sessionDataProvider = sessionDataProvider;
        this.defaultArtistRepository = defaultArtistRepository;
        this.analyticsClient = analyticsClient;
        this.countryRepository = countryRepository;
        this.countryDetector = countryDetector;
        this.schedulers = schedulers;
    }

    /**
     * Steps run in order and a failure stops the rest. Empty input fails before the repository
     * login is subscribed to, and a non-pro account fails before the user and artists are loaded.
     * Any error, including a validation error, clears the token, and the "login" event is reported
     * only after every step completes.
     */
    public Completable login(String username, String password) {
        return validate(username, password)
                .andThen(doLogin(username, password))
                .observeOn(schedulers.ioScheduler())
                .andThen(preloadUser())
                .andThen(preloadArtists())
                .doOnError(error -> sessionDataProvider.clearToken())
                .doOnCompleted(() -> {
                    analyticsClient.report("login");
                })
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.uiScheduler());
    }

    /**
     * Checks only that each value is non-empty. The email is checked first, so when both are empty
     * the reason is REASON_INVALID_EMAIL.
     */
    private Completable validate(String username, String password) {
        if (!isValidEmail(username)) {
            return Completable.error(new LoginVerificationException(LoginVerificationException.REASON_INVALID_EMAIL));
        }
        if (!isValidPassword(password)) {
            return Completable.error(new LoginVerificationException(LoginVerificationException.REASON_INVALID_PASSWORD));
        }
        return Completable.complete();
    }

    /**
     * Unlike login, an error here leaves the token in place and success reports no event. A user
     * without an active pro plan ends in REASON_NOT_PAID_ACCOUNT.
     */
    public Completable verifyLogin() {
        return verifyUserHasAccess()
                .observeOn(schedulers.ioScheduler())
                .andThen(preloadArtists())
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.uiScheduler());
    }

    /**
     * Each store is cleared synchronously on the caller's thread, so the state is gone when the
     * call returns.
     */
    public void logOut() {
        sessionDataProvider.clearToken();
        defaultArtistRepository.logOut();
        accountRepository.clearCache();
        analyticsClient.clearIdentity();
    }

    private Completable preloadUser() {
        return Completable.fromObservable(accountRepository.user()
                .flatMap((details) -> {
                    return setDefaultCountry(details);
                }));
    }

    private Completable preloadArtists() {
        // Keeps only artists whose uuid equals the stored default uuid, and stores each match as
        // it passes.
        Observable defaultArtist = accountRepository.artists()
                .flatMap(Observable::from)
                .filter(artist -> artist.getArtistUuid().equals(defaultArtistRepository.getDefaultArtistUuid()))
                .doOnNext(defaultArtistRepository::storeDefaultArtist);

        // Counts how many stored default artists were found
        return Completable.fromObservable(defaultArtist.count()
                .map((Func1<Integer, Boolean>) count -> {
                    // True only for exactly one match. A stored uuid with no match gives 0 and a
                    // uuid matched twice gives 2, and both clear the default artist.
                    return count == 1;
                })
                .doOnNext((Action1<Boolean>) this::clearDefaultArtistIfNotExists));
    }

    private void clearDefaultArtistIfNotExists(boolean isValidDefault) {
        if (!isValidDefault) {
            defaultArtistRepository.clearArtist();
        }
    }

    /**
     * Pro access is checked before the country is set, so a non-pro user errors out and no country
     * is stored.
     */
    private Completable verifyUserHasAccess() {
        return Completable.fromObservable(accountRepository.user()
                .flatMap((details) -> {
                    return verifyUserAccount(details);
                })
                .flatMap((details) -> {
                    return setDefaultCountry(details);
                }));
    }

    /**
     * A country website from the account takes precedence and is applied by domain at once.
     * Otherwise the detector's country is stored as the default and the same details are passed on
     * for each country it emits.
     */
    private Observable<UserDetails> setDefaultCountry(UserDetails details) {
        if (details.getCountryWebsite() != null) {
            countryRepository.setCountryByDomain(details.getCountryWebsite());
            return Observable.just(details);
        } else {
            return countryDetector.detectCountry()
                    .doOnNext(countryRepository::setDefaultCountry)
                    .flatMap((country) -> {
                        return Observable.just(details);
                    });
        }
    }

    private Completable doLogin(String username, String password) {
        return Completable.fromObservable(accountRepository.login(username, password)
                .flatMap((details) -> {
                    return verifyUserAccount(details);
                }));
    }

    /**
     * The analytics identity is set only for a user who passes the pro check, before the details
     * are emitted.
     */
    private Observable<UserDetails> verifyUserAccount(UserDetails details) {
        Observable<UserDetails> result;
        if (userHasProPlan(details)) {
            analyticsClient.setIdentity(details.getEmail(), details.getUserUuid());
            result = Observable.just(details);
        } else {
            result = Observable.error(new LoginVerificationException(LoginVerificationException.REASON_NOT_PAID_ACCOUNT));
        }
        return result;
    }

    /**
     * Pro requires both access level PRO and an expiry that is missing or not yet past. An expiry
     * one day ago gives false, and a null planExpiresAt gives true.
     */
    private boolean userHasProPlan(UserDetails user) {
        boolean hasProPlan;
        if (UserDetails.AccessLevel.PRO == user.getAccessLevelEnum()) {
            // Check the plan expiration date
            AbstractInstant expiry = DateHelper.toDateTimeWithTime(user.getPlanExpiresAt());
            hasProPlan = (user.getPlanExpiresAt() == null || !expiry.isBefore(DateTimeUtils.currentTimeMillis()));
        } else {
            hasProPlan = false;

            // A missing or unknown plan string also maps to NONE, so it reports this event too.
            if (UserDetails.Plan.NONE == user.getPlanEnum()) {
                analyticsClient.report("login_modal_account_not_found");
            }
        }

        return hasProPlan;
    }

    private static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email);
    }

    private static boolean isValidPassword(CharSequence password) {
        return !TextUtils.isEmpty(password);
    }
}
