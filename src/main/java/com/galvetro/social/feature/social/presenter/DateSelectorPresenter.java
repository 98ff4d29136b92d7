/*
 * Relays date range selections through an RxBus: postSelection publishes a
 * DateSelectionChangedEvent with the page id and both dates, and once attached the presenter
 * subscribes to that event type and passes each event's fields to the view's onDateRangeSelected.
 * The subscription is registered through addSubscription, which ties it to the base presenter.
 */
package com.galvetro.social.feature.social.presenter;

import com.galvetro.social.data.events.DateSelectionChangedEvent;
import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.feature.social.view.SelectorView;
import com.galvetro.social.util.RxPresenter;

public class DateSelectorPresenter extends RxPresenter<SelectorView> {
  private final RxBus rxBus;

  public DateSelectorPresenter(RxBus rxBus) {
    this.rxBus = rxBus;
  }

  @Override protected final void onAttached() {
    super.onAttached();
    addSubscription(rxBus.register(DateSelectionChangedEvent.class,
        (event) -> view.onDateRangeSelected(event.getPageId(), event.getStartDate(), event.getEndDate())));
  }

  public final void postSelection(int pageId, String startDate, String endDate) {
    rxBus.post(new DateSelectionChangedEvent(pageId, startDate, endDate));
  }
}
