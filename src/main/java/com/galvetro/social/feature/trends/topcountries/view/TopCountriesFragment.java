/*
 * Plugs top countries into the shared top-list screen by supplying its presenter, title string and
 * row binding, and builds instances through newInstance.
 */
package com.galvetro.social.feature.trends.topcountries.view;

import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.R;
import com.galvetro.social.feature.trends.model.TopCountry;
import com.galvetro.social.feature.trends.presenter.TopListPresenter;
import com.galvetro.social.feature.trends.topcountries.presenter.TopCountriesPresenter;
import com.galvetro.social.feature.trends.view.TopListAdapter;
import com.galvetro.social.feature.trends.view.TopListFragment;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The top countries of a sale type and date range, paged.
 */
public class TopCountriesFragment extends TopListFragment<TopCountry> {
    @Inject TopCountriesPresenter presenter;

    public static TopCountriesFragment newInstance(String saleType, String startDate, String endDate) {
        return withArguments(new TopCountriesFragment(), saleType, startDate, endDate);
    }

    @Override
    protected TopListPresenter<TopCountry> injectPresenter() {
        // Injection must run before the return, since the presenter field stays null until the app
        // component fills it.
        GalveTroApplication.getAppComponent().inject(this);
        return presenter;
    }

    @Override
    protected int titleRes() {
        return R.string.trends_top_countries;
    }

    /**
     * The country comes as its ISO code and shows by its name.
     */
    @Override
    protected void bindRow(TopListAdapter.ViewHolder holder, TopCountry country) {
        // A Locale with an empty language and the code as its country gives the name in the
        // default locale, e.g. DE reads as Germany on an English device; the subtitle is null, so
        // its line is hidden.
        holder.set(country.getRank(), new Locale("", country.getCountry()).getDisplayCountry(), null,
            country.getUnitsSold());
    }
}
