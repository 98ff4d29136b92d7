/*
 * Plugs top releases into the shared top-list screen with the releases presenter, its title string
 * and a two-line row for each release.
 */
package com.galvetro.social.feature.trends.topreleases.view;

import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.R;
import com.galvetro.social.feature.trends.model.TopRelease;
import com.galvetro.social.feature.trends.presenter.TopListPresenter;
import com.galvetro.social.feature.trends.topreleases.presenter.TopReleasesPresenter;
import com.galvetro.social.feature.trends.view.TopListAdapter;
import com.galvetro.social.feature.trends.view.TopListFragment;
import com.galvetro.social.util.NumberFormatter;

import javax.inject.Inject;

/**
 * The top releases of a sale type and date range, paged.
 */
public class TopReleasesFragment extends TopListFragment<TopRelease> {
    @Inject TopReleasesPresenter presenter;

    public static TopReleasesFragment newInstance(String saleType, String startDate, String endDate) {
        return withArguments(new TopReleasesFragment(), saleType, startDate, endDate);
    }

    @Override
    protected TopListPresenter<TopRelease> injectPresenter() {
        // The app component must fill presenter before it is returned, or the base class would get
        // null.
        GalveTroApplication.getAppComponent().inject(this);
        return presenter;
    }

    @Override
    protected int titleRes() {
        return R.string.trends_top_releases;
    }

    /**
     * The quantity is of album sales; the songs of the release sold apart show in the subtitle.
     */
    @Override
    protected void bindRow(TopListAdapter.ViewHolder holder, TopRelease release) {
        // The subtitle resource takes artist, release type and formatted song count as its three
        // arguments in that order, so reordering them here means changing the string too;
        // getString needs the fragment attached to a context.
        holder.set(release.getRank(), release.getAlbumTitle(),
            getString(R.string.top_release_subtitle, release.getArtist(), release.getReleaseType(),
                NumberFormatter.formatCount(release.getSongQuantity())),
            release.getAlbumQuantity());
    }
}
