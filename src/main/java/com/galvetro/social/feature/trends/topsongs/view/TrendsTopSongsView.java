package com.galvetro.social.feature.trends.topsongs.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.feature.trends.model.TopSong;
import com.galvetro.social.feature.trends.topsongs.presenter.TopSongsPresenter;
import com.galvetro.social.feature.trends.view.TopListLayout;

import javax.inject.Inject;

/**
 * The paged top songs of the sale type and range its owner loads through the presenter; the
 * presenter follows the view on and off the window.
 */
public class TrendsTopSongsView extends TopListLayout<TopSong> {
    @Inject TopSongsPresenter presenter;

    public TrendsTopSongsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must come before setUp. presenter::onListScrolled reads presenter right away
        // and throws if it is still null.
        GalveTroApplication.getAppComponent().inject(this);
        setUp(TopSongsFragment::bindSong, presenter::onListScrolled);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached after super and detached before it, so the presenter only holds this view while
        // it is on the window.
        presenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.detach();
        super.onDetachedFromWindow();
    }
}
