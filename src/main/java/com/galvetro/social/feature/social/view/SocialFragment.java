/*
 * Shows a stats page and a history page in a ViewPager with a TabLayout, and adds a toolbar action
 * that copies a report link for the visible page's date range. onCreate reads the starting tab and
 * builds both pages. onCreateView binds views, injects dependencies, sets up the adapter and then
 * wires the share action and analytics. The adapter and the share action both read the
 * statsFragment and historyFragment fields, and visibility hints are forwarded to those same
 * pages.
 */
package com.galvetro.social.feature.social.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.feature.account.view.AccountToolbar;
import com.galvetro.social.feature.history.view.HistorySelectorFragment;
import com.galvetro.social.feature.posts.model.FileDownloader;
import com.galvetro.social.feature.posts.model.GrantFilePermissions;
import com.galvetro.social.feature.social.model.ShareRepository;
import com.galvetro.social.feature.stats.view.StatsSelectorFragment;
import com.galvetro.social.util.ExecutionSchedulers;

import java.util.Locale;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Pager for the {@link SocialTab} pages with stats and history content.
 */
public class SocialFragment extends Fragment {

    @Inject
    ExecutionSchedulers executionSchedulers;

    @Inject FileDownloader fileDownloader;

    @Inject ShareRepository shareRepository;

    @Inject
    GrantFilePermissions grantFilePermissions;

    /**
     * Tab positions
     */
    public enum SocialTab {
        /**
         * position is the pager index. getItem, getPageTitle and the share action separately
         * hard-code 0 for stats and anything else for history, so these values must stay in step
         * with them.
         */
        STATS(R.string.title_stats, 0),
        ACTIVITY(R.string.title_history, 1);

        final int titleResId;
        public final int position;

        SocialTab(int titleResId, int position) {
            this.titleResId = titleResId;
            this.position = position;
        }
    }

    /**
     * Created in onCreate. The adapter may swap them for the pages the pager actually shows.
     */
    StatsSelectorFragment statsFragment;
    HistorySelectorFragment historyFragment;

    @BindView(R.id.viewpager)
    public ViewPager pager;

    @BindView(R.id.indicator)
    TabLayout indicator;

    @BindView(R.id.toolbar)
    AccountToolbar toolbar;

    private ViewPagerAdapter pagerAdapter;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Unbinder unbinder;
    /**
     * Pager index to open on, taken from the arguments.
     */
    private int tabIndex;

    public static SocialFragment newInstance(SocialTab startTab) {
        Bundle args = new Bundle();
        // Stores position rather than the ordinal, and onCreate reads it back under the same key.
        args.putInt("arg_social_tab", startTab.position);
        SocialFragment fragment = new SocialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SocialFragment() {
        setRetainInstance(false);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be built through newInstance. With the plain constructor
        // getArguments() is null and this throws.
        tabIndex = getArguments().getInt("arg_social_tab");
        statsFragment = StatsSelectorFragment.newInstance();
        historyFragment = HistorySelectorFragment.newInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_pager, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection happens here, not in onCreate, so shareRepository stays null until the first
        // view is created.
        GalveTroApplication.getAppComponent().inject(this);

        // The child fragment manager makes the two pages nested children of this fragment.
        pagerAdapter = new ViewPagerAdapter(this, getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        indicator.setupWithViewPager(pager);
        // Passing false skips the scroll animation. Because this runs before the page-change
        // listener is added, the starting tab is not reported to analytics.
        pager.setCurrentItem(tabIndex, false);

        toolbar.getPageActionView().setOnClickListener(actionView -> {
            GalveTroApplication.getAnalyticsClient().report(EventName.Stats.SHARE);
            // Shares the dates of the page currently shown. For example, with the pager on index 1
            // the history page's start and end dates are used.
            if (pager.getCurrentItem() == 0)
                copyReportLink(statsFragment.startDate, statsFragment.endDate);
            else copyReportLink(historyFragment.startDate, historyFragment.endDate);
        });
        toolbar.getPageActionView().setVisibility(View.VISIBLE);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                super.onPageSelected(position);
                GalveTroApplication.getAnalyticsClient().report(position == 0 ?
                        EventName.Stats.STATS : EventName.Stats.ACTIVITY);
            }
        });

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // pass the visibility on to the nested pages
        statsFragment.setUserVisibleHint(isVisibleToUser);
        historyFragment.setUserVisibleHint(isVisibleToUser);
    }

    @Override public void onDestroyView() {
        // clear(), unlike unsubscribe(), leaves the CompositeSubscription reusable if the view is
        // created again.
        subscriptions.clear();
        unbinder.unbind();
        super.onDestroyView();
    }

    public final void copyReportLink(String startDate, String endDate) {
        // Locale.ROOT keeps the format independent of the device locale. The result has the form
        // <site>/social_media_report/<artistUuid>?from=<startDate>&to=<endDate>, and the dates are
        // inserted as given, without URL encoding.
        String link = String.format(Locale.ROOT, "%s/social_media_report/%s?from=%s&to=%s",
                shareRepository.apiSettings.getGalveTroSocialSiteUrl(),
                shareRepository.artistRepository.getDefaultArtistUuid(), startDate, endDate);
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(
                Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Social statistics report", link);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), R.string.social_report_copied, Toast.LENGTH_LONG).show();
    }

    /**
     * Static nested class, so it holds the outer fragment only through the explicit field.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        final SocialFragment fragment;

        public ViewPagerAdapter(SocialFragment fragment, FragmentManager fm) {
            super(fm);
            this.fragment = fragment;
        }

        @Override public final Fragment getItem(int position) {
            // Any position other than 0 yields the history page.
            return position == 0 ? fragment.statsFragment : fragment.historyFragment;
        }

        /**
         * After a recreate the pager shows the pages it restored, not the ones made in onCreate, so
         * the fields that the share action and the visibility hint read follow the shown pages.
         */
        @Override public final Object instantiateItem(ViewGroup container, int position) {
            Fragment page = (Fragment) super.instantiateItem(container, position);
            if (position == 0) fragment.statsFragment = (StatsSelectorFragment) page;
            else fragment.historyFragment = (HistorySelectorFragment) page;
            return page;
        }

        @Override public final int getCount() {
            // Fixed at two pages, matching the two SocialTab entries.
            return 2;
        }

        @Override public final CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return fragment.getString(SocialTab.STATS.titleResId);
                case 1:
                    return fragment.getString(SocialTab.ACTIVITY.titleResId);
            }
            // Positions outside 0 and 1 get no title.
            return null;
        }
    }
}
