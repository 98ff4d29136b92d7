/*
 * Custom Toolbar that inflates its own content, gets its presenter by injection and attaches or
 * detaches that presenter with the window. It shows the artist title with a circular avatar, or
 * swaps to an error panel with one of two messages. dataView and errorView are always toggled as a
 * pair, so only one of them is visible. In edit mode it skips injection and presenter calls, so
 * the layout editor can draw it without the application component.
 */
package com.galvetro.social.feature.account.view;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.control.CircleTransform;
import com.galvetro.social.feature.account.presenter.AccountToolbarPresenter;

import javax.inject.Inject;

public class AccountToolbar extends Toolbar implements AccountToolbarView {
    @Inject AccountToolbarPresenter presenter;

    @BindView(R.id.page_image) ImageView pageImage;
    @BindView(R.id.page_title) TextView pageTitle;
    @BindView(R.id.account_toolbar_data_view) View dataView;
    @BindView(R.id.account_toolbar_error_view) View errorView;
    @BindView(R.id.page_action) View actionView;
    @BindView(R.id.account_toolbar_error_text_view) TextView errorTextView;

    /**
     * The shorter constructors chain down to the three-argument one, with null attrs and a style
     * of 0.
     */
    public AccountToolbar(Context context) {
        this(context, null);
    }

    public AccountToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root adds the layout as children before ButterKnife.bind searches
        // them.
        inflate(context, R.layout.toolbar_main, this);

        final int startPadding = 0;
        final int endPadding = 0;
        // Zero insets remove the Toolbar's default start and end spacing, including the gap beside
        // a navigation icon, so the inflated content spans the full width.
        setContentInsetsAbsolute(startPadding, endPadding);
        setContentInsetStartWithNavigation(0);

        setClipChildren(false);

        ButterKnife.bind(this);

        // Injection has to happen here, before onAttachedToWindow first uses the presenter.
        if (!isInEditMode())
            GalveTroApplication.getAppComponent().inject(this);
    }

    @Override
    public void setTitle(final String title) {
        pageTitle.setText(title);
    }

    @Override
    public void setAvatarUrl(final String url) {
        // Picasso loads the image asynchronously, resizes it to a square of the dimension
        // resource, applies CircleTransform and passes no callback.
        Picasso.with(getContext())
                .load(url)
                .resizeDimen(R.dimen.artist_toolbar_icon_size, R.dimen.artist_toolbar_icon_size)
                .transform(new CircleTransform())
                .into(pageImage, null);
    }

    @Override
    public final void showNoArtistsError() {
        dataView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        errorTextView.setText(R.string.account_error_no_artists);
    }

    @Override
    public final void showArtistData() {
        dataView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
    }

    @Override
    public final void showNoNetworksError() {
        dataView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        errorTextView.setText(R.string.account_error_no_networks);
    }

    public ImageView getPageImage() {
        return pageImage;
    }

    @Override
    protected void onAttachedToWindow() {
        // The presenter attaches after super, and its onAttached immediately renders the default
        // artist into this view.
        super.onAttachedToWindow();

        if (!isInEditMode())
            presenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached before super runs, while the view is still attached.
        if (!isInEditMode())
            presenter.detach();

        super.onDetachedFromWindow();
    }

    public View getPageActionView() {
        return actionView;
    }
}
