/*
 * Drives paged loading of transactions for a date range and pushes the results into the attached
 * BalanceView. setDateRange resets paging and either loads page one at once or, with no view
 * attached, marks the load as pending so that onAttached can replay it. onListScrolled requests
 * further pages of 20 while more remain. The loading flag keeps at most one request in flight, and
 * the base presenter's subscriptions let setDateRange drop stale pages.
 */
package com.galvetro.social.feature.balance.presenter;

import com.galvetro.social.feature.balance.model.TransactionsRepository;
import com.galvetro.social.feature.balance.view.BalanceView;
import com.galvetro.social.util.RxPresenter;

import rx.Subscription;
import timber.log.Timber;

public class BalancePresenter extends RxPresenter<BalanceView> {
    /**
     * Set only when a range arrives with no view attached, and cleared on detach.
     */
    private boolean pendingLoad;
    private String startDate;
    private String endDate;

    /**
     * One-based number of the next page to request; it advances only after a page arrives.
     */
    private int page = 1;
    /**
     * Becomes false once a page returns fewer than 20 items or a request fails, which stops
     * onListScrolled from loading more.
     */
    private boolean hasMore = true;
    private boolean loading;

    private final TransactionsRepository repository;

    public BalancePresenter(TransactionsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected final void onAttached() {
        super.onAttached();

        // Run the load that was requested before a view was attached
        if (pendingLoad) {
            // Replays the stored range; with a view now present this takes the loading branch and
            // requests page 1.
            setDateRange(startDate, endDate);
            pendingLoad = false;
        }
    }

    @Override
    public final void detach() {
        pendingLoad = false;
        super.detach();
    }

    public final void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.page = 1;

        if (view == null) {
            pendingLoad = true;
        } else {
            // A page still in flight belongs to the old range, so it is dropped; its finally step
            // then never runs, so loading is reset here or loadNextPage would skip the request.
            subscriptions.clear();
            loading = false;
            loadNextPage();
        }
    }

    public final void onListScrolled(int remainingItemCount) {
        // For example, with 2 items remaining and hasMore true the next page loads; with 3
        // remaining nothing happens.
        if (hasMore && remainingItemCount < 3) {
            loadNextPage();
        }
    }

    private void loadNextPage() {
        if (loading) return;

        Subscription subscription = repository.transactions(startDate, endDate, 20, page)
            .doOnSubscribe(() -> {
                loading = true;
                view.showLoading(true);
            })
            .doAfterTerminate(() -> {
                loading = false;
                view.showLoading(false);
            })
            .subscribe(transactions -> {
                // For example, 20 items keep paging enabled, while 7 items end it.
                hasMore = transactions.size() == 20;
                // Page 1 means a fresh range, so old rows are cleared and the empty state is shown
                // when nothing came back.
                if (page == 1) {
                    view.clearTransactions();
                    boolean emptyList = transactions.size() == 0;
                    view.showStatus(emptyList, false);
                }
                ++page;
                view.addTransactions(transactions);
            }, error -> {
                Timber.e(error, "Could not load transactions");
                hasMore = false;

                // Only a first-page failure shows the error status; later failures keep the loaded
                // rows and just stop paging.
                if (page == 1) {
                    view.showStatus(true, true);
                }
            });

        // Registering the subscription with the base lets the next setDateRange clear it.
        addSubscription(subscription);
    }
}
