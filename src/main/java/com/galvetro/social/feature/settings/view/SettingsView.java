/*
 * Operations a settings screen provides: showing toggle states, connection errors, loading and an
 * artist, plus an Observable of Boolean connection results for one artist and network.
 */
package com.galvetro.social.feature.settings.view;

import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;

import rx.Observable;

public interface SettingsView {
  void setToggleStates(boolean showError, boolean noInternet);

  void showConnectionError();

  void showArtist(Artist artist);

  void showLoading(boolean loading);

  Observable<Boolean> observeConnection(String artistUuid, SocialNetworkType networkType);
}
