/*
 * Fills a post row holder's fields from its item view. It binds the message, time, thumbnail, type
 * icon and colour layout, five icon and value pairs for statistics, and the score. unbind sets
 * every field back to null and drops the target, so the holder must not be used again after
 * unbinding. Every lookup is required, so a layout without one of these ids fails when the row is
 * bound rather than later at display time.
 */
package com.galvetro.social.feature.history.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class HistoryPostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryPostAdapter.ViewHolder target;

  public HistoryPostAdapter$ViewHolder_ViewBinding(HistoryPostAdapter.ViewHolder target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.post_message, "field 'message'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.post_schedule_time, "field 'time'", TextView.class);
    // The thumbnail and the statistic icons are looked up as ImageView and the message, time,
    // values and score as TextView. A layout that gives one of these ids a different view type
    // fails here.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.post_thumbnail, "field 'thumbnail'", ImageView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.post_content_type_icon, "field 'typeIcon'", ImageView.class);
    // colorLayout is bound as a plain View with no type check, so any view type works for this id.
    target.colorLayout = Utils.findRequiredView(source, R.id.post_color_layout, "field 'colorLayout'");
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.history_stat_1_icon, "field 'icon1'", ImageView.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.history_stat_1_value, "field 'value1'", TextView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.history_stat_2_icon, "field 'icon2'", ImageView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.history_stat_2_value, "field 'value2'", TextView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.history_stat_3_icon, "field 'icon3'", ImageView.class);
    target.value3 = Utils.findRequiredViewAsType(source, R.id.history_stat_3_value, "field 'value3'", TextView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.history_stat_4_icon, "field 'icon4'", ImageView.class);
    target.value4 = Utils.findRequiredViewAsType(source, R.id.history_stat_4_value, "field 'value4'", TextView.class);
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.history_stat_5_icon, "field 'icon5'", ImageView.class);
    target.value5 = Utils.findRequiredViewAsType(source, R.id.history_stat_5_value, "field 'value5'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.history_score, "field 'score'", TextView.class);
    // allViews holds the same view objects as icon1–icon5 and then value1–value5, in that order,
    // five icons followed by five values. Changing visibility through the list therefore changes
    // the individual fields too. The adapter relies on this to hide all ten statistic views at
    // once before showing only the ones a provider fills.
    target.allViews = Utils.listOf(
        Utils.findRequiredView(source, R.id.history_stat_1_icon, "field 'allViews'"),
        Utils.findRequiredView(source, R.id.history_stat_2_icon, "field 'allViews'"),
        Utils.findRequiredView(source, R.id.history_stat_3_icon, "field 'allViews'"),
        Utils.findRequiredView(source, R.id.history_stat_4_icon, "field 'allViews'"),
        Utils.findRequiredView(source, R.id.history_stat_5_icon, "field 'allViews'"),
        Utils.findRequiredView(source, R.id.history_stat_1_value, "field 'allViews'"),
        Utils.findRequiredView(source, R.id.history_stat_2_value, "field 'allViews'"),
        Utils.findRequiredView(source, R.id.history_stat_3_value, "field 'allViews'"),
        Utils.findRequiredView(source, R.id.history_stat_4_value, "field 'allViews'"),
        Utils.findRequiredView(source, R.id.history_stat_5_value, "field 'allViews'"));
  }

  @Override
  public void unbind() {
    HistoryPostAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.time = null;
    target.thumbnail = null;
    target.typeIcon = null;
    target.colorLayout = null;
    target.icon1 = null;
    target.value1 = null;
    target.icon2 = null;
    target.value2 = null;
    target.icon3 = null;
    target.value3 = null;
    target.icon4 = null;
    target.value4 = null;
    target.icon5 = null;
    target.value5 = null;
    target.score = null;
    // Clearing allViews as well drops the list's second set of references to the ten statistic
    // views.
    target.allViews = null;
  }
}
