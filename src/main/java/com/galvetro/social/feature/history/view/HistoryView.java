/*
 * Lists history posts in a PagingRecyclerView. A single GroupAdapter stacks four sections in this
 * order: the date selector header, the status header, the posts and the footer.
 * HistoryDatePresenter drives the view through HistoryDateView callbacks for loading state, footer
 * status, adding or clearing posts and opening links. The view sends scrolling near the end, link
 * clicks and footer taps back to it. The presenter is attached and detached along with the window,
 * and the posts list is shared with HistoryPostAdapter, so each change to it is followed by an
 * adapter notification.
 */
package com.galvetro.social.feature.history.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.control.PagingRecyclerView;
import com.galvetro.social.control.StatusView;
import com.galvetro.social.control.adapter.GroupAdapter;
import com.galvetro.social.control.adapter.StaticAdapter;
import com.galvetro.social.control.customtabs.CustomTabsActivityHelper;
import com.galvetro.social.control.customtabs.DefaultBrowserFallback;
import com.galvetro.social.feature.dashboard.view.DashboardFragment;
import com.galvetro.social.feature.history.model.HistoryPost;
import com.galvetro.social.feature.history.presenter.HistoryDatePresenter;
import com.galvetro.social.feature.posts.view.NewPostActivity;
import com.galvetro.social.feature.social.view.DateSelectorView;
import com.galvetro.social.util.TimeFormatter;
import com.galvetro.social.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryView extends FrameLayout implements HistoryDateView {

    /**
     * Package-private because HistorySelectorFragment reads it to load and retry history.
     */
    HistoryDatePresenter presenter;
    TimeFormatter timeFormatter;

    @BindView(R.id.content_recycler)
    PagingRecyclerView contentRecycler;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private DateSelectorView dateSelectorView;
    private StatusView statusView;
    private HistoryFooterViewHolder footerViewHolder;
    private HistoryPostAdapter postAdapter;
    private StaticAdapter staticAdapter;
    /**
     * The same list instance is handed to HistoryPostAdapter and only changed in place, so the
     * adapter sees every addition and clear.
     */
    private List<HistoryPost> posts = new ArrayList<>();

    public HistoryView(Context context) {
        this(context, null);
    }

    public HistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryView(
        Context context,
        AttributeSet attrs,
        int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_history, this);
        ButterKnife.bind(this);

        // Pull-to-refresh is turned off; the layout is only used as a refresh spinner through
        // setRefreshing.
        swipeRefreshLayout.setEnabled(false);

        // Inflated with contentRecycler as the parent for layout parameters but not attached,
        // because GroupAdapter places it as the first section.
        dateSelectorView = (DateSelectorView) LayoutInflater.from(getContext())
            .inflate(R.layout.view_date_selector_header, contentRecycler, false);

        statusView = (StatusView) LayoutInflater.from(getContext())
            .inflate(R.layout.view_status_header, contentRecycler, false);

        // Must come before the adapter is built, because timeFormatter is passed by value and
        // would still be null otherwise.
        GalveTroApplication.getAppComponent().inject(this);

        footerViewHolder = new HistoryFooterViewHolder(contentRecycler);

        postAdapter = new HistoryPostAdapter(
            getContext(), posts,
            timeFormatter, link -> presenter.onPostLinkClicked(link)
        );

        // Kept in a field so the status header section can be shown and hidden; the header and
        // footer adapters stay visible at all times.
        staticAdapter = new StaticAdapter(statusView);

        GroupAdapter adapter = new GroupAdapter.Builder()
            .addAdapter(new StaticAdapter(dateSelectorView))
            .addAdapter(staticAdapter)
            .addAdapter(postAdapter)
            .addAdapter(new StaticAdapter(footerViewHolder.rootView))
            .build();

        contentRecycler.setAdapter(adapter);
        // The recycler reports how many items remain, and the presenter decides whether to fetch
        // another page.
        contentRecycler.setListener(remainingCount -> presenter.loadMoreIfNear(remainingCount));
        contentRecycler.setNestedScrollingEnabled(true);

        footerViewHolder.saySomething.setOnClickListener(v -> presenter.showNoContent());
    }

    public DateSelectorView getDateSelectorView() {
        return dateSelectorView;
    }

    /**
     * With posts on screen, the swipe spinner follows show. With no posts, show=true turns on the
     * status header spinner, and show=false stops the swipe spinner. A hide request first clears
     * the status spinner and hides its section. For example, with 0 posts and show=true the status
     * header loads, and with 5 posts it uses the swipe spinner.
     */
    @Override public void setLoadingViewVisibility(boolean show) {
        if (!show) {
            statusView.setLoading(false);
            staticAdapter.setVisible(false);
        }

        if (posts.size() > 0) {
            swipeRefreshLayout.setRefreshing(show);
        } else if (show) {
            staticAdapter.setVisible(true);
            statusView.setLoading(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The status section is visible exactly when show is true, and it then shows the no-history
     * message, using the noInternet flag to choose the status shown.
     */
    @Override public final void setFooterState(boolean show, boolean noInternet) {
        if (!show) {
            staticAdapter.setVisible(false);
        } else {
            staticAdapter.setVisible(true);
        }

        statusView.showStatus(show, noInternet, R.string.no_history);
    }

    /**
     * An empty list gets a full refresh; otherwise only the new range is announced. For example,
     * with 10 existing posts and 5 added, items 10 to 14 are inserted. The footer then offers the
     * compose action and shows the end marker only when hasMore is false.
     */
    @Override public final void addPosts(List<HistoryPost> posts, boolean hasMore) {
        boolean dataSetChanged = this.posts.size() == 0;
        this.posts.addAll(posts);
        if (dataSetChanged) {
            postAdapter.notifyDataSetChanged();
        } else {
            postAdapter.notifyItemRangeInserted(this.posts.size() - posts.size(), posts.size());
        }
        footerViewHolder.noProvidersView.setVisibility(View.GONE);
        footerViewHolder.saySomething.setVisibility(View.VISIBLE);
        footerViewHolder.noMoreData.setVisibility(hasMore ? View.GONE : View.VISIBLE);
    }

    /**
     * Puts the status header into loading with no message before emptying the list.
     */
    @Override public final void resetList() {
        statusView.setLoading(true);
        statusView.showStatus(false, false, R.string.no_history);
        clearPosts();
    }

    @Override public final void clearPosts() {
        posts.clear();
        postAdapter.notifyDataSetChanged();
    }

    /**
     * Tries any app that handles ACTION_VIEW first. If none exists, it opens a Custom Tab with the
     * primary toolbar colour and a share item, passing a DefaultBrowserFallback.
     */
    @Override public final void openUrl(String url) {
        try {
            ViewHelper.getActivity(this).startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))
            );
        } catch (ActivityNotFoundException exception) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ResourcesCompat.getColor(getResources(), R.color.primary, null)).addDefaultShareMenuItem().build();
            CustomTabsActivityHelper.openCustomTab(
                ViewHelper.getActivity(this),
                customTabsIntent,
                Uri.parse(url),
                new DefaultBrowserFallback()
            );
        }
    }

    @Override public final void showNoContent() {
        // Started from the hosting activity, so the result goes back to that activity.
        Intent i = new Intent(ViewHelper.getActivity(this), NewPostActivity.class);
        // Request code for the new post screen
        ViewHelper.getActivity(this).startActivityForResult(i, DashboardFragment.POST_REQUEST_CODE);
    }

    /**
     * Footer state opposite to addPosts: only the no-providers view is shown.
     */
    @Override public final void showNoProviders() {
        footerViewHolder.noProvidersView.setVisibility(View.VISIBLE);
        footerViewHolder.saySomething.setVisibility(View.GONE);
        footerViewHolder.noMoreData.setVisibility(View.GONE);
    }

    /**
     * Attachment follows the window, so the presenter only calls back while this view is on
     * screen.
     */
    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attach(this);
    }

    @Override protected void onDetachedFromWindow() {
        presenter.detach();
        super.onDetachedFromWindow();
    }
}
