/*
 * A frame that inflates view_stats_plays and holds three StatsProviderView slots, each filled by
 * bindProvider for one network. A connected network shows its total and new play counts from
 * DailyStats. A network the artist has not connected shows a prompt, and tapping it passes its
 * type to the listener set by setOnEmptyProviderClickListener.
 */
package com.galvetro.social.feature.stats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.stats.model.DailyStats;

import rx.functions.Action1;
import rx.functions.Actions;

public class StatsPlaysView extends FrameLayout {

  /**
   * Starts as a no-op action so that clicks before any listener is set do nothing.
   */
  Action1<SocialNetworkType> emptyProviderClickListener = Actions.empty();

  @BindView(R.id.stats_plays_1) StatsProviderView firstProvider;
  @BindView(R.id.stats_plays_2) StatsProviderView secondProvider;
  @BindView(R.id.stats_plays_3) StatsProviderView thirdProvider;

  public StatsPlaysView(Context context) {
    this(context, null);
  }

  public StatsPlaysView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StatsPlaysView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(getContext(), R.layout.view_stats_plays, this);
    ButterKnife.bind(this);
  }

  public void setOnEmptyProviderClickListener(Action1<SocialNetworkType> action) {
    // Null becomes a no-op, so the click lambda never calls a null action.
    emptyProviderClickListener = (action == null) ? Actions.empty() : action;
  }

  final void bindProvider(final DailyStats stats, final Artist artist,
                                       final SocialNetworkType type,
                                       final StatsProviderView view) {
    if (artist.hasProviderConnected(type)) {
      view.updateStats(stats.getTotalPlaysForSocialNetwork(type),
                       stats.getNewPlaysForSocialNetwork(type), type);
      // Clears a listener left by an earlier not-connected binding of the same slot, so a slot
      // that becomes connected no longer fires the prompt.
      view.setOnClickListener(null);
    } else {
      view.setNotConnectedNetworkType(type);
      // The lambda reads the field on each click, so replacing the listener later also affects
      // slots that are already bound.
      view.setOnClickListener(v -> emptyProviderClickListener.call(type));
    }
  }
}
