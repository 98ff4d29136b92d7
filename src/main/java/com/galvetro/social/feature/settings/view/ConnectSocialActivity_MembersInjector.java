/*
 * Fills the seven @Inject fields of a ConnectSocialActivity from Dagger providers. create wraps
 * the providers once. Each injectMembers call then asks every provider for an instance and assigns
 * it directly to the package-visible activity field of the same name. Whether get() returns a
 * shared or a new object depends on how each provider is bound.
 */
package com.galvetro.social.feature.settings.view;

import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.data.cache.CacheService;
import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.data.session.SessionDataProvider;
import com.galvetro.social.feature.account.model.AccountRepository;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectSocialActivity_MembersInjector implements MembersInjector<ConnectSocialActivity> {
    private final Provider<SessionDataProvider> sessionDataProvider;
    private final Provider<ApiSettings> apiSettings;
    private final Provider<ApiErrorsHandler> apiErrorsHandler;
    private final Provider<DefaultArtistRepository> defaultArtistRepository;
    private final Provider<CacheService> cacheService;
    private final Provider<RxBus> rxBus;
    private final Provider<AccountRepository> accountRepository;

    /**
     * The asserts run only when Java assertions are enabled; otherwise a null provider is stored
     * and fails later, when get() is called on it in injectMembers.
     */
    private ConnectSocialActivity_MembersInjector(Provider<SessionDataProvider> sessionDataProvider, Provider<ApiSettings> apiSettings, Provider<ApiErrorsHandler> apiErrorsHandler, Provider<DefaultArtistRepository> defaultArtistRepository, Provider<CacheService> cacheService, Provider<RxBus> rxBus, Provider<AccountRepository> accountRepository) {
        assert sessionDataProvider != null;
        this.sessionDataProvider = sessionDataProvider;
        assert apiSettings != null;
        this.apiSettings = apiSettings;
        assert apiErrorsHandler != null;
        this.apiErrorsHandler = apiErrorsHandler;
        assert defaultArtistRepository != null;
        this.defaultArtistRepository = defaultArtistRepository;
        assert cacheService != null;
        this.cacheService = cacheService;
        assert rxBus != null;
        this.rxBus = rxBus;
        assert accountRepository != null;
        this.accountRepository = accountRepository;
    }

    /**
     * The constructor is private, so this factory is the only way to obtain an injector.
     */
    public static MembersInjector<ConnectSocialActivity> create(Provider<SessionDataProvider> sessionDataProvider, Provider<ApiSettings> apiSettings, Provider<ApiErrorsHandler> apiErrorsHandler, Provider<DefaultArtistRepository> defaultArtistRepository, Provider<CacheService> cacheService, Provider<RxBus> rxBus, Provider<AccountRepository> accountRepository) {
        return new ConnectSocialActivity_MembersInjector(sessionDataProvider, apiSettings, apiErrorsHandler, defaultArtistRepository, cacheService, rxBus, accountRepository);
    }

    @Override
    public final void injectMembers(ConnectSocialActivity instance) {
        // A null activity throws NullPointerException before any provider is asked for an
        // instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection, so injecting two activities asks each provider
            // twice.
            instance.sessionDataProvider = this.sessionDataProvider.get();
            instance.apiSettings = this.apiSettings.get();
            instance.apiErrorsHandler = this.apiErrorsHandler.get();
            instance.defaultArtistRepository = this.defaultArtistRepository.get();
            instance.cacheService = this.cacheService.get();
            instance.rxBus = this.rxBus.get();
            instance.accountRepository = this.accountRepository.get();
        }
    }
}
