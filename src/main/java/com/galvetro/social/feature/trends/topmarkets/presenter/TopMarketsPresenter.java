/*
 * Turns a request for one page of top markets into a repository call, filling the page hook of the
 * shared top-list presenter with the one repository given at construction.
 */
package com.galvetro.social.feature.trends.topmarkets.presenter;

import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.model.TopMarket;
import com.galvetro.social.feature.trends.model.TrendsRepository;
import com.galvetro.social.feature.trends.presenter.TopListPresenter;

import java.util.List;

import rx.Observable;

/**
 * Pages through the top markets of a sale type and date range.
 */
public class TopMarketsPresenter extends TopListPresenter<TopMarket> {
    private final TrendsRepository repository;

    public TopMarketsPresenter(TrendsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected final Observable<List<TopMarket>> page(SaleType saleType, String startDate, String endDate,
        int pageSize, int page) {
        // All five arguments pass through unchanged to topMarkets.
        return repository.topMarkets(saleType, startDate, endDate, pageSize, page);
    }
}
