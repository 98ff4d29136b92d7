package com.galvetro.social.feature.trends.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.R;
import com.galvetro.social.feature.social.view.DateSelectorView.OnDateSelected;
import com.galvetro.social.util.DateHelper;
import com.galvetro.social.util.TimeFormatter;

import javax.inject.Inject;

/**
 * The trends date ranges (7, 30 and 90 days, each ending yesterday) over the dates of the selected
 * one; a tap selects a range and reports it through the listener.
 */
public class TrendsDateSelectorView extends LinearLayout {
    private static final int[] PAGE_IDS = {R.id.page_week, R.id.page_month, R.id.page_month_3};

    /**
     * Empty listener to prevent having to do null checks before invoking the listener.
     */
    private static final OnDateSelected DEFAULT_LISTENER = (i, s, e) -> {};

    @Inject TimeFormatter timeFormatter;

    @BindView(R.id.date_selector_title) TextView title;

    OnDateSelected listener = DEFAULT_LISTENER;

    public TrendsDateSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_trends_date_selector, this);
        ButterKnife.bind(this);
        // Injected in the constructor, so timeFormatter is set before anyone can call
        // setSelection.
        GalveTroApplication.getAppComponent().inject(this);
    }

    /**
     * Null resets to the no-op listener.
     */
    public void setListener(OnDateSelected listener) {
        this.listener = listener == null ? DEFAULT_LISTENER : listener;
    }

    /**
     * Marks the range as the selected one and shows its dates, without telling the listener.
     */
    public final void setSelection(int pageId) {
        for (int id : PAGE_IDS) {
            // Exactly the given range ends up selected; an unknown id deselects all of them.
            findViewById(id).setSelected(id == pageId);
        }
        // Both days are UTC days, parsed in the device's zone so they show as written. The week
        // runs from 7 days back to yesterday, 7 days in all.
        title.setText(getResources().getString(R.string.trends_range_dates,
            timeFormatter.formatLocalDate(DateHelper.parseDate(startDate(pageId))),
            timeFormatter.formatLocalDate(DateHelper.parseDate(DateHelper.daysFromToday(-1)))));
    }

    @OnClick({R.id.page_week, R.id.page_month, R.id.page_month_3}) void onPageClicked(View page) {
        int pageId = page.getId();
        setSelection(pageId);
        listener.onDateSelected(pageId, startDate(pageId), DateHelper.daysFromToday(-1));
    }

    /**
     * The first day of the range, 7, 30 or 90 days back; yesterday ends each of them.
     */
    static String startDate(int pageId) {
        // Any id other than week and month gives the 90-day start.
        return DateHelper.daysFromToday(
            pageId == R.id.page_week ? -7 : pageId == R.id.page_month ? -30 : -90);
    }
}
