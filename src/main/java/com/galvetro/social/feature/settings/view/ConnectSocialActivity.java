/*
 * Runs a social-network connection flow for one artist inside a WebView and reports the outcome as
 * an activity result. onCreate reads the network type and artist uuid from the launching intent,
 * builds the API connection URL and loads it with the session token. The WebViewClient then
 * watches each navigation until a URL under "connections" reaches a success or failure page. At
 * that point the artist list is refetched, and the activity ends through finishWithArtist or
 * finishWithFailure depending on whether that artist now has the provider connected. Pending
 * refetches are kept in subscriptions, which onDestroy clears.
 */
package com.galvetro.social.feature.settings.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvetro.social.BaseBatchActivity;
import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.data.cache.CacheService;
import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.data.events.ArtistChangedEvent;
import com.galvetro.social.data.events.ArtistDataChangedEvent;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.data.session.SessionDataProvider;
import com.galvetro.social.feature.account.model.AccountRepository;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ConnectSocialActivity extends BaseBatchActivity {
    @Inject SessionDataProvider sessionDataProvider;
    @Inject ApiSettings apiSettings;
    @Inject ApiErrorsHandler apiErrorsHandler;
    @Inject DefaultArtistRepository defaultArtistRepository;
    @Inject CacheService cacheService;
    @Inject RxBus rxBus;

    @BindView(R.id.web_view) WebView mWebView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Inject AccountRepository accountRepository;

    SocialNetworkType socialNetworkType;
    String pageId;

    /**
     * Holds the artist-refetch subscriptions started from the WebViewClient, so they can all be
     * dropped together when the activity is destroyed.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    private Unbinder unbinder;

    @Override
    protected final void injectComponent() {
        GalveTroApplication.getAppComponent().inject(this);
    }

    @Override
    protected final ApiErrorsHandler getErrorsHandler() {
        return apiErrorsHandler;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_connect_social);
        unbinder = ButterKnife.bind(this);

        // Both extras use the keys that SettingsFragment.observeConnection writes and that
        // finishWithArtist sends back in the result; a missing social_type falls back to
        // fromInt(0).
        socialNetworkType = SocialNetworkType.fromInt(getIntent().getIntExtra("social_type", 0));
        pageId = getIntent().getStringExtra("page_id");

        // The path is chosen by network type, and any type not listed falls through to the
        // facebook path; for TWITTER and page id "abc" the result is the API base URL followed by
        // "connections/twitter?artist_uuid=abc".
        String url = String.format("%s%s?artist_uuid=%s", apiSettings.getGalveTroApiUrl(),
                socialNetworkType == SocialNetworkType.TWITTER
                        ? "connections/twitter"
                        : socialNetworkType == SocialNetworkType.INSTAGRAM
                        ? "connections/instagram"
                        : socialNetworkType == SocialNetworkType.YOUTUBE
                        ? "connections/youtube"
                        : socialNetworkType == SocialNetworkType.SOUNDCLOUD
                        ? "connections/soundcloud"
                        : socialNetworkType == SocialNetworkType.MIXCLOUD
                        ? "connections/mixcloud"
                        : "connections/facebook", pageId);
        // The connection pages need JavaScript, which is why the SetJavaScriptEnabled lint warning
        // is suppressed on onCreate.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // only the host decides whether the session token is sent along
                String host = Uri.parse(url).getHost();
                String apiHost = Uri.parse(apiSettings.getGalveTroApiUrl()).getHost();
                // The success and failure checks run before the host check, so these URLs are
                // matched by substring whatever host they are on.
                if (url.contains("connections") && url.contains("/success")) {
                    // Refetches the artists from the network, flattens the list, keeps the artist
                    // whose uuid equals pageId and takes the first; if none matches, first()
                    // signals an error and the error callback finishes with failure.
                    Subscription subscribe = accountRepository.artistsForceNetwork()
                            .flatMap(Observable::from)
                            .filter(artist -> artist.getArtistUuid().equals(pageId))
                            .first()
                            .subscribe(artist -> {
                                // The result follows the refetched connection state, not the page
                                // that was reached.
                                if (artist.hasProviderConnected(socialNetworkType))
                                    finishWithArtist(artist);
                                else
                                    finishWithFailure();
                            }, throwable -> finishWithFailure());
                    subscriptions.add(subscribe);
                } else if (url.contains("connections") && url.contains("/failure")) {
                    // Runs the same refetch and check as the success branch, so the outcome here
                    // also follows the artist's connection state.
                    Subscription subscribe = accountRepository.artistsForceNetwork()
                            .flatMap(Observable::from)
                            .filter(artist -> artist.getArtistUuid().equals(pageId))
                            .first()
                            .subscribe(artist -> {
                                if (artist.hasProviderConnected(socialNetworkType))
                                    finishWithArtist(artist);
                                else
                                    finishWithFailure();
                            }, throwable -> finishWithFailure());
                    subscriptions.add(subscribe);
                } else if (host != null && host.equalsIgnoreCase(apiHost)) {
                    view.loadUrl(url, Collections.singletonMap("Authorization", sessionDataProvider.getToken()));
                    return true;
                } else {
                    // URLs on any other host are loaded without the token.
                    view.loadUrl(url);
                    return true;
                }
                // Returning false lets the WebView load the success or failure page itself; the
                // other URLs are loaded above and return true, so none is loaded a second time.
                return false;
            }
        });
        // The first page gets the session token as an Authorization header, the same header later
        // API-host navigations receive.
        mWebView.loadUrl(url, Collections.singletonMap("Authorization", sessionDataProvider.getToken()));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes pending refetches so that their callbacks cannot call finish on a destroyed
        // activity; unbind then clears the view fields and the back-button listener.
        subscriptions.clear();
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.back_button)
    void onBackClicked() {
        // SettingsFragment.observeConnection maps RESULT_CANCELED to false.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Records a successful connection: keeps the stored default artist in step, posts change
     * events, drops cached data and returns the network type and page id with RESULT_OK.
     */
    final void finishWithArtist(Artist artist) {
        // update the default artist if it is the one being connected
        if (pageId.equals(defaultArtistRepository.getDefaultArtistUuid())) {
            // The stored default artist is updated in place and saved, not replaced by the
            // refetched artist, and is then announced with ArtistChangedEvent.
            Artist defaultArtist = defaultArtistRepository.getDefaultArtist();
            defaultArtist.addSocialNetwork(socialNetworkType);
            defaultArtistRepository.storeDefaultArtist(defaultArtist);

            rxBus.post(new ArtistChangedEvent(defaultArtist));
        }

        if (artist != null) {
            rxBus.post(new ArtistDataChangedEvent(artist));
        }

        // force cached data to refresh
        cacheService.removeByPrefix("posts_key");
        cacheService.removeByPrefix("stats_key");
        cacheService.removeByPrefix("today_key");
        cacheService.removeByPrefix("content");
        cacheService.removeByPrefix("top_content");

        // The result carries the same two extras the activity was started with.
        Intent data = new Intent();
        data.putExtra("social_type", socialNetworkType.toInt());
        data.putExtra("page_id", pageId);
        setResult(RESULT_OK, data);
        finish();
    }

    final void finishWithFailure() {
        // Any code other than RESULT_OK reads as false in SettingsFragment.observeConnection, so
        // to that caller this looks the same as a cancel.
        setResult(99);
        finish();
    }
}
