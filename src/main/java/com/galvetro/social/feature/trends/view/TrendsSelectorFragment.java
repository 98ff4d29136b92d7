/*
 * Fragment that places a date range selector above a trends view for one sale type, taken from its
 * arguments. It keeps the selected page id and the start and end date strings, saves and restores
 * them, and pushes them into the trends view, whose presenter then loads data. User selections are
 * reported to analytics and published through the date selector presenter. Selections that arrive
 * from that presenter through onDateRangeSelected are applied without being reported. Both paths
 * do nothing when the id and both dates are unchanged.
 */
package com.galvetro.social.feature.trends.view;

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
import com.galvetro.social.feature.social.view.SelectorView;
import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.presenter.TrendsDateSelectorPresenter;
import com.galvetro.social.util.DateHelper;

import javax.inject.Inject;

public class TrendsSelectorFragment extends Fragment implements SelectorView {

    private static final String EXTRA_SELECTED_STATS_ITEM = "com.justgo.app.SELECTED_STATS_ITEM";
    private static final String EXTRA_SELECTED_START_DATE = "com.justgo.app.SELECTED_START_DATE";
    private static final String EXTRA_SELECTED_END_DATE = "com.justgo.app.SELECTED_END_DATE";

    private static final String KEY_SALE_TYPE = "KEY_SALE_TYPE";

    @Inject TrendsDateSelectorPresenter presenter;

    @BindView(R.id.date_selector) TrendsDateSelectorView dateSelectorView;
    @BindView(R.id.trends_view) TrendsView trendsView;

    private Unbinder unbinder;

    SaleType saleType;
    int selectedItemId = R.id.page_week;
    String startDate;
    String endDate;
    /**
     * Set once the user picks a range. If the view is recreated without saved state, it keeps that
     * range instead of resetting to the default week.
     */
    boolean userSelected;

    public TrendsSelectorFragment() {
        setRetainInstance(false);
    }

    public static TrendsSelectorFragment newInstance(String saleType) {
        TrendsSelectorFragment fragment = new TrendsSelectorFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_SALE_TYPE, saleType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on the arguments bundle that newInstance sets.
        saleType = SaleType.fromName(getArguments().getString(KEY_SALE_TYPE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trends_selector, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Restore selected page.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_SELECTED_STATS_ITEM)) {
            // Saved values override both the defaults and any in-memory user choice.
            selectedItemId = savedInstanceState.getInt(EXTRA_SELECTED_STATS_ITEM);
            startDate = savedInstanceState.getString(EXTRA_SELECTED_START_DATE, null);
            endDate = savedInstanceState.getString(EXTRA_SELECTED_END_DATE, null);
        } else if (!userSelected) {
            // Default range is the seven days ending yesterday: offsets -7 through -1 from today,
            // both inclusive.
            startDate = DateHelper.daysFromToday(-7);
            endDate = DateHelper.daysFromToday(-1);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must come before attach, because presenter stays null until it is injected.
        GalveTroApplication.getAppComponent().inject(this);
        presenter.attach(this);

        dateSelectorView.setSelection(selectedItemId);
        // The lambda parameters shadow the fields, so the stored selection is reached through
        // this.
        dateSelectorView.setListener((selectedItemId, startDate, endDate) -> {
            userSelected = true;
            // Only a real change is reported, applied and published. Picking the same range again
            // only sets userSelected.
            if (this.selectedItemId != selectedItemId
                    || !this.startDate.equals(startDate)
                    || !this.endDate.equals(endDate)) {
                // Page ids other than these three send no event but are still applied and
                // published.
                switch (selectedItemId) {
                    case R.id.page_week:
                        GalveTroApplication.getAnalyticsClient()
                                .report(saleType == SaleType.STREAMS ? "trends_streams_tap_7_days" : "trends_downloads_tap_7_days");
                        break;
                    case R.id.page_month:
                        GalveTroApplication.getAnalyticsClient()
                                .report(saleType == SaleType.STREAMS ? "trends_streams_tap_30_days" : "trends_downloads_tap_30_days");
                        break;
                    case R.id.page_month_3:
                        GalveTroApplication.getAnalyticsClient()
                                .report(saleType == SaleType.STREAMS ? "trends_streams_tap_90_days" : "trends_downloads_tap_90_days");
                }

                applySelection(selectedItemId, startDate, endDate);
                // Applied locally first. If the same values come back through onDateRangeSelected,
                // its change check makes that call do nothing.
                presenter.publishDateSelection(selectedItemId, startDate, endDate);
            }
        });

        // Loads trends for the current selection, whether it is the default, restored or user
        // chosen.
        refreshTrends();
    }

    @Override
    public final void onDateRangeSelected(int selectedItemId, String startDate, String endDate) {
        if (this.selectedItemId != selectedItemId
                || !this.startDate.equals(startDate)
                || !this.endDate.equals(endDate)) {
            dateSelectorView.setSelection(selectedItemId);
            applySelection(selectedItemId, startDate, endDate);
        }
    }

    final void applySelection(int selectedItemId, String startDate, String endDate) {
        this.selectedItemId = selectedItemId;
        this.startDate = startDate;
        this.endDate = endDate;

        refreshTrends();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These three keys are what onCreateView checks when it restores the selection.
        outState.putInt(EXTRA_SELECTED_STATS_ITEM, selectedItemId);
        outState.putString(EXTRA_SELECTED_START_DATE, startDate);
        outState.putString(EXTRA_SELECTED_END_DATE, endDate);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Detaches before unbinding, so the presenter stops calling into views whose references
        // are about to be cleared.
        presenter.detach();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Sets the trends view's fields before asking its presenter to load. Its click handlers and
     * total label then use the same sale type and range as the request.
     */
    private void refreshTrends() {
        TrendsView trendsView = this.trendsView;
        trendsView.saleType = saleType;
        trendsView.startDate = startDate;
        trendsView.endDate = endDate;
        trendsView.presenter.loadTrends(saleType, startDate, endDate);
    }
}
