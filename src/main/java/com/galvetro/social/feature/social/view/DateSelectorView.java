/*
 * Collapsible date range selector for stats: a tap on the collapsed bar cross-fades to an expanded
 * panel of preset periods while growing the view's height, and choosing a period collapses it
 * again, sets the title and passes the page id with start and end date strings to the
 * OnDateSelected listener. The custom option opens a range picker dialog instead and reports only
 * ranges whose ends are at most 90 days apart. Both transitions share the animating flag, which
 * blocks a new transition until the current fade-in finishes.
 */
package com.galvetro.social.feature.social.view;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;
import static android.util.TypedValue.applyDimension;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.util.BoundsAnimationFactory;
import com.galvetro.social.util.DateHelper;
import com.galvetro.social.util.TimeFormatter;
import com.galvetro.social.util.ViewHelper;

import org.joda.time.Days;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class DateSelectorView extends FrameLayout {

  /**
   * Empty listener to prevent having to do null checks before invoking the listener.
   */
  private static final OnDateSelected DEFAULT_LISTENER = (i, s, e) -> {};

  @BindView(R.id.date_selector_collapsed) View collapsed;
  @BindView(R.id.date_selector_expanded) View expanded;
  @BindView(R.id.date_selector_title) TextView title;
  @Inject TimeFormatter timeFormatter;
  /**
   * True from the start of a transition until the incoming view's fade-in ends; expand and
   * collapse requests made during that time do nothing.
   */
  boolean animating;

  OnDateSelected listener = DEFAULT_LISTENER;
  /**
   * Heights in pixels, converted from dp at construction; at a density of 2.0 the 193 and 33 dp
   * values become 386 and 66 px.
   */
  private final int expandedHeight;
  private final int collapsedHeight;

  public DateSelectorView(Context context) {
    this(context, null);
  }

  public DateSelectorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DateSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The layout is inflated into this view before binding because ButterKnife.bind looks the
    // bound ids up among its children; the injection that follows supplies the timeFormatter that
    // formatTitle uses.
    inflate(getContext(), R.layout.view_date_selector, this);
    ButterKnife.bind(this);
    GalveTroApplication.getAppComponent().inject(this);
    expandedHeight = (int) applyDimension(COMPLEX_UNIT_DIP, 193, context.getResources().getDisplayMetrics());
    collapsedHeight = (int) applyDimension(COMPLEX_UNIT_DIP, 33, context.getResources().getDisplayMetrics());
  }

  public void setListener(OnDateSelected listener) {
    this.listener = listener == null ? DEFAULT_LISTENER : listener;
  }

  /**
   * Sets only the title; unlike a tap, it neither collapses the view nor calls the listener.
   */
  public final void updateTitle(int pageId, String startDate, String endDate) {
    title.setText(formatTitle(pageId, startDate, endDate));
  }

  @OnClick(R.id.date_selector_collapse) void onCollapseClick() {
    collapse();
  }

  @OnClick(R.id.date_selector_container) void onSelectorClicked() {
    GalveTroApplication.getAnalyticsClient().report(EventName.Stats.OPEN);
    if (!animating) {
      animating = true;
      // The expanded panel starts fully transparent so it can fade in while the collapsed bar
      // fades out.
      expanded.setAlpha(0);
      expanded.setVisibility(VISIBLE);
      // A fresh listener is set on every animation because a view's ViewPropertyAnimator keeps its
      // listener between runs; this one hides the collapsed bar with GONE once it is transparent.
      collapsed.animate().alpha(0)
          .setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animator) {
              super.onAnimationEnd(animator);
              collapsed.setVisibility(GONE);
            }
          })
          .start();
      // The height grows after 100 ms and the expanded fade-in starts after 300 ms, staggering the
      // cross-fade; only the end of that fade-in clears animating.
      Animator animator = BoundsAnimationFactory.animateHeight(this, collapsedHeight, expandedHeight);
      animator.setStartDelay(100);
      animator.start();
      expanded.animate()
          .alpha(1)
          .setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              animating = false;
            }
          })
          .setStartDelay(300)
          .start();
    }
  }

  @OnClick({ R.id.page_today, R.id.page_week, R.id.page_month, R.id.page_month_2, R.id.page_month_3, R.id.page_custom }) void onPageClicked(View button) {
    // Collapses first even for the custom option, so the panel closes before the dialog opens; if
    // a transition is already running, collapse does nothing but the selection still goes ahead.
    collapse();
    @IdRes int pageId = button.getId();
    String startDate = null;
    String endDate = null;
    if (pageId == R.id.page_custom) {
      GalveTroApplication.getAnalyticsClient().report(EventName.Stats.CUSTOM);
      Calendar startCal = Calendar.getInstance();
      startCal.add(Calendar.DAY_OF_YEAR, -1);
      Calendar minCal = Calendar.getInstance();
      // minCal is six months back and becomes the earliest selectable date.
      minCal.add(Calendar.MONTH, -6);
      Calendar maxCal = Calendar.getInstance();
      maxCal.add(Calendar.DAY_OF_YEAR, -1);
      // The dialog opens with yesterday as its start; the callback formats both ends, counts the
      // whole days between them and only then updates the title and the listener.
      com.borax12.materialdaterangepicker.date.DatePickerDialog dialog = com.borax12.materialdaterangepicker.date.DatePickerDialog.newInstance((startYear, startMonth, startDayOfMonth, endYear, endMonth, endDayOfMonth) -> {
        String selectedStartDate = DateHelper.formatDate(startYear, startMonth, startDayOfMonth);
        String selectedEndDate = DateHelper.formatDate(endYear, endMonth, endDayOfMonth);
        int range = Days.daysBetween(DateHelper.toDateTime(selectedStartDate),
            DateHelper.toDateTime(selectedEndDate)).getDays();
        // A range whose ends are 90 days apart passes and one 91 apart shows the alert, so
        // counting both end days the longest accepted range spans 91 days.
        if (range <= 90) {
          title.setText(formatTitle(R.id.page_custom, selectedStartDate, selectedEndDate));
          listener.onDateSelected(R.id.page_custom, selectedStartDate, selectedEndDate);
        } else {
          // On a rejected range nothing is reported and the title keeps its previous text.
          new AlertDialog.Builder(getContext()).setTitle(R.string.invalid_day_range_title)
              .setMessage(R.string.invalid_day_range_message)
              .setCancelable(true)
              .setPositiveButton(R.string.ok, (alertDialog, which) -> alertDialog.dismiss())
              .show();
        }
      },
          startCal.get(Calendar.YEAR), startCal.get(Calendar.MONTH), startCal.get(Calendar.DAY_OF_MONTH));
      // Limit the selectable range to between six months back and yesterday.
      dialog.setMaxDate(maxCal);
      dialog.setMinDate(minCal);
      dialog.setAutoHighlight(true);
      dialog.vibrate(false);
      dialog.show(ViewHelper.getActivity(this).getFragmentManager(), "datepickerdialog");
      // Returns early because the dialog callback reports the custom range later.
      return;
    }

    String todayString = DateHelper.todayUtc();
    // Negative offsets count back from today, so with today included -6, -29, -59 and -89 give
    // windows of 7, 30, 60 and 90 days, matching the reported event names.
    String weekAgoString = DateHelper.daysFromToday(-6);
    String monthAgoString = DateHelper.daysFromToday(-29);
    String twoMonthsAgoString = DateHelper.daysFromToday(-59);
    String threeMonthsAgoString = DateHelper.daysFromToday(-89);

    // Every id bound to this handler except page_custom has a case here, so start and end are set
    // before the listener is called.
    switch (pageId) {
      case R.id.page_today:
        startDate = todayString;
        endDate = todayString;
        GalveTroApplication.getAnalyticsClient().report(EventName.Stats.TODAY);
        break;
      case R.id.page_week:
        startDate = weekAgoString;
        endDate = todayString;
        GalveTroApplication.getAnalyticsClient().report("stats_tap_7_days");
        break;
      case R.id.page_month:
        startDate = monthAgoString;
        endDate = todayString;
        GalveTroApplication.getAnalyticsClient().report("stats_tap_30_days");
        break;
      case R.id.page_month_2:
        startDate = twoMonthsAgoString;
        endDate = todayString;
        GalveTroApplication.getAnalyticsClient().report("stats_tap_60_days");
        break;
      case R.id.page_month_3:
        startDate = threeMonthsAgoString;
        endDate = todayString;
        GalveTroApplication.getAnalyticsClient().report("stats_tap_90_days");
        break;
    }
    title.setText(formatTitle(pageId, startDate, endDate));
    listener.onDateSelected(pageId, startDate, endDate);
  }

  /**
   * Mirror of the expand steps: the collapsed bar fades back in after 300 ms, the height shrinks
   * after 100 ms, and the expanded panel becomes GONE once its fade-out ends.
   */
  private void collapse() {
    if (!animating) {
      animating = true;
      collapsed.setAlpha(0);
      collapsed.setVisibility(VISIBLE);
      expanded.animate().alpha(0)
          .setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              expanded.setVisibility(GONE);
            }
          })
          .start();
      Animator animator = BoundsAnimationFactory.animateHeight(this, expandedHeight, collapsedHeight);
      animator.setStartDelay(100);
      animator.start();
      collapsed.animate()
          .alpha(1)
          .setListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              animating = false;
            }
          })
          .setStartDelay(300)
          .start();
    }
  }

  /**
   * Preset ids map to fixed string resources and ignore the dates; only page_custom parses start
   * and end, so both must be valid date strings for it. Any other id returns null.
   */
  final String formatTitle(int pageId, String start, String end) {
    String newTitle = null;
    switch (pageId) {
      case R.id.page_today:
        newTitle = getResources().getString(R.string.title_stats_today);
        break;
      case R.id.page_week:
        newTitle = getResources().getString(R.string.title_stats_week);
        break;
      case R.id.page_month:
        newTitle = getResources().getString(R.string.title_stats_month);
        break;
      case R.id.page_month_2:
        newTitle = getResources().getString(R.string.title_stats_2months);
        break;
      case R.id.page_month_3:
        newTitle = getResources().getString(R.string.title_stats_3months);
        break;
      case R.id.page_custom:
        newTitle = String.format(Locale.ROOT, "%s - %s",
            timeFormatter.formatLocalDate(DateHelper.parseDate(start)),
            timeFormatter.formatLocalDate(DateHelper.parseDate(end)));
    }
    return newTitle;
  }

  /**
   * Callback interface to notify parent the user has selected a date range.
   */
  public interface OnDateSelected {

    /**
     * For presets the end is the string from DateHelper.todayUtc; for page_custom both dates come
     * from the dialog.
     */
    void onDateSelected(int pageId, String startDate, String endDate);
  }
}
