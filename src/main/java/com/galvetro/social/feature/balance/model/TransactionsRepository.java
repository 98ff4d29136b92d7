/*
 * Fetches one page of transactions for a date range from the API, runs the response through the
 * shared API rules transformer and unwraps its data list. Work is subscribed on the IO scheduler
 * and results arrive on the UI scheduler, so subscribers can update views directly.
 */
package com.galvetro.social.feature.balance.model;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.util.ExecutionSchedulers;

import java.util.List;

import rx.Observable;

public class TransactionsRepository {
    private final GalveTroApiInterface api;
    private final ApiRequestRules apiRules;
    private final ExecutionSchedulers executionSchedulers;

    public TransactionsRepository(GalveTroApiInterface api, ApiRequestRules apiRules, ExecutionSchedulers executionSchedulers) {
        this.api = api;
        this.apiRules = apiRules;
        this.executionSchedulers = executionSchedulers;
    }

    /**
     * The caller passes page length before page, but the API call receives page first; keep the
     * two orders matched if either signature changes.
     */
    public Observable<List<Transaction>> transactions(String startDate, String endDate, int pageLength, int page) {
        return api.transactions(startDate, endDate, page, pageLength)
            .compose(apiRules.applyApiRules())
            .map(ApiResponse::getData)
            .subscribeOn(executionSchedulers.ioScheduler())
            .observeOn(executionSchedulers.uiScheduler());
    }
}
