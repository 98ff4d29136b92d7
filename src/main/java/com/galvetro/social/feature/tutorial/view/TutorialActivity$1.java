package com.galvetro.social.feature.tutorial.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.feature.tutorial.model.Tutorial;

class TutorialActivity$1 extends ViewPager.SimpleOnPageChangeListener {
    final TutorialActivity activity;

    TutorialActivity$1(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        // On the last page, done replaces skip and the indicator. With three pages this is index
        // 2.
        if (position == Tutorial.pages.length - 1) {
            activity.skipButton.setVisibility(View.GONE);
            activity.pageIndicatorView.setVisibility(View.GONE);
            activity.doneButton.setVisibility(View.VISIBLE);
        } else {
            activity.skipButton.setVisibility(View.VISIBLE);
            activity.doneButton.setVisibility(View.GONE);
            activity.pageIndicatorView.setVisibility(View.VISIBLE);
        }
        // Page 0 is never reported. With three pages, index 2 is both the last page and the second
        // swipe.
        if (position == 1) {
            GalveTroApplication.getAnalyticsClient().report("onboard_swipe_first");
        } else if (position == 2) {
            GalveTroApplication.getAnalyticsClient().report("onboard_swipe_second");
        }
    }
}
