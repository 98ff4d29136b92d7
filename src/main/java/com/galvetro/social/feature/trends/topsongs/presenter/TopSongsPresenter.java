/*
 * Turns a request for one page of top songs into a repository call, filling the page hook of the
 * shared top-list presenter with the repository it was built with.
 */
package com.galvetro.social.feature.trends.topsongs.presenter;

import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.model.TopSong;
import com.galvetro.social.feature.trends.model.TrendsRepository;
import com.galvetro.social.feature.trends.presenter.TopListPresenter;

import java.util.List;

import rx.Observable;

/**
 * Pages through the top songs of a sale type and date range.
 */
public class TopSongsPresenter extends TopListPresenter<TopSong> {
    private final TrendsRepository repository;

    public TopSongsPresenter(TrendsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected final Observable<List<TopSong>> page(SaleType saleType, String startDate, String endDate,
        int pageSize, int page) {
        // Arguments reach topSongs unchanged and in order.
        return repository.topSongs(saleType, startDate, endDate, pageSize, page);
    }
}
