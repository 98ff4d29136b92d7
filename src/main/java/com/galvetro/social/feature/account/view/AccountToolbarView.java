/*
 * Contract the toolbar presenter renders through: a title and an avatar for an artist, or one of
 * two error states.
 */
package com.galvetro.social.feature.account.view;

public interface AccountToolbarView {
    void setTitle(String title);

    void setAvatarUrl(String url);

    void showNoArtistsError();

    void showArtistData();

    void showNoNetworksError();
}
