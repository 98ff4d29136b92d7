/*
 * Turns a request for one page of top countries into a repository call, filling the page hook of
 * the shared top-list presenter with the one repository given at construction.
 */
package com.galvetro.social.feature.trends.topcountries.presenter;

import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.model.TopCountry;
import com.galvetro.social.feature.trends.model.TrendsRepository;
import com.galvetro.social.feature.trends.presenter.TopListPresenter;

import java.util.List;

import rx.Observable;

/**
 * Pages through the top countries of a sale type and date range.
 */
public class TopCountriesPresenter extends TopListPresenter<TopCountry> {
    private final TrendsRepository repository;

    public TopCountriesPresenter(TrendsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected final Observable<List<TopCountry>> page(SaleType saleType, String startDate, String endDate,
        int pageSize, int page) {
        // Sale type, dates, page size and page index go through unchanged, and the Observable
        // returned is the repository's own.
        return repository.topCountries(saleType, startDate, endDate, pageSize, page);
    }
}
