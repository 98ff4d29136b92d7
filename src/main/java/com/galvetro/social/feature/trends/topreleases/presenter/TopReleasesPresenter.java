/*
 * Turns a request for one page of top releases into a repository call, filling the page hook of
 * the shared top-list presenter with the repository it was built with.
 */
package com.galvetro.social.feature.trends.topreleases.presenter;

import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.model.TopRelease;
import com.galvetro.social.feature.trends.model.TrendsRepository;
import com.galvetro.social.feature.trends.presenter.TopListPresenter;

import java.util.List;

import rx.Observable;

/**
 * Pages through the top releases of a sale type and date range.
 */
public class TopReleasesPresenter extends TopListPresenter<TopRelease> {
    private final TrendsRepository repository;

    public TopReleasesPresenter(TrendsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected final Observable<List<TopRelease>> page(SaleType saleType, String startDate, String endDate,
        int pageSize, int page) {
        // Arguments reach topReleases unchanged and in the same order.
        return repository.topReleases(saleType, startDate, endDate, pageSize, page);
    }
}
