/*
 * Shows which social networks an artist has connected, as six switches, and passes each toggle to
 * SettingsPresenter, which drives the view back through the SettingsView methods. The fragment is
 * built by newInstance with the artist uuid. It attaches the presenter and requests the artist in
 * onCreateView, and detaches the presenter in onDestroyView. observeConnection links it to
 * ConnectSocialActivity: it starts that activity and turns the activity's result into a Boolean
 * stream for the presenter.
 */
package com.galvetro.social.feature.settings.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvetro.social.NavigationManager;
import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.control.StatusView;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.settings.presenter.SettingsPresenter;

import javax.inject.Inject;

import rx.Observable;

import rx_activity_result.RxActivityResult;

public class SettingsFragment extends Fragment implements SettingsView {
    @Inject SettingsPresenter presenter;
    /**
     * Read from the arguments in onCreate; it is an empty string when the bundle lacks the key.
     */
    private String artistUuid;
    private Unbinder unbinder;

    @BindView(R.id.content_view) View contentView;
    @BindView(R.id.status_view) StatusView statusView;
    @BindView(R.id.facebook_switch) SwitchCompat facebookSwitch;
    @BindView(R.id.twitter_switch) SwitchCompat twitterSwitch;
    @BindView(R.id.instagram_switch) SwitchCompat instagramSwitch;
    @BindView(R.id.youtube_switch) SwitchCompat youtubeSwitch;
    @BindView(R.id.soundcloud_switch) SwitchCompat soundcloudSwitch;
    @BindView(R.id.mixcloud_switch) SwitchCompat mixcloudSwitch;

    /**
     * The public no-argument constructor lets the system recreate the fragment; the uuid survives
     * in the arguments bundle rather than in a constructor parameter.
     */
    public SettingsFragment() {
    }

    public static SettingsFragment newInstance(String artistUuid) {
        SettingsFragment fragment = new SettingsFragment();

        Bundle args = new Bundle();
        args.putString("artist_uuid", artistUuid);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null, which newInstance ensures; a missing key yields "".
        artistUuid = getArguments().getString("artist_uuid", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Views are bound and the presenter injected before attach, because presenter is null
        // until injection; loadArtists comes last, so any callback it triggers finds the views
        // bound.
        unbinder = ButterKnife.bind(this, view);
        GalveTroApplication.getAppComponent().inject(this);
        presenter.attach(this);

        presenter.loadArtists(artistUuid);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Tear-down reverses onCreateView: the presenter is detached first, then unbind clears the
        // bound views.
        presenter.detach();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public final void showLoading(boolean show) {
        // Only a request to hide is acted on; showLoading(true) leaves the status view as it is.
        if (!show)
            statusView.setLoading(false);
    }

    @Override
    public final void setToggleStates(boolean showError, boolean noInternet) {
        // An error hides the switches, and both flags are passed to the status view together with
        // the no-data text.
        contentView.setVisibility(showError ? View.GONE : View.VISIBLE);
        statusView.showStatus(showError, noInternet, R.string.no_data);
    }

    @Override
    public final void showArtist(Artist artist) {
        // The listeners are removed first, so that setting the checked states from the artist does
        // not fire them and send setNetworkConnected to the presenter for every network.
        facebookSwitch.setOnCheckedChangeListener(null);
        twitterSwitch.setOnCheckedChangeListener(null);
        instagramSwitch.setOnCheckedChangeListener(null);
        youtubeSwitch.setOnCheckedChangeListener(null);
        soundcloudSwitch.setOnCheckedChangeListener(null);
        mixcloudSwitch.setOnCheckedChangeListener(null);

        facebookSwitch.setChecked(artist.hasProviderConnected(SocialNetworkType.FACEBOOK));
        twitterSwitch.setChecked(artist.hasProviderConnected(SocialNetworkType.TWITTER));
        instagramSwitch.setChecked(artist.hasProviderConnected(SocialNetworkType.INSTAGRAM));
        youtubeSwitch.setChecked(artist.hasProviderConnected(SocialNetworkType.YOUTUBE));
        soundcloudSwitch.setChecked(artist.hasProviderConnected(SocialNetworkType.SOUNDCLOUD));
        mixcloudSwitch.setChecked(artist.hasProviderConnected(SocialNetworkType.MIXCLOUD));

        // Once the listeners are back, only user toggles reach the presenter, with the network and
        // its new checked state.
        facebookSwitch.setOnCheckedChangeListener((buttonView, isChecked)
                -> presenter.setNetworkConnected(SocialNetworkType.FACEBOOK, isChecked));
        twitterSwitch.setOnCheckedChangeListener((buttonView, isChecked)
                -> presenter.setNetworkConnected(SocialNetworkType.TWITTER, isChecked));
        instagramSwitch.setOnCheckedChangeListener((buttonView, isChecked)
                -> presenter.setNetworkConnected(SocialNetworkType.INSTAGRAM, isChecked));
        youtubeSwitch.setOnCheckedChangeListener((buttonView, isChecked)
                -> presenter.setNetworkConnected(SocialNetworkType.YOUTUBE, isChecked));
        soundcloudSwitch.setOnCheckedChangeListener((buttonView, isChecked)
                -> presenter.setNetworkConnected(SocialNetworkType.SOUNDCLOUD, isChecked));
        mixcloudSwitch.setOnCheckedChangeListener((buttonView, isChecked)
                -> presenter.setNetworkConnected(SocialNetworkType.MIXCLOUD, isChecked));
    }

    @Override
    public final void showConnectionError() {
        // Shows the connection failure message.
        Toast.makeText(getActivity(), R.string.social_network_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final Observable<Boolean> observeConnection(String pageId, SocialNetworkType socialType) {
        // Uses the same social_type and page_id extras that ConnectSocialActivity reads in
        // onCreate.
        Intent intent = new Intent(getActivity(), ConnectSocialActivity.class);
        intent.putExtra("social_type", socialType.toInt());
        intent.putExtra("page_id", pageId);

        // Emits true only for RESULT_OK; the back button's RESULT_CANCELED and the activity's
        // setResult(99) both map to false.
        return RxActivityResult.on(this)
                .startIntent(intent, null)
                .map(result -> result.resultCode() == Activity.RESULT_OK);
    }

    @OnClick(R.id.back_button)
    void onBackClicked() {
        // If the host activity is not a NavigationManager, the back button does nothing.
        if (getActivity() instanceof NavigationManager) {
            ((NavigationManager) getActivity()).popAccountStack();
        }
    }
}
