/*
 * Sets the presenter field of a SettingsFragment from a Dagger provider. create wraps the
 * provider, and each injectMembers call assigns a fresh get() result to the fragment.
 */
package com.galvetro.social.feature.settings.view;

import com.galvetro.social.feature.settings.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider<SettingsPresenter> presenterProvider;

    private SettingsFragment_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
        // The assert runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingsFragment> create(Provider<SettingsPresenter> presenterProvider) {
        return new SettingsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public final void injectMembers(SettingsFragment instance) {
        // A null fragment throws NullPointerException without the provider being asked for an
        // instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
