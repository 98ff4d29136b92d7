/*
 * Pager adapter over exactly two prebuilt views, where each view also serves as its page's key
 * object.
 */
package com.galvetro.social.control;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class TwoViewsPagerAdapter extends PagerAdapter {

    private final View firstView;
    private final View secondView;

    public TwoViewsPagerAdapter(View first, View second) {
        firstView = first;
        secondView = second;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Any position other than 0 yields the second view.
        return position == 0 ? firstView : secondView;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == o;
    }

}
