/*
 * Shows one social network's figures: a grouped total, a signed change and the network's icon.
 * When the network is not connected, it shows a connect prompt in the total text and hides the
 * change. updateStats and setNotConnectedNetworkType each set the visibility of the change, new
 * and lost texts themselves, so the view can switch between the two states in any order. Both
 * finish by setting the icon.
 */
package com.galvetro.social.feature.stats.view;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.util.NumberFormatter;

import java.util.Locale;

public class StatsProviderView extends FrameLayout {

  @BindView(R.id.stats_provider_total) TextView totalView;
  @BindView(R.id.stats_provider_delta) TextView deltaView;
  @BindView(R.id.stats_provider_new) TextView newView;
  @BindView(R.id.stats_provider_lost) TextView lostView;
  @BindView(R.id.stats_provider_icon) ImageView iconView;

  /**
   * Both colours are read from resources once, in the constructor.
   */
  int hintColor;
  int darkGreyColor;

  public StatsProviderView(Context context) {
    this(context, null);
  }

  public StatsProviderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StatsProviderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflate(getContext(), R.layout.view_stats_provider, this);
    ButterKnife.bind(this);
    darkGreyColor = ResourcesCompat.getColor(getResources(), R.color.text_color_dark_grey, null);
    hintColor = ResourcesCompat.getColor(getResources(), R.color.text_color_hint, null);
  }

  public final void updateStats(final int total, final int delta, final SocialNetworkType type) {
    // Locale.US with %,d groups thousands with commas whatever the device locale, e.g. 1234567
    // shows as "1,234,567".
    totalView.setText(String.format(Locale.US, "%,d", total));
    // Only positive changes get an explicit "+", e.g. 42 becomes "+" followed by formatCount(42).
    // Zero and negative values are shown as formatCount returns them, with no prefix added.
    if (delta > 0) {
      deltaView.setText(String.format(Locale.ROOT, "+%s", NumberFormatter.formatCount(delta)));
    } else {
      deltaView.setText(NumberFormatter.formatCount(delta));
    }
    // Made visible again because setNotConnectedNetworkType hides it.
    deltaView.setVisibility(View.VISIBLE);
    newView.setVisibility(View.GONE);
    lostView.setVisibility(View.GONE);
    setIconForType(type);
  }

  public void setNotConnectedNetworkType(final SocialNetworkType type) {
    deltaView.setVisibility(View.GONE);
    newView.setVisibility(View.GONE);
    lostView.setVisibility(View.GONE);
    // The network's display name is looked up from its resource id and substituted into the
    // connect string.
    totalView.setText(getResources().getString(R.string.dashboard_connect_social_network,
        getResources().getString(type.getFormattedNameResourceId())));
    setIconForType(type);
  }

  void setIconForType(final SocialNetworkType type) {
    // A null type throws NullPointerException from the switch on an enum.
    switch (type) {
      case TWITTER: iconView.setImageResource(R.drawable.icon_twitter24pt); break;
      case INSTAGRAM: iconView.setImageResource(R.drawable.icon_instagram24pt); break;
      case SOUNDCLOUD: iconView.setImageResource(R.drawable.icon_soundcloud); break;
      case YOUTUBE: iconView.setImageResource(R.drawable.youtube); break;
      case FACEBOOK: iconView.setImageResource(R.drawable.icon_facebook_24pt); break;
      case MIXCLOUD: iconView.setImageResource(R.drawable.icon_mixcloud); break;
      // Types without a case, such as ALL, leave the icon as it was last set.
      default:
    }
  }
}
