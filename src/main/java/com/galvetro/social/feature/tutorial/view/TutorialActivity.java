/*
 * Runs the onboarding screen: a pager with one fragment per Tutorial page, a page indicator, and
 * skip and done buttons. A page change listener swaps skip and the indicator for done on the last
 * page and reports analytics for swipes to positions 1 and 2. The navigation bar is revealed 1200
 * ms after each start. Back, skip and done all end in completeTutorial, which clears the
 * showtutorial preference, opens MainActivity and finishes this activity; the selected page is
 * saved and restored across recreation.
 */
package com.galvetro.social.feature.tutorial.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rd.PageIndicatorView;
import com.galvetro.social.BaseBatchActivity;
import com.galvetro.social.MainActivity;
import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.feature.tutorial.model.Tutorial;

public class TutorialActivity extends BaseBatchActivity {

    private Unbinder unbinder;

    @Inject
    ApiErrorsHandler apiErrorsHandler;
    @Inject
    SharedPreferences sharedPreferences;

    @BindView(R.id.tutorial_btn_skip)
    Button skipButton;
    @BindView(R.id.tutorial_btn_done)
    Button doneButton;
    @BindView(R.id.tutorial_navigation)
    View navigationBar;
    @BindView(R.id.container)
    ViewPager viewPager;
    @BindView(R.id.tutorial_page_indicator)
    PageIndicatorView pageIndicatorView;

    private TutorialPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial);

        // Binding has to follow setContentView, since the bound views only exist once the layout
        // is inflated.
        unbinder = ButterKnife.bind(this);

        pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        // The indicator is tied to the pager after the adapter is set, so it can read the page
        // count from it.
        pageIndicatorView.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // With three pages the last position is 2, so only there do skip and the indicator
                // hide and done show.
                if (position == Tutorial.pages.length - 1) {
                    skipButton.setVisibility(View.GONE);
                    pageIndicatorView.setVisibility(View.GONE);
                    doneButton.setVisibility(View.VISIBLE);
                } else {
                    skipButton.setVisibility(View.VISIBLE);
                    doneButton.setVisibility(View.GONE);
                    pageIndicatorView.setVisibility(View.VISIBLE);
                }
                // Position 0 reports nothing; with three pages position 2 is both the last page
                // and the SWIPE_2 event.
                if (position == 1) {
                    GalveTroApplication.getAnalyticsClient().report(EventName.Tutorial.SWIPE_1);
                } else if (position == 2) {
                    GalveTroApplication.getAnalyticsClient().report(EventName.Tutorial.SWIPE_2);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound views, which the delayed runnables check before touching them.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        //reveal the navigation bar and skip button after a short delay
        viewPager.postDelayed(() -> {
            // The runnable can run after onDestroy has unbound the views, so a null field means
            // the screen is gone and nothing is shown.
            if (navigationBar != null) {
                navigationBar.setVisibility(View.VISIBLE);
                // On the last page done has taken the place of skip.
                skipButton.setVisibility(
                        viewPager.getCurrentItem() == Tutorial.pages.length - 1 ? View.GONE : View.VISIBLE);
            }
        }, 1200);
    }

    @Override
    protected final void injectComponent() {
        GalveTroApplication.getAppComponent().inject(this);
    }

    @Override
    protected final ApiErrorsHandler getErrorsHandler() {
        return apiErrorsHandler;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // After unbind the pager field is null, and then no page is saved.
        if (viewPager != null) {
            outState.putInt("selected_page", viewPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (viewPager != null) {
            // The key exists only if onSaveInstanceState stored it, so a bundle without it leaves
            // the pager on its default page.
            if (savedInstanceState.containsKey("selected_page")) {
                viewPager.setCurrentItem(savedInstanceState.getInt("selected_page", 0));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not step to the previous page; it ends the tutorial the same way skip and done
        // do.
        completeTutorial();
    }

    @OnClick(R.id.tutorial_btn_skip)
    void onSkipClicked() {
        // Skipping from the first page reports screen 1; skipping from any later page reports
        // screen 2.
        GalveTroApplication.getAnalyticsClient().report(viewPager.getCurrentItem() == 0 ? "onboard_tap_skip_screen_1" : "onboard_tap_skip_screen_2");
        completeTutorial();
    }

    @OnClick(R.id.tutorial_btn_done)
    void onDoneClicked() {
        GalveTroApplication.getAnalyticsClient().report(EventName.Tutorial.GET_STARTED);
        completeTutorial();
    }

    private void completeTutorial() {
        // Storing false marks the tutorial as seen; apply writes the change without blocking the
        // UI thread.
        sharedPreferences.edit().putBoolean("showtutorial", false).apply();
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

}
