/*
 * Callback that receives a chosen date range together with its selector id.
 */
package com.galvetro.social.feature.social.view;

public interface SelectorView {
    void onDateRangeSelected(int selectedId, String startDate, String endDate);
}
