/*
 * Loads one sale type and date range into a TrendsDateView through two separate repository
 * subscriptions. The first fills the source names. The second fills the trend data, the empty
 * state and the total. A call made before a view is attached is recorded and replayed in
 * onAttached, and detach discards any such pending load.
 */
package com.galvetro.social.feature.trends.presenter;

import com.galvetro.social.feature.trends.model.DailyTrends;
import com.galvetro.social.feature.trends.model.SaleType;
import com.galvetro.social.feature.trends.model.TrendsRepository;
import com.galvetro.social.feature.trends.model.TrendsSource;
import com.galvetro.social.feature.trends.view.TrendsDateView;
import com.galvetro.social.util.RxPresenter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TrendsDatePresenter extends RxPresenter<TrendsDateView> {
  private final TrendsRepository repository;

  private SaleType saleType;
  private String startDate;
  private String endDate;

  /**
   * Set when loadTrends runs without a view. The saleType and dates stored with it are reused on
   * attach.
   */
  private boolean loadPending;

  public TrendsDatePresenter(TrendsRepository repository) {
    this.repository = repository;
  }

  @Override
  protected final void onAttached() {
    super.onAttached();
    if (loadPending) {
      // A view exists at this point, so this call loads at once. Clearing the flag afterwards
      // prevents a second replay on a later attach.
      loadTrends(saleType, startDate, endDate);
      loadPending = false;
    }
  }

  @Override
  public final void detach() {
    loadPending = false;
    super.detach();
  }

  public final void loadTrends(SaleType saleType, String startDate, String endDate) {
    this.saleType = saleType;
    this.startDate = startDate;
    this.endDate = endDate;

    // No view yet: load once it is attached
    if (view == null) {
      loadPending = true;
      return;
    }

    // Drops the subscriptions kept from any earlier load before the new ones are added.
    subscriptions.clear();

    view.setLoadingViewVisible(true);

    addSubscription(
        repository.sources().subscribe(sources -> {
          for (TrendsSource source : sources) {
            // Only entries whose parsed type equals the requested one are used, and their names
            // are lower-cased. If no entry matches, setSources is never called.
            if (source.getType() == this.saleType) {
              List<String> sourceNames = new ArrayList<>();
              for (String name : source.getSources()) {
                sourceNames.add(name.toLowerCase());
              }
              view.setSources(sourceNames);
            }
          }
        }, e -> {
          hideSources();
        }));

    addSubscription(
        repository.trends(this.startDate, this.endDate, this.saleType).subscribe(
            trends -> {
              view.setLoadingViewVisible(false);
              // An empty list shows the empty view and also calls showError. The total below still
              // runs and sets 0.
              if (trends.isEmpty()) {
                view.setTrendsEmptyViewVisible(true);
                view.showError();
              } else {
                view.setTrends(trends, this.startDate, this.endDate);
                view.setTrendsEmptyViewVisible(false);
              }

              // The total is the quantity over all days, for example days of 3 and 5
              // give 8.
              int sum = 0;
              for (DailyTrends dailyTrends : trends) {
                sum += dailyTrends.getQuantity();
              }
              view.setTotal(sum);
            },
            e -> {
              Timber.e(e, "Trends error");
              view.setLoadingViewVisible(false);
              view.showError();
            }));

    // Streams have no top markets; this runs right after subscribing.
    if (this.saleType == SaleType.STREAMS) {
      view.hideTopMarkets();
    }
  }

  final void hideSources() {
    view.hideSources();
  }
}
