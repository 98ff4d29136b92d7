/*
 * Shows one top list for a sale type and date range. withArguments stores the sale type's name and
 * both dates in a fresh fragment's arguments. onCreateView inflates the layout, binds the views
 * and sets the subclass's title. onActivityCreated asks the subclass for its presenter, connects
 * the list's rows and scrolling to it, attaches the list as its view, then loads with the stored
 * arguments. onDestroyView detaches the presenter before the bindings are cleared.
 */
package com.galvetro.social.feature.trends.view;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvetro.social.NavigationManager;
import com.galvetro.social.R;
import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.presenter.TopListPresenter;

/**
 * A top list screen for the sale type and date range in its arguments: a bar with back and the
 * list's title over the paged list. Subclasses inject their presenter and fill the rows.
 */
public abstract class TopListFragment<T> extends Fragment {
    /**
     * These keys are shared by withArguments, which writes them, and onActivityCreated, which
     * reads them, so both sides must change together.
     */
    private static final String KEY_SALE_TYPE = "KEY_SALE_TYPE";
    private static final String KEY_START_DATE = "KEY_START_DATE";
    private static final String KEY_END_DATE = "KEY_END_DATE";

    @BindView(R.id.top_list_title) TextView titleView;
    /**
     * The list both shows the rows and is the TopListView that the presenter drives.
     */
    @BindView(R.id.top_list) TopListLayout<T> listView;

    private Unbinder unbinder;
    private TopListPresenter<T> listPresenter;

    /**
     * The sale type travels as its name, with the dates, in the arguments.
     */
    protected static <F extends TopListFragment<?>> F withArguments(F fragment, String saleType,
        String startDate, String endDate) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SALE_TYPE, saleType);
        bundle.putString(KEY_START_DATE, startDate);
        bundle.putString(KEY_END_DATE, endDate);
        // The fragment must be new and not yet added, because setArguments refuses a fragment
        // whose state is already saved.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injects the fragment and gives its presenter.
     */
    protected abstract TopListPresenter<T> injectPresenter();

    /**
     * This is read in onCreateView, before the presenter exists, so the title cannot depend on it.
     */
    @StringRes
    protected abstract int titleRes();

    /**
     * This is called for each row through the method reference that onActivityCreated passes to
     * the list's setUp.
     */
    protected abstract void bindRow(TopListAdapter.ViewHolder holder, T item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_list, container, false);
        // titleView is null until bind runs, so setText must follow it.
        unbinder = ButterKnife.bind(this, view);
        titleView.setText(titleRes());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listPresenter = injectPresenter();
        // setUp creates the list's adapter, which clearItems and addItems use, so it must run
        // before the presenter is attached and starts filling the list.
        listView.setUp(this::bindRow, listPresenter::onListScrolled);
        listPresenter.attach(listView);
        Bundle arguments = getArguments();
        // The sale type comes back from the name that withArguments stored.
        listPresenter.load(SaleType.fromName(arguments.getString(KEY_SALE_TYPE)),
            arguments.getString(KEY_START_DATE), arguments.getString(KEY_END_DATE));
    }

    @Override
    public void onDestroyView() {
        // Detaching cancels the presenter's subscriptions and drops its view, so no result reaches
        // the list once its views are gone.
        listPresenter.detach();
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.back_button)
    void onBackClicked() {
        // instanceof is false for a null activity, so the tap does nothing when the fragment is
        // detached or the host is not a NavigationManager.
        if (getActivity() instanceof NavigationManager) {
            ((NavigationManager) getActivity()).popAccountStack();
        }
    }
}
