/*
 * Shows plays statistics in three provider slots inflated from a layout. For each network the
 * caller passes, showProviderStats checks whether the artist has it connected. If it is connected,
 * the slot shows the total and new plays and is not clickable. If it is not, the slot is marked as
 * not connected, and tapping it passes the network type to the listener set through
 * setOnEmptyProviderClickListener.
 */
package com.galvetro.social.feature.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.stats.model.DailyStats;
import com.galvetro.social.feature.stats.view.StatsProviderView;

import rx.functions.Action1;
import rx.functions.Actions;

public class DashboardPlaysView extends FrameLayout {

  @BindView(R.id.stats_plays_1) StatsProviderView firstProvider;
  @BindView(R.id.stats_plays_2) StatsProviderView secondProvider;
  @BindView(R.id.stats_plays_3) StatsProviderView thirdProvider;

  /**
   * Never null: it starts as a no-op action and the setter replaces null with one, so the click
   * lambda calls it without a check.
   */
  Action1<SocialNetworkType> emptyProviderListener = Actions.empty();

  public DashboardPlaysView(Context context) {
    this(context, null);
  }

  public DashboardPlaysView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DashboardPlaysView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // The layout is inflated into this view before binding, because ButterKnife looks up the three
    // slots among the children of this view.
    inflate(getContext(), R.layout.view_stats_plays, this);
    ButterKnife.bind(this);
  }

  public void setOnEmptyProviderClickListener(Action1<SocialNetworkType> callback) {
    emptyProviderListener = callback == null ? Actions.empty() : callback;
  }

  final void showProviderStats(DailyStats stats, Artist artist, SocialNetworkType socialNetworkType,
      StatsProviderView providerView) {
    if (artist.hasProviderConnected(socialNetworkType)) {
      providerView.updateStats(stats.getTotalPlaysForSocialNetwork(socialNetworkType),
          stats.getNewPlaysForSocialNetwork(socialNetworkType), socialNetworkType);
      // Clears any tap handler left from an earlier not-connected state of the same slot.
      providerView.setOnClickListener(null);
    } else {
      showNotConnectedProvider(socialNetworkType, providerView);
    }
  }

  final void showNotConnectedProvider(SocialNetworkType socialNetworkType, StatsProviderView providerView) {
    providerView.setNotConnectedNetworkType(socialNetworkType);
    // The lambda reads the field when tapped, so a listener set after this call is still the one
    // that receives the tap.
    providerView.setOnClickListener(view -> {
      emptyProviderListener.call(socialNetworkType);
    });
  }
}
