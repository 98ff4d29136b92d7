/*
 * Shows a HistoryView and keeps the chosen date range, made of a selected item id plus start and
 * end date strings, that decides which history is loaded. onCreateView restores the range from
 * saved state or falls back to today, injects and attaches the DateSelectorPresenter, and then
 * wires the header's date selector so that a changed choice is stored, reloaded and posted to that
 * presenter. The presenter can report a range back through onDateRangeSelected, which updates the
 * title and reloads but does not post. saveSelection writes all three fields and triggers the
 * reload. onSaveInstanceState writes them under the same keys that onCreateView reads.
 */
package com.galvetro.social.feature.history.view;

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
import com.galvetro.social.feature.history.presenter.HistoryDatePresenter;
import com.galvetro.social.feature.social.presenter.DateSelectorPresenter;
import com.galvetro.social.feature.social.view.SelectorView;
import com.galvetro.social.util.DateHelper;

public class HistorySelectorFragment extends Fragment implements SelectorView {

    /**
     * End of the range, from DateHelper.todayUtc, saved state or the date selector. It is compared
     * with equals against incoming values, so it must be non-null whenever a selection arrives.
     */
    public String endDate;

    public String startDate;

    DateSelectorPresenter presenter;

    @BindView(R.id.history_view)
    HistoryView historyView;

    /**
     * Layout id of the selected range item, defaulting to R.id.page_today; together with the two
     * dates it forms the selection that duplicate checks compare.
     */
    int selectedItemId;

    private Unbinder unbinder;

    public HistorySelectorFragment() {
        selectedItemId = R.id.page_today;
        // The instance is not retained, so after a configuration change the selection comes only
        // from the Bundle written in onSaveInstanceState.
        setRetainInstance(false);
    }

    /**
     * Attaches an empty arguments Bundle; all state lives in the fields and the saved-state
     * Bundle.
     */
    public static HistorySelectorFragment newInstance() {
        HistorySelectorFragment fragment = new HistorySelectorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_history_selector, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The saved dates are restored only when the selected item key exists, and each date falls
        // back to null if its own key is missing.
        if (savedInstanceState != null
            && savedInstanceState.containsKey("com.justgo.app.SELECTED_STATS_ITEM")) {
            selectedItemId = savedInstanceState.getInt("com.justgo.app.SELECTED_STATS_ITEM");
            startDate = savedInstanceState.getString("com.justgo.app.SELECTED_START_DATE", null);
            endDate = savedInstanceState.getString("com.justgo.app.SELECTED_END_DATE", null);
        } else {
            selectedItemId = R.id.page_today;
            endDate = DateHelper.todayUtc();
            startDate = DateHelper.todayUtc();
        }

        // Injection has to come before attach because it is what sets presenter; without it,
        // presenter.attach would dereference null.
        GalveTroApplication.getAppComponent().inject(this);
        presenter.attach(this);

        // The title is set before the listener is installed, so the header shows the restored or
        // default range right away.
        historyView.getDateSelectorView().updateTitle(selectedItemId, startDate, endDate);
        // A selection equal to the current one is ignored. For example, picking today while the
        // range is already today to today does nothing. Any other choice is saved, which reloads
        // history, and only then posted to the presenter.
        historyView.getDateSelectorView().setListener((selectedItemId, startDate, endDate) -> {
            if (!(this.selectedItemId == selectedItemId
                && this.startDate.equals(startDate)
                && this.endDate.equals(endDate)
            )) {
                saveSelection(selectedItemId, startDate, endDate);
                presenter.postSelection(selectedItemId, startDate, endDate);
            }
        });

        // Initial load for the restored or default range; historyView is bound by this point.
        loadHistory();
        return view;
    }

    @Override public void onDestroyView() {
        // The presenter is detached while historyView is still bound, before unbind nulls it.
        presenter.detach();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Uses the same equality check as the header listener. Here the title is updated explicitly
     * because the change did not come from the header, and postSelection is not called.
     */
    @Override
    public final void onDateRangeSelected(int selectedItemId, String startDate, String endDate) {
        if (!(this.selectedItemId == selectedItemId
            && this.startDate.equals(startDate)
            && this.endDate.equals(endDate)
        )) {
            historyView.getDateSelectorView().updateTitle(selectedItemId, startDate, endDate);
            saveSelection(selectedItemId, startDate, endDate);
        }
    }

    /**
     * Assigns the three fields before loadHistory so that the load reads the new dates.
     */
    final void saveSelection(int selectedItemId, String startDate, String endDate) {
        this.selectedItemId = selectedItemId;
        this.startDate = startDate;
        this.endDate = endDate;
        loadHistory();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putInt("com.justgo.app.SELECTED_STATS_ITEM", selectedItemId);
        outState.putString("com.justgo.app.SELECTED_START_DATE", startDate);
        outState.putString("com.justgo.app.SELECTED_END_DATE", endDate);
        super.onSaveInstanceState(outState);
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // historyView is null before onCreateView binds it and after unbind, so visibility
            // changes outside that window do nothing.
            if (historyView != null) {
                HistoryDatePresenter historyPresenter = historyView.presenter;
                // Drops the cached history and loads it again after a failed load
                if (historyPresenter.loadFailed) {
                    historyPresenter.historyRepository.clearCache(historyPresenter.startDate);
                    historyPresenter.retry();
                }
            }
        }
    }

    /**
     * Passes both dates to the presenter owned by HistoryView; this needs historyView to be bound.
     */
    private void loadHistory() {
        historyView.presenter.load(startDate, endDate);
    }
}
