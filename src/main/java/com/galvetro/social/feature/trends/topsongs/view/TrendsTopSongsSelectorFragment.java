/*
 * Hosts a date selector above an embedded top songs view for one sale type. The sale type is read
 * in onCreate and the views are bound in onCreateView. Injection, attach, the listener and the
 * first load follow in onActivityCreated, and onDestroyView undoes the attach and the binding. The
 * songs view's own presenter does the loading; this fragment only chooses the range.
 */
package com.galvetro.social.feature.trends.topsongs.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.R;
import com.galvetro.social.feature.social.view.SelectorView;
import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.presenter.TrendsDateSelectorPresenter;
import com.galvetro.social.feature.trends.view.TrendsDateSelectorView;
import com.galvetro.social.util.DateHelper;

import javax.inject.Inject;

/**
 * The date-range selector over the top songs of one sale type. A picked range goes out through
 * the presenter, so the other trends selectors follow it, and comes back to reload the songs.
 */
public class TrendsTopSongsSelectorFragment extends Fragment implements SelectorView {
    /**
     * Shared by newInstance and onCreate; renaming it on one side only loses the sale type.
     */
    private static final String KEY_SALE_TYPE = "KEY_SALE_TYPE";

    @Inject TrendsDateSelectorPresenter presenter;

    @BindView(R.id.date_selector) TrendsDateSelectorView dateSelectorView;
    @BindView(R.id.top_songs_view) TrendsTopSongsView topSongsView;

    private Unbinder unbinder;

    SaleType saleType;

    public static TrendsTopSongsSelectorFragment newInstance(String saleType) {
        TrendsTopSongsSelectorFragment fragment = new TrendsTopSongsSelectorFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_SALE_TYPE, saleType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; a fragment built another way has none, and
        // getArguments then returns null.
        saleType = SaleType.fromName(getArguments().getString(KEY_SALE_TYPE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trends_top_songs_selector, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GalveTroApplication.getAppComponent().inject(this);
        presenter.attach(this);

        // Starts on the last seven days, as the trends pages do.
        dateSelectorView.setSelection(R.id.page_week);
        // The method reference captures presenter at this point, so it must already be injected,
        // and a null here throws at once. The selection above is made before this listener exists,
        // so it cannot reach the presenter.
        dateSelectorView.setListener(presenter::publishDateSelection);
        // The first load goes straight to the songs view's presenter rather than through
        // publishDateSelection, so it reaches only this view.
        topSongsView.presenter.load(saleType, DateHelper.daysFromToday(-7), DateHelper.daysFromToday(-1));
    }

    @Override
    public final void onDateRangeSelected(int selectedItemId, String startDate, String endDate) {
        dateSelectorView.setSelection(selectedItemId);
        topSongsView.presenter.load(saleType, startDate, endDate);
    }

    @Override
    public void onDestroyView() {
        presenter.detach();
        unbinder.unbind();
        super.onDestroyView();
    }
}
