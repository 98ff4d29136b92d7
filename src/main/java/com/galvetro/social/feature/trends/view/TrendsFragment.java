/*
 * Shows the account's trends as a tabbed pager with one page per SaleType value. Each page is a
 * TrendsSelectorFragment built from that value's name, and each tab title comes from the adapter.
 * The back button pops the account stack when the host activity supports it. onDestroyView clears
 * the bindings.
 */
package com.galvetro.social.feature.trends.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvetro.social.NavigationManager;
import com.galvetro.social.R;
import com.galvetro.social.feature.trends.model.SaleType;

/**
 * Trends of the account: a page for each sale type (streams, then downloads), each one a date
 * range selector over that sale type's trends.
 */
public class TrendsFragment extends Fragment {

    @BindView(R.id.viewpager) ViewPager pager;

    @BindView(R.id.indicator) TabLayout indicator;

    private Unbinder unbinder;

    public static TrendsFragment newInstance() {
        return new TrendsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trends, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Using the child fragment manager makes the pages belong to this fragment, so they are
        // kept and removed along with it.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position indexes SaleType.values(), so the page order follows the order in
                // which the enum declares its values. The adapter calls this only for a page it
                // has not already added.
                return TrendsSelectorFragment.newInstance(SaleType.values()[position].getName());
            }

            @Override
            public int getCount() {
                // The page count always matches the number of SaleType values, so every index
                // passed to getItem and getPageTitle is in range.
                return SaleType.values().length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Every value other than STREAMS is labelled as downloads.
                return getString(SaleType.values()[position] == SaleType.STREAMS
                    ? R.string.trends_streams : R.string.trends_downloads);
            }
        });
        // This runs after setAdapter, so the tabs are built from the adapter's pages and titles.
        indicator.setupWithViewPager(pager);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets pager and indicator back to null, so they must not be used after this.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.back_button)
    void onBackClicked() {
        // instanceof is false for a null activity, so a tap after the fragment is detached does
        // nothing.
        if (getActivity() instanceof NavigationManager) {
            ((NavigationManager) getActivity()).popAccountStack();
        }
    }
}
