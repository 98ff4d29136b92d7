/*
 * Plugs top songs into the shared top-list screen with the songs presenter, its title and a row
 * binding that is kept static, so it needs no fragment instance.
 */
package com.galvetro.social.feature.trends.topsongs.view;

import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.R;
import com.galvetro.social.feature.trends.model.TopSong;
import com.galvetro.social.feature.trends.presenter.TopListPresenter;
import com.galvetro.social.feature.trends.topsongs.presenter.TopSongsPresenter;
import com.galvetro.social.feature.trends.view.TopListAdapter;
import com.galvetro.social.feature.trends.view.TopListFragment;

import javax.inject.Inject;

/**
 * The top songs of a sale type and date range, paged.
 */
public class TopSongsFragment extends TopListFragment<TopSong> {
    @Inject TopSongsPresenter presenter;

    public static TopSongsFragment newInstance(String saleType, String startDate, String endDate) {
        return withArguments(new TopSongsFragment(), saleType, startDate, endDate);
    }

    @Override
    protected TopListPresenter<TopSong> injectPresenter() {
        // presenter is null until this inject call fills it, so the order here matters.
        GalveTroApplication.getAppComponent().inject(this);
        return presenter;
    }

    @Override
    protected int titleRes() {
        return R.string.trends_top_songs;
    }

    @Override
    protected void bindRow(TopListAdapter.ViewHolder holder, TopSong song) {
        bindSong(holder, song);
    }

    /**
     * A song row, also used by TrendsTopSongsView.
     */
    static void bindSong(TopListAdapter.ViewHolder holder, TopSong song) {
        // The subtitle joins artist and release title with a spaced hyphen, e.g. artist A and
        // release B give "A - B"; concatenation turns a null part into the text null, so this line
        // is never hidden.
        holder.set(song.getRank(), song.getSongTitle(),
            song.getArtist() + " - " + song.getReleaseTitle(), song.getQuantity());
    }
}
