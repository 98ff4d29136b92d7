/*
 * Supplies the tutorial pager with one TutorialFragment per entry in Tutorial.pages, using the
 * position as the fragment's section number.
 */
package com.galvetro.social.feature.tutorial.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvetro.social.feature.tutorial.model.Tutorial;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class TutorialPagerAdapter extends FragmentPagerAdapter {

    public TutorialPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // a new instance is created then.
        return TutorialFragment.newInstance(position);
    }

    @Override
    public final int getCount() {
        return Tutorial.pages.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // No page has a title, so nothing is available for a tab strip.
        return null;
    }
}
