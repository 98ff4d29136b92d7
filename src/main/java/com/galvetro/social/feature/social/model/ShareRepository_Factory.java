/*
 * Dagger factory that builds a new ShareRepository on each get, taking both dependencies from
 * their providers at that call rather than when the factory is created. Instances come only from
 * create, and the asserts reject null providers only when Java assertions are enabled.
 */
package com.galvetro.social.feature.social.model;

import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareRepository_Factory implements Factory {

    private final Provider<ApiSettings> apiSettingsProvider;
    private final Provider<DefaultArtistRepository> artistRepositoryProvider;

    @Override
    public final Object get() {
        return new ShareRepository(apiSettingsProvider.get(), artistRepositoryProvider.get());
    }

    private ShareRepository_Factory(Provider<ApiSettings> apiSettingsProvider, Provider<DefaultArtistRepository> artistRepositoryProvider) {
        assert apiSettingsProvider != null;
        this.apiSettingsProvider = apiSettingsProvider;
        assert artistRepositoryProvider != null;
        this.artistRepositoryProvider = artistRepositoryProvider;
    }

    /**
     * Returns the factory typed for ShareRepository so the object graph can use it as a provider
     * of that type.
     */
    public static Factory<ShareRepository> create(Provider<ApiSettings> apiSettingsProvider,
            Provider<DefaultArtistRepository> artistRepositoryProvider) {
        return new ShareRepository_Factory(apiSettingsProvider, artistRepositoryProvider);
    }
}
