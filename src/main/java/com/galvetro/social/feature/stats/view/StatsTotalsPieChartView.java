/*
 * Draws a ring chart of one day's follower totals per social network. The constructor disables
 * rotation, selection and zoom and reads one colour per network. updateChart clears the chart when
 * the combined ALL entry has zero followers. Otherwise it builds slices in a fixed order, Facebook
 * through Mixcloud, adding one only for a network the artist has connected that has a positive
 * follower count.
 */
package com.galvetro.social.feature.stats.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.stats.model.SingleDayStats;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class StatsTotalsPieChartView extends FrameLayout {

  @BindView(R.id.graph_view) PieChartView graphView;

  private int facebookColor;
  private int instagramColor;
  private int twitterColor;
  private int soundcloudColor;
  private int youtubeColor;
  private int mixcloudColor;

  public StatsTotalsPieChartView(Context context) {
    this(context, null);
  }

  public StatsTotalsPieChartView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StatsTotalsPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(getContext(), R.layout.view_pie_graph, this);
    ButterKnife.bind(this);
    // Touch rotation, value selection and zoom are all switched off, so the ring stays static.
    graphView.setChartRotationEnabled(false);
    graphView.setValueSelectionEnabled(false);
    graphView.setZoomEnabled(false);

    Resources res = getResources();
    facebookColor = ResourcesCompat.getColor(res, R.color.text_color_facebook, null);
    instagramColor = ResourcesCompat.getColor(res, R.color.text_color_instagram, null);
    twitterColor = ResourcesCompat.getColor(res, R.color.text_color_twitter, null);
    soundcloudColor = ResourcesCompat.getColor(res, R.color.text_color_soundcloud, null);
    youtubeColor = ResourcesCompat.getColor(res, R.color.text_color_youtube, null);
    mixcloudColor = ResourcesCompat.getColor(res, R.color.text_color_mixcloud, null);
  }

  public final void clearChart() {
    graphView.setPieChartData(null);
  }

  public final void updateChart(final SingleDayStats stats, final Artist artist) {
    // The combined ALL total decides emptiness. A day with zero followers overall removes any
    // earlier ring instead of drawing one.
    if (stats.getForSocialNetwork(SocialNetworkType.ALL).getTotalFollowers() == 0) {
      clearChart();
      return;
    }
    // Slice sizes are raw follower counts, so each share is its count over the sum of included
    // counts. For example, Facebook 300 and Twitter 100, with the rest unconnected, give slices of
    // 75% and 25%.
    List<SliceValue> values = new ArrayList<>();
    addSlice(stats, artist, SocialNetworkType.FACEBOOK, facebookColor, values);
    addSlice(stats, artist, SocialNetworkType.INSTAGRAM, instagramColor, values);
    addSlice(stats, artist, SocialNetworkType.TWITTER, twitterColor, values);
    addSlice(stats, artist, SocialNetworkType.SOUNDCLOUD, soundcloudColor, values);
    addSlice(stats, artist, SocialNetworkType.YOUTUBE, youtubeColor, values);
    addSlice(stats, artist, SocialNetworkType.MIXCLOUD, mixcloudColor, values);

    // If no network qualifies, the chart gets data with an empty slice list.
    PieChartData data = new PieChartData(values);
    // A centre circle 0.88 of the radius makes a ring; no labels are drawn.
    data.setHasCenterCircle(true);
    // 0.88 is the centre circle's scale relative to the radius, which leaves a thin ring.
    data.setCenterCircleScale(0.88f);
    data.setHasLabels(false);
    data.setHasLabelsOutside(false);
    graphView.setPieChartData(data);
  }

  private static void addSlice(final SingleDayStats stats, final Artist artist,
      final SocialNetworkType type, int color, final List<SliceValue> values) {
    // Connection is checked first, and a null per-network entry is skipped before its followers
    // are read. Zero counts are dropped, so no empty slice is added.
    if (artist.hasProviderConnected(type) &&
        stats.getForSocialNetwork(type) != null &&
        stats.getForSocialNetwork(type).getTotalFollowers() > 0) {
      values.add(new SliceValue(stats.getForSocialNetwork(type).getTotalFollowers(), color));
    }
  }
}
