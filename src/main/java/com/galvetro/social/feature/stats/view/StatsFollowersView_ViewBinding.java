package com.galvetro.social.feature.stats.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

/**
 * Binding class for the followers view. The constructor looks up all six provider slots by id in
 * the source view, and findRequiredViewAsType fails if one is missing or has the wrong type.
 * unbind nulls those fields and forgets the target.
 */
public class StatsFollowersView_ViewBinding implements Unbinder {
  private StatsFollowersView target;

  public StatsFollowersView_ViewBinding(StatsFollowersView target, View source) {
    this.target = target;

    target.firstProvider = Utils.findRequiredViewAsType(source, R.id.stats_followers_1, "field 'firstProvider'", StatsProviderView.class);
    target.secondProvider = Utils.findRequiredViewAsType(source, R.id.stats_followers_2, "field 'secondProvider'", StatsProviderView.class);
    target.thirdProvider = Utils.findRequiredViewAsType(source, R.id.stats_followers_3, "field 'thirdProvider'", StatsProviderView.class);
    target.fourthProvider = Utils.findRequiredViewAsType(source, R.id.stats_followers_4, "field 'fourthProvider'", StatsProviderView.class);
    target.fifthProvider = Utils.findRequiredViewAsType(source, R.id.stats_followers_5, "field 'fifthProvider'", StatsProviderView.class);
    target.sixthProvider = Utils.findRequiredViewAsType(source, R.id.stats_followers_6, "field 'sixthProvider'", StatsProviderView.class);
  }

  @Override
  public void unbind() {
    StatsFollowersView target = this.target;
    // A second call to unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstProvider = null;
    target.secondProvider = null;
    target.thirdProvider = null;
    target.fourthProvider = null;
    target.fifthProvider = null;
    target.sixthProvider = null;
  }
}
