/*
 * Plugs top markets into the shared top-list screen, giving it the markets presenter, the title
 * string and how one market fills a row.
 */
package com.galvetro.social.feature.trends.topmarkets.view;

import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.R;
import com.galvetro.social.feature.trends.model.TopMarket;
import com.galvetro.social.feature.trends.presenter.TopListPresenter;
import com.galvetro.social.feature.trends.topmarkets.presenter.TopMarketsPresenter;
import com.galvetro.social.feature.trends.view.TopListAdapter;
import com.galvetro.social.feature.trends.view.TopListFragment;

import javax.inject.Inject;

/**
 * The top markets of a sale type and date range, paged.
 */
public class TopMarketsFragment extends TopListFragment<TopMarket> {
    @Inject TopMarketsPresenter presenter;

    public static TopMarketsFragment newInstance(String saleType, String startDate, String endDate) {
        return withArguments(new TopMarketsFragment(), saleType, startDate, endDate);
    }

    @Override
    protected TopListPresenter<TopMarket> injectPresenter() {
        // Fills presenter through the app component first; returning before that would hand the
        // base class null.
        GalveTroApplication.getAppComponent().inject(this);
        return presenter;
    }

    @Override
    protected int titleRes() {
        return R.string.trends_top_markets;
    }

    @Override
    protected void bindRow(TopListAdapter.ViewHolder holder, TopMarket market) {
        // The market value is shown as received, with no lookup; a null subtitle hides the second
        // line, and the units sold go to the quantity column.
        holder.set(market.getRank(), market.getMarket(), null, market.getUnitsSold());
    }
}
