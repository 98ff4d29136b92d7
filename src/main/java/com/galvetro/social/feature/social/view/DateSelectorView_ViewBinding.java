/*
 * Connects a DateSelectorView to its inflated layout. The constructor assigns the title, expanded
 * and collapsed fields and attaches debounced click listeners that call onSelectorClicked,
 * onCollapseClick or onPageClicked on the target. Every lookup goes through findRequiredView, so a
 * layout missing any of these ids fails at construction rather than on first use. unbind reverses
 * the work by nulling the target's fields, detaching each listener and dropping this object's view
 * references, and it may run only once.
 */
package com.galvetro.social.feature.social.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class DateSelectorView_ViewBinding implements Unbinder {
    private DateSelectorView target;
    /**
     * References kept only so unbind can detach the listeners it attached. The target has no field
     * for the arrow and page views.
     */
    private View collapsedView;
    private View collapseArrowView;
    private View pageTodayView;
    private View pageWeekView;
    private View pageMonthView;
    private View pageMonth2View;
    private View pageMonth3View;
    private View pageCustomView;

    public DateSelectorView_ViewBinding(final DateSelectorView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the
        // found view is not a TextView. The quoted text only names the member in the error
        // message.
        view = Utils.findRequiredView(source, R.id.date_selector_title, "field 'title'");
        target.title = Utils.castView(view, R.id.date_selector_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.date_selector_expanded, "field 'expanded'");
        target.expanded = view;
        // The collapsed view is both a target field and a click source, so it is also stored in
        // collapsedView for unbind.
        view = Utils.findRequiredView(source, R.id.date_selector_collapsed, "field 'collapsed' and method 'onSelectorClicked'");
        target.collapsed = view;
        collapsedView = view;
        // DebouncingOnClickListener collapses rapid repeat clicks, so a double tap calls
        // onSelectorClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectorClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.date_selector_collapse_arrow, "method 'onCollapseClick'");
        collapseArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCollapseClick();
            }
        });
        // The six page views share onPageClicked, and each passes the tapped view so the target
        // can tell which range was chosen. Each view still gets its own listener instance.
        view = Utils.findRequiredView(source, R.id.page_today, "method 'onPageClicked'");
        pageTodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPageClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_week, "method 'onPageClicked'");
        pageWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPageClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_month, "method 'onPageClicked'");
        pageMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPageClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_month_2, "method 'onPageClicked'");
        pageMonth2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPageClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_month_3, "method 'onPageClicked'");
        pageMonth3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPageClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_custom, "method 'onPageClicked'");
        pageCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPageClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled at the end of unbind, so a second unbind call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.expanded = null;
        target.collapsed = null;

        // Listeners are removed before the references are dropped. Otherwise the views would keep
        // anonymous listeners that still hold the target.
        collapsedView.setOnClickListener(null);
        collapsedView = null;
        collapseArrowView.setOnClickListener(null);
        collapseArrowView = null;
        pageTodayView.setOnClickListener(null);
        pageTodayView = null;
        pageWeekView.setOnClickListener(null);
        pageWeekView = null;
        pageMonthView.setOnClickListener(null);
        pageMonthView = null;
        pageMonth2View.setOnClickListener(null);
        pageMonth2View = null;
        pageMonth3View.setOnClickListener(null);
        pageMonth3View = null;
        pageCustomView.setOnClickListener(null);
        pageCustomView = null;

        target = null;
    }
}
