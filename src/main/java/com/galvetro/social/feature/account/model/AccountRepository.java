package com.galvetro.social.feature.account.model;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.feature.login.model.LoginData;
import com.galvetro.social.feature.login.model.UserDetails;
import com.galvetro.social.util.ExecutionSchedulers;

import java.util.List;

import rx.Observable;

/**
 * Provides access to user's account and its artists
 * Abstracts retrieval of user's data services from cache if possible
 * or fetches latest data if required
 */
public class AccountRepository {
    private final GalveTroApiInterface api;
    private final SocialApiCache apiCache;
    private final ApiRequestRules apiRules;
    private final ExecutionSchedulers executionSchedulers;

    public AccountRepository(GalveTroApiInterface api, SocialApiCache apiCache,
                             ApiRequestRules apiRules, ExecutionSchedulers executionSchedulers) {
        this.api = api;
        this.apiCache = apiCache;
        this.apiRules = apiRules;
        this.executionSchedulers = executionSchedulers;
    }

    /**
     * Emit latest user data
     * @return latest user information
     */
    public Observable<UserDetails> user() {
        // An empty cache gives null, which triggers the network fetch; a cached value skips the
        // network call.
        return cachedUser()
                .defaultIfEmpty(null)
                .flatMap(user -> user == null ?
                        userFromNetwork() : Observable.just(user))
                .subscribeOn(executionSchedulers.ioScheduler())
                .observeOn(executionSchedulers.uiScheduler());
    }

    /**
     * Emit latest user artists data
     * @return existing user artists cached or fresh from network
     */
    public Observable<List<Artist>> artists() {
        // Same cache-then-network fallback as user, for the artist list.
        return cachedArtists()
                .defaultIfEmpty(null)
                .flatMap(artists -> artists == null ?
                        artistsFromNetwork() : Observable.just(artists))
                .subscribeOn(executionSchedulers.ioScheduler())
                .observeOn(executionSchedulers.uiScheduler());
    }

    /**
     * Gets artists regardless of whether they are already cached
     * @return latest artists from network
     */
    public Observable<List<Artist>> artistsForceNetwork() {
        // Still writes the fresh result to the cache through artistsFromNetwork.
        return artistsFromNetwork()
                .subscribeOn(executionSchedulers.ioScheduler())
                .observeOn(executionSchedulers.uiScheduler());
    }

    /**
     * Removes cached user and artists data
     */
    public void clearCache() {
        apiCache.remove(USER_KEY);
        apiCache.remove(ARTISTS_KEY);
    }

    /**
     * Execute login request and emit result
     * @param email of the user
     * @param password of the user
     * @return details of the logged in user
     */
    public Observable<UserDetails> login(String email, String password) {
        // Login results are not cached, unlike the user details.
        return api.login(new LoginData(email, password)).compose(apiRules.applyApiRules())
                .map(ApiResponse::getData);
    }

    private Observable<UserDetails> cachedUser() {
        return apiCache.fetch(USER_KEY);
    }

    private Observable<List<Artist>> cachedArtists() {
        return apiCache.fetch(ARTISTS_KEY);
    }

    private Observable<UserDetails> userFromNetwork() {
        // Writes the fetched user into the cache so later calls to user are served from it.
        return api.userDetails().compose(apiRules.applyApiRules())
                .map(ApiResponse::getData)
                .doOnNext(user -> apiCache.put(user, USER_KEY));
    }

    private Observable<List<Artist>> artistsFromNetwork() {
        // The two zero arguments are passed as they stand; their meaning lies with the API
        // interface.
        return api.artists(0, 0)
                .compose(apiRules.applyApiRules())
                .map(ApiResponse::getData)
                .map(artists -> artists.artists)
                .doOnNext(artists -> apiCache.put(artists, ARTISTS_KEY));
    }

    private static final String USER_KEY = "user_key";
    private static final String ARTISTS_KEY = "artists_key";
}
