/*
 * Shares date range choices through an RxBus. publishDateSelection posts an event with a page id
 * and both dates, and every attached presenter forwards such events to its SelectorView.
 */
package com.galvetro.social.feature.trends.presenter;

import com.galvetro.social.data.events.RxBus;
import com.galvetro.social.data.events.TrendsDateSelectionChangedEvent;
import com.galvetro.social.feature.social.view.SelectorView;
import com.galvetro.social.util.RxPresenter;

public class TrendsDateSelectorPresenter extends RxPresenter<SelectorView> {

  private final RxBus bus;

  public TrendsDateSelectorPresenter(RxBus bus) {
    this.bus = bus;
  }

  @Override
  protected final void onAttached() {
    super.onAttached();
    // A new registration is made on each attach and kept alongside the presenter's other
    // subscriptions.
    addSubscription(
        bus.register(TrendsDateSelectionChangedEvent.class,
            event -> view.onDateRangeSelected(event.getPageId(), event.getStartDate(),
                event.getEndDate())));
  }

  public final void publishDateSelection(int pageId, String startDate, String endDate) {
    bus.post(new TrendsDateSelectionChangedEvent(pageId, startDate, endDate));
  }
}
