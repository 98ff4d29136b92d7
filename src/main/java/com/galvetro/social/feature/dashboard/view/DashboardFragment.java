/*
 * Drives the dashboard screen: a stats header, a paged list of history posts and a footer, all
 * shown in one RecyclerView, with this fragment acting as the view for a presenter. Views are
 * bound in onCreateView. The presenter and formatter are injected in onActivityCreated, which then
 * builds the adapters, attaches the presenter and starts it. The presenter calls back into the
 * view methods here to switch between the loading, empty and content states, append posts, fill in
 * stats and open other screens. onDestroyView detaches the presenter before clearing the bindings.
 */
package com.galvetro.social.feature.dashboard.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galvetro.social.NavigationManager;
import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.control.adapter.HeaderAdapter;
import com.galvetro.social.control.customtabs.CustomTabsActivityHelper;
import com.galvetro.social.control.customtabs.DefaultBrowserFallback;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.account.view.AccountToolbar;
import com.galvetro.social.feature.dashboard.presenter.DashboardPresenter;
import com.galvetro.social.feature.history.model.HistoryPost;
import com.galvetro.social.feature.history.view.HistoryPostAdapter;
import com.galvetro.social.feature.posts.view.NewPostActivity;
import com.galvetro.social.feature.settings.view.ConnectSocialActivity;
import com.galvetro.social.feature.social.view.SocialFragment;
import com.galvetro.social.feature.stats.model.DailyStats;
import com.galvetro.social.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DashboardFragment extends Fragment implements DashboardView {

  /**
   * POST_REQUEST_CODE is passed to the host activity's startActivityForResult, so the host
   * activity receives that result; SOCIAL_REQUEST_CODE is started from this fragment, so this
   * fragment receives that one.
   */
  public static final int POST_REQUEST_CODE = 101;
  public static final int SOCIAL_REQUEST_CODE = 105;

  @Inject DashboardPresenter presenter;

  @BindView(R.id.content_recycler) RecyclerView contentRecycler;
  @BindView(R.id.status) View loadingView;
  @BindView(R.id.empty_layout) View emptyView;
  @BindView(R.id.no_data_title) TextView noDataTitle;
  @BindView(R.id.no_data_desc) TextView noDataDesc;
  @BindView(R.id.ptr_layout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.toolbar) AccountToolbar accountToolbar;
  @BindView(R.id.dashboard_post_header_text) View postHeaderTextView;
  @BindView(R.id.dashboard_post_header) View postHeaderView;
  @BindView(R.id.app_bar) AppBarLayout appBarLayout;

  private Unbinder unbinder;
  private HeaderViewHolder headerViewHolder;
  private FooterViewHolder footerViewHolder;
  /**
   * The one list shared with postAdapter; showPosts appends to it and clearPosts empties it, and
   * each then notifies the adapter.
   */
  private List<HistoryPost> posts = new ArrayList<>();
  private HistoryPostAdapter postAdapter;
  @Inject TimeFormatter timeFormatter;
  /**
   * The last remaining count sent to the presenter. It starts at 0, so a first scroll that leaves
   * 0 items below the visible ones sends nothing.
   */
  int previousRemaining;
  // Tells the presenter how many items are left below the visible ones whenever that count changes
  private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
      int visibleItemCount = mLayoutManager.getChildCount();
      int totalItemCount = mLayoutManager.getItemCount();

      // Example: 30 items, first visible at 10, 8 on screen gives 30 - (10 + 8) = 12 items still
      // below.
      final int remainingLeft = totalItemCount - (firstVisibleItem + visibleItemCount);

      // Scroll callbacks arrive for every small movement; skipping an unchanged count keeps the
      // presenter from receiving the same number over and over.
      if (remainingLeft == previousRemaining) {
        return;
      }

      previousRemaining = remainingLeft;

      presenter.loadMorePosts(remainingLeft);
    }
  };

  public static Fragment newInstance() {
    final DashboardFragment fragment = new DashboardFragment();
    final Bundle arguments = new Bundle();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
    unbinder = ButterKnife.bind(this, view);
    contentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    // The pull gesture is disabled, but showLoading still switches the refresh indicator on and
    // off through this layout.
    swipeRefreshLayout.setEnabled(false);

    // verticalOffset is 0 when the bar is fully expanded and grows more negative as it collapses,
    // so an offset of -40 moves the header text and page image down by 40 pixels, cancelling the
    // bar's upward movement.
    appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
      postHeaderTextView.setTranslationY(-verticalOffset);
      accountToolbar.getPageImage().setTranslationY(-verticalOffset);
    });

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // presenter and timeFormatter stay null until this call, so none of the code below may run
    // before it.
    GalveTroApplication.getAppComponent().inject(this);

    // The adapter reads the same posts list this fragment changes, and link taps inside a post are
    // routed to the presenter.
    postAdapter = new HistoryPostAdapter(getContext(), posts, timeFormatter, link -> presenter.openLink(link));

    headerViewHolder = new HeaderViewHolder(contentRecycler);
    footerViewHolder = new FooterViewHolder(contentRecycler);

    // Row order follows the builder calls: the header row first, then every post, then the footer
    // row.
    HeaderAdapter adapter = new HeaderAdapter.Builder()
            .addHeader(headerViewHolder.root)
            .appendAdapter(postAdapter)
            .addFooter(footerViewHolder.root)
            .buildHeaderAdapter();
    contentRecycler.setAdapter(adapter);

    contentRecycler.addOnScrollListener(scrollListener);

    // The presenter is attached before start is called, and the listeners below are wired only
    // after it is running.
    presenter.attach(this);
    presenter.start();

    headerViewHolder.statsPlays.setOnEmptyProviderClickListener(type -> presenter.onConnectTapped(type));
    footerViewHolder.saySomething.setOnClickListener(v -> presenter.onPostTapped(false));
    footerViewHolder.seeMore.setOnClickListener(v -> presenter.onMoreHistoryTapped());
  }

  @OnClick(R.id.dashboard_post_header)
  void newPostClicked() {
    presenter.onPostTapped(true);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // The framework can call this before onActivityCreated has injected the presenter; visibility
    // changes that arrive before then are not forwarded.
    if (presenter != null) {
      presenter.onFragmentVisibilityChanged(isVisibleToUser);
    }
  }

  @Override
  public void onDestroyView() {
    // Detaching first means the presenter is no longer attached when unbind sets the bound view
    // fields to null.
    presenter.detach();
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public final void showLoading(boolean refreshing) {
    swipeRefreshLayout.setRefreshing(refreshing);
    if (!refreshing) {
      loadingView.setVisibility(View.GONE);
      swipeRefreshLayout.setVisibility(View.VISIBLE);
      contentRecycler.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void showEmptyState(boolean show, boolean noInternet) {
    // The texts change only when showing. The description is visible only in the no-internet case,
    // and the no-history case keeps whatever description text was set earlier.
    if (show) {
      noDataDesc.setVisibility(noInternet ? View.VISIBLE : View.GONE);
      if (noInternet) {
        noDataTitle.setText(getString(R.string.no_internet_1));
        noDataDesc.setText(getString(R.string.no_internet_2));
      } else {
        noDataTitle.setText(getString(R.string.no_history));
      }
    }

    emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    contentRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
  }

  @Override
  public final void showPosts(List<HistoryPost> historyPosts, boolean showMoreAvailable) {
    // When the list was empty the whole adapter is refreshed; otherwise only the new range is
    // announced. Example: 20 posts held plus 10 arriving gives notifyItemRangeInserted(20, 10),
    // positions counted within postAdapter.
    boolean firstBatch = posts.size() == 0;
    posts.addAll(historyPosts);
    if (firstBatch) {
      postAdapter.notifyDataSetChanged();
    } else {
      postAdapter.notifyItemRangeInserted(posts.size() - historyPosts.size(), historyPosts.size());
    }
    // The footer gets whether no further page is available and whether there are any posts at all.
    footerViewHolder.showHistoryPosts(!showMoreAvailable, posts.isEmpty());
  }

  @Override public final void showReloading() {
    loadingView.setVisibility(View.VISIBLE);
    contentRecycler.setVisibility(View.GONE);
    swipeRefreshLayout.setVisibility(View.GONE);
    // Emptying the list here makes the next showPosts call count as a first batch and refresh the
    // whole adapter.
    clearPosts();
  }

  @Override
  public final void clearPosts() {
    posts.clear();
    postAdapter.notifyDataSetChanged();
  }

  @Override
  public final void openLink(String link) {
    // A plain ACTION_VIEW intent is tried first. Only if no activity can handle it does the code
    // open a Custom Tab in the primary color, and the helper receives DefaultBrowserFallback to
    // use if tabs are unavailable.
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
      startActivity(intent);
    } catch (ActivityNotFoundException ignore) {
      final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
              .setToolbarColor(ResourcesCompat.getColor(getResources(), R.color.primary, null))
              .addDefaultShareMenuItem()
              .build();

      CustomTabsActivityHelper.openCustomTab(getActivity(), customTabsIntent, Uri.parse(link),
              new DefaultBrowserFallback());
    }
  }

  @Override
  public final void showStats(DailyStats stats, Artist artist) {
    headerViewHolder.showStats(stats, artist);
  }

  @Override
  public final void openNewPost() {
    final Intent intent = new Intent(getActivity(), NewPostActivity.class);
    // Started on the activity, so its onActivityResult receives POST_REQUEST_CODE, not this
    // fragment.
    getActivity().startActivityForResult(intent, POST_REQUEST_CODE);
  }

  @Override
  public final void openHistory() {
    // Does nothing when the host activity does not implement NavigationManager.
    if (getActivity() instanceof NavigationManager) {
      ((NavigationManager) getActivity()).selectTab(SocialFragment.SocialTab.ACTIVITY);
    }
  }

  @Override
  public final void openConnectSocial(SocialNetworkType socialNetworkType, String pageId) {
    final Intent intent = new Intent(getActivity(), ConnectSocialActivity.class);
    // The network type is passed as its int form under "social_type", next to "page_id".
    intent.putExtra("social_type", socialNetworkType.toInt());
    intent.putExtra("page_id", pageId);
    startActivityForResult(intent, SOCIAL_REQUEST_CODE);
  }

  @Override
  public final void showNoNetworks() {
    // With no networks connected, the plays section is still shown, and the header and footer are
    // both switched to their empty states.
    setPlaysVisible(true);
    headerViewHolder.showEmptyState();
    footerViewHolder.showEmptyState();
  }

  @Override
  public final void setHeaderVisible(boolean show) {
    postHeaderView.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void showAccounts() {
    // Like openHistory, this is a no-op unless the host implements NavigationManager.
    if (getActivity() instanceof NavigationManager) {
      ((NavigationManager) getActivity()).showAccountStack();
    }
  }

  @Override
  public final void setPlaysVisible(boolean visible) {
    headerViewHolder.setPlaysVisible(visible);
  }
}
