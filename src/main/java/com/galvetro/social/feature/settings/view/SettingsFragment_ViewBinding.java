/*
 * Connects a settings fragment to its inflated layout: the constructor finds the content view,
 * status view and six network switches and assigns them straight into the fragment's fields, then
 * routes back button taps to the fragment's onBackClicked. A single unbind reverses this by
 * clearing those fields and the click listener, so the fragment stops referencing the views.
 */
package com.galvetro.social.feature.settings.view;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.control.StatusView;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a second call.
   */
  private SettingsFragment target;
  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View backButton;

  public SettingsFragment_ViewBinding(final SettingsFragment settingsFragment, View view) {
    this.target = settingsFragment;
    // Each required lookup throws an exception quoting the given description if the id is missing
    // or, for the typed form, the view has another class, so a layout change fails at bind time.
    settingsFragment.contentView = Utils.findRequiredView(view, R.id.content_view, "field 'contentView'");
    settingsFragment.statusView = Utils.findRequiredViewAsType(view, R.id.status_view, "field 'statusView'", StatusView.class);
    settingsFragment.facebookSwitch = Utils.findRequiredViewAsType(view, R.id.facebook_switch, "field 'facebookSwitch'", SwitchCompat.class);
    settingsFragment.twitterSwitch = Utils.findRequiredViewAsType(view, R.id.twitter_switch, "field 'twitterSwitch'", SwitchCompat.class);
    settingsFragment.instagramSwitch = Utils.findRequiredViewAsType(view, R.id.instagram_switch, "field 'instagramSwitch'", SwitchCompat.class);
    settingsFragment.youtubeSwitch = Utils.findRequiredViewAsType(view, R.id.youtube_switch, "field 'youtubeSwitch'", SwitchCompat.class);
    settingsFragment.soundcloudSwitch = Utils.findRequiredViewAsType(view, R.id.soundcloud_switch, "field 'soundcloudSwitch'", SwitchCompat.class);
    settingsFragment.mixcloudSwitch = Utils.findRequiredViewAsType(view, R.id.mixcloud_switch, "field 'mixcloudSwitch'", SwitchCompat.class);
    this.backButton = Utils.findRequiredView(view, R.id.back_button, "method 'onBackClicked'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run
    // onBackClicked twice.
    this.backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View view) {
        settingsFragment.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment settingsFragment = this.target;
    if (settingsFragment == null) {
      // A second unbind is reported as an error rather than ignored.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      settingsFragment.contentView = null;
      settingsFragment.statusView = null;
      settingsFragment.facebookSwitch = null;
      settingsFragment.twitterSwitch = null;
      settingsFragment.instagramSwitch = null;
      settingsFragment.youtubeSwitch = null;
      settingsFragment.soundcloudSwitch = null;
      settingsFragment.mixcloudSwitch = null;
      this.backButton.setOnClickListener(null);
      this.backButton = null;
    }
  }
}
