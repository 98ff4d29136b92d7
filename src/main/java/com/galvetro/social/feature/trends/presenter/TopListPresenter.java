package com.galvetro.social.feature.trends.presenter;

import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.view.TopListView;
import com.galvetro.social.util.RxPresenter;

import java.util.List;

import rx.Observable;
import timber.log.Timber;

/**
 * Pages through one top list for a sale type and date range, 20 rows per page from page 1, and
 * loads the next page as the list nears its end. A load asked for before a view is attached runs
 * once one is.
 */
public abstract class TopListPresenter<T> extends RxPresenter<TopListView<T>> {
    static final int PAGE_SIZE = 20;

    private SaleType saleType;
    private String startDate;
    private String endDate;

    /**
     * This is the next page to request, 1-based. It advances only after a page arrives.
     */
    private int page = 1;
    private boolean hasMore = true;
    private boolean loading;
    private boolean pendingLoad;

    /**
     * The rows of one page of this list.
     */
    protected abstract Observable<List<T>> page(SaleType saleType, String startDate, String endDate,
        int pageSize, int page);

    @Override
    protected final void onAttached() {
        super.onAttached();
        if (pendingLoad) {
            pendingLoad = false;
            load(saleType, startDate, endDate);
        }
    }

    @Override
    public final void detach() {
        // A load asked for without a view is dropped here, so a later attach does not run it.
        pendingLoad = false;
        super.detach();
    }

    /**
     * Starts over from page 1; requests of an earlier load are dropped.
     */
    public final void load(SaleType saleType, String startDate, String endDate) {
        this.saleType = saleType;
        this.startDate = startDate;
        this.endDate = endDate;
        page = 1;
        hasMore = true;

        // Without a view the parameters are only stored, and onAttached starts the load.
        if (view == null) {
            pendingLoad = true;
        } else {
            // Unsubscribing skips doAfterTerminate, so loading is reset here by hand or paging
            // would stay blocked.
            subscriptions.clear();
            loading = false;
            loadNextPage();
        }
    }

    public final void onListScrolled(int remainingItemCount) {
        // Loads when fewer than 3 rows remain below the visible ones.
        if (hasMore && remainingItemCount < 3) {
            loadNextPage();
        }
    }

    private void loadNextPage() {
        // One page at a time, so scroll events never fetch the same page twice.
        if (loading) return;

        addSubscription(page(saleType, startDate, endDate, PAGE_SIZE, page)
            .doOnSubscribe(() -> {
                loading = true;
                view.showLoading(true);
            })
            .doAfterTerminate(() -> {
                loading = false;
                view.showLoading(false);
            })
            .subscribe(items -> {
                // A full page may be followed by more; a short one ends paging.
                hasMore = items.size() == PAGE_SIZE;
                // Only page 1 replaces the list and sets the empty status. Later pages append.
                if (page == 1) {
                    view.clearItems();
                    view.showStatus(items.isEmpty(), false);
                }
                ++page;
                view.addItems(items);
            }, error -> {
                Timber.e(error, "Could not load top list");
                // Any failure stops paging; only a failed first page shows the error status.
                hasMore = false;
                if (page == 1) {
                    view.showStatus(true, true);
                }
            }));
    }
}
