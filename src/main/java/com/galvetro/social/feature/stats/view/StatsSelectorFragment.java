/*
 * Pairs a date-range selector with a StatsView. The chosen page id and start and end dates live in
 * fields, are saved to the instance state, and are pushed to the stats view's presenter through
 * setDateRange whenever they change. Changes arrive from two sides: the selector's listener, which
 * also posts the selection to the DateSelectorPresenter, and onDateRangeSelected, which the
 * presenter calls through SelectorView. Both compare against the current values first, so an
 * unchanged range does not reload. The presenter is attached in onCreateView and detached in
 * onDestroyView.
 */
package com.galvetro.social.feature.stats.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.feature.social.presenter.DateSelectorPresenter;
import com.galvetro.social.feature.social.view.DateSelectorView;
import com.galvetro.social.feature.social.view.SelectorView;
import com.galvetro.social.util.DateHelper;

import javax.inject.Inject;

public class StatsSelectorFragment extends Fragment implements SelectorView {
  private static final String STATE_SELECTED_ITEM = "com.justgo.app.SELECTED_STATS_ITEM";
  private static final String START_DATE = "com.justgo.app.SELECTED_START_DATE";
  private static final String END_DATE = "com.justgo.app.SELECTED_END_DATE";

  private Unbinder unbinder;

  int selectedItemId = R.id.page_today;

  public String startDate, endDate;

  @Inject DateSelectorPresenter presenter;

  @BindView(R.id.date_selector) DateSelectorView dateSelectorView;
  @BindView(R.id.stats_view) StatsView statsView;

  public StatsSelectorFragment() {
    setRetainInstance(false);
  }

  public static StatsSelectorFragment newInstance() {
    StatsSelectorFragment f = new StatsSelectorFragment();
    f.setArguments(new Bundle());
    return f;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_stats_selector, container, false);
    unbinder = ButterKnife.bind(this, view);

    // The presence of the item key decides between restoring and a fresh start. A fresh start
    // selects the today page with both dates set to today's UTC date.
    if (savedInstanceState != null && savedInstanceState.containsKey(STATE_SELECTED_ITEM)) {
      selectedItemId = savedInstanceState.getInt(STATE_SELECTED_ITEM);
      startDate = savedInstanceState.getString(START_DATE, null);
      endDate = savedInstanceState.getString(END_DATE, null);
    } else {
      selectedItemId = R.id.page_today;
      endDate = DateHelper.todayUtc();
      startDate = DateHelper.todayUtc();
    }

    // Injection must come before attach, because presenter is null until the component sets it.
    GalveTroApplication.getAppComponent().inject(this);
    presenter.attach(this);

    dateSelectorView.updateTitle(selectedItemId, startDate, endDate);
    dateSelectorView.setListener(((itemId, newStartDate, newEndDate) -> {
      // Any difference in page id, start or end counts as a change. Re-picking the same page and
      // dates does nothing.
      if (selectedItemId != itemId || !startDate.equals(newStartDate) || !endDate.equals(newEndDate)) {
        // Local state is updated before posting, so if the presenter echoes this selection back
        // through onDateRangeSelected, the values already match and no second reload happens.
        updateSelection(itemId, newStartDate, newEndDate);
        presenter.postSelection(itemId, newStartDate, newEndDate);
      }
    }));

    // Loads stats for the initial or restored range. This needs statsView, which the bind above
    // has just set.
    refreshStats();
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putInt(STATE_SELECTED_ITEM, selectedItemId);
    outState.putString(START_DATE, startDate);
    outState.putString(END_DATE, endDate);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroyView() {
    // Detaching before unbind means the presenter stops calling onDateRangeSelected before
    // dateSelectorView and statsView are nulled.
    presenter.detach();
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public final void onDateRangeSelected(final int itemId, String newStartDate, String newEndDate) {
    if (selectedItemId != itemId || !startDate.equals(newStartDate) || !endDate.equals(newEndDate)) {
      // Unlike the listener path, this path updates the selector's title itself and does not post
      // back to the presenter.
      dateSelectorView.updateTitle(itemId, newStartDate, newEndDate);
      updateSelection(itemId, newStartDate, newEndDate);
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // statsView is null before onCreateView binds it and after onDestroyView unbinds it, so the
    // retry is skipped when the hint arrives outside the view's lifetime.
    if (isVisibleToUser && statsView != null) {
      statsView.presenter.retryAfterError();
    }
  }

  /**
   * Stores the new selection and then reloads, so refreshStats always reads the values just set.
   */
  final void updateSelection(int itemId, String newStartDate, String newEndDate) {
    selectedItemId = itemId;
    startDate = newStartDate;
    endDate = newEndDate;
    refreshStats();
  }

  private void refreshStats() {
    // Requires statsView to be bound. It is reached only from onCreateView after binding and from
    // updateSelection.
    statsView.presenter.setDateRange(startDate, endDate);
  }
}
