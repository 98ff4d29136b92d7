/*
 * Shows scheduled posts in a pull-to-refresh list and carries out the display commands of a
 * presenter. After onCreateView binds the views, onActivityCreated injects the dependencies,
 * builds the list adapters and attaches itself to the presenter. From then on the presenter drives
 * loading, empty-state, footer, dialog and navigation calls through the view interface. User
 * actions (pull to refresh, post taps, the delete menu entry, the empty-state button and tip) go
 * straight to the presenter. A merged adapter puts the posts above one footer view that holds the
 * empty and offline messages, and onDestroyView detaches the presenter before clearing the bound
 * views.
 */
package com.galvetro.social.feature.posts.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.commonsware.cwac.merge.MergeAdapter;
import com.galvetro.social.R;
import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.control.customtabs.CustomTabsActivityHelper;
import com.galvetro.social.control.customtabs.DefaultBrowserFallback;
import com.galvetro.social.feature.dashboard.view.DashboardFragment;
import com.galvetro.social.feature.posts.model.GrantFilePermissions;
import com.galvetro.social.feature.posts.model.ScheduledPost;
import com.galvetro.social.feature.posts.presenter.PostsPresenter;
import com.galvetro.social.util.DialogUtils;
import com.galvetro.social.util.TimeFormatter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PostsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, PostsView {

    @BindView(R.id.status)
    View loadingView;
    @BindView(R.id.posts_list_view)
    ListView postsListView;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.main_fragment_view)
    View parentView;

    /**
     * These three fields are filled by the application component in onActivityCreated, so they are
     * null before that call.
     */
    @Inject
    TimeFormatter timeFormatter;
    @Inject
    PostsPresenter presenter;
    @Inject
    GrantFilePermissions permissions;

    /**
     * Both adapters are replaced with new instances each time setupList runs.
     */
    private PostsAdapter adapter;
    private MergeAdapter mergeAdapter;
    /**
     * These footer views are looked up by hand in onCreateView, not bound, so unbind does not set
     * them to null.
     */
    private View errorLayout;
    private ImageView errorImage;
    private TextView noDataTitle, noDataDesc, noDataTip;
    private View noDataButton, footerView;
    private Unbinder unbinder;
    /**
     * Non-null only between showProgress and hideProgress, so hideProgress can dismiss the dialog
     * it opened.
     */
    private ProgressDialog progressDialog;

    public static PostsFragment newInstance() {

        PostsFragment fragment = new PostsFragment();
        // The arguments bundle stays empty; the fragment reads no parameters.
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_posts, container, false);
        // Fills the four bound view fields; the returned Unbinder is kept so onDestroyView can set
        // them back to null.
        unbinder = ButterKnife.bind(this, rootView);

        // Inflated with the list as parent for its layout params but not attached; setupList adds
        // it as the last section of the merged adapter.
        footerView = inflater.inflate(R.layout.merge_posts_footer, postsListView, false);
        errorLayout = footerView.findViewById(R.id.error_layout);
        noDataTitle = (TextView) footerView.findViewById(R.id.no_data_title);
        noDataDesc = (TextView) footerView.findViewById(R.id.no_data_desc);
        noDataButton = footerView.findViewById(R.id.no_data_btn);
        noDataTip = (TextView) footerView.findViewById(R.id.no_data_tip);
        errorImage = (ImageView) footerView.findViewById(R.id.error_image);

        swipeRefreshLayout.setOnRefreshListener(this);
        noDataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNoDataButtonClicked();
            }
        });

        noDataTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onNoDataTipClicked();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection has to come first: setupList hands timeFormatter to the adapter and attachView
        // needs presenter to be set.
        GalveTroApplication.getAppComponent().inject(this);
        setupList();

        presenter.attachView(this);
    }

    @Override
    public void showEmptyState(final boolean visible, boolean offline) {

        Activity activity = getActivity();
        // getString below needs the fragment to be attached, so the call is ignored when there is
        // no activity.
        if (activity == null) {
            return;
        }

        // Example: visible=true, offline=true shows title and description and hides button, image
        // and tip; visible=true, offline=false shows title, button, image and tip and hides the
        // description. The button follows offline alone.
        noDataTitle.setVisibility((visible) ? View.VISIBLE : View.GONE);
        noDataDesc.setVisibility((visible && offline) ? View.VISIBLE : View.GONE);
        noDataButton.setVisibility((!offline) ? View.VISIBLE : View.GONE);
        errorImage.setVisibility((visible && !offline) ? View.VISIBLE : View.GONE);

        if (offline) {
            noDataTitle.setText(getString(R.string.no_internet_1));
            noDataDesc.setText(getString(R.string.no_internet_2));
        } else {
            // The description keeps its earlier text here, but it is hidden whenever offline is
            // false.
            noDataTitle.setText(getString(R.string.no_posts));
        }

        // The whole error container follows visible alone.
        errorLayout.setVisibility((visible) ? View.VISIBLE : View.GONE);
        noDataTip.setVisibility((visible && !offline) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPosts(final List<ScheduledPost> items) {
        // The list object passed in is kept as is, not copied, so removePost later edits this same
        // list.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setFooterVisible(final boolean visible) {
        // Shows or hides the footer section without rebuilding the merged adapter.
        mergeAdapter.setActive(footerView, visible);
    }

    @Override
    public void setLoading(final boolean show) {
        // The pull-to-refresh spinner is stopped on every call, whether show is true or false. The
        // null check is needed because unbind sets this field to null.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Exactly one of the loading view and the list is visible after this call.
        loadingView.setVisibility((show) ? View.VISIBLE : View.GONE);
        postsListView.setVisibility((show) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setupList() {
        // The old adapter is detached first, so each call rebuilds the list from scratch with no
        // posts.
        postsListView.setAdapter(null);
        mergeAdapter = new MergeAdapter();
        // Starts with no posts; they arrive through showPosts.
        adapter = new PostsAdapter(getActivity(), Collections.<ScheduledPost>emptyList(), timeFormatter);
        adapter.listener = new PostsAdapter.PostsListener() {
            @Override
            public void onPostActionClick(final View anchor, final ScheduledPost post) {
                // Each tap builds a new popup anchored to the tapped row's view. Only the delete
                // item is handled; any other item returns false so the menu system may process it.
                PopupMenu popup = new PopupMenu(getActivity(), anchor);
                SupportMenuInflater inflater = new SupportMenuInflater(getActivity());
                inflater.inflate(R.menu.post_popup, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.action_delete) {
                            presenter.deletePost(post);
                            return true;
                        }
                        return false;
                    }
                });
                popup.show();
            }

            @Override
            public void onPostClick() {
                presenter.onPostClicked();
            }
        };

        // The order sets the layout: the posts come first, then the footer as the last row.
        mergeAdapter.addAdapter(adapter);
        mergeAdapter.addView(footerView);
        postsListView.setAdapter(mergeAdapter);
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops the presenter from calling into the view before its bound fields
        // are set to null.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void openNewPost() {
        Intent i = new Intent(getActivity(), NewPostActivity.class);
        // The activity starts it, not the fragment, so the result comes back to the activity's
        // onActivityResult under DashboardFragment.POST_REQUEST_CODE.
        getActivity().startActivityForResult(i, DashboardFragment.POST_REQUEST_CODE);
    }

    @Override
    public void openUrl(String url) {
        // The toolbar uses the app's primary colour; Uri.parse does not check the url, so any
        // string is passed on to the helper.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ResourcesCompat.getColor(getResources(), R.color.primary, null))
                .addDefaultShareMenuItem()
                .build();

        CustomTabsActivityHelper.openCustomTab(
                getActivity(),
                customTabsIntent,
                Uri.parse(url),
                new DefaultBrowserFallback());
    }

    @Override
    public void showProgress() {
        progressDialog = DialogUtils.showProgressDialog(getActivity());
    }

    @Override
    public void hideProgress() {
        // The null check keeps this harmless when no dialog is open or it was already dismissed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showEditOnSiteDialog() {
        // The dialog can't be cancelled, so the OK button, which only dismisses it, is the only
        // way to close it.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.edit_post_on_site)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dismissDialog(dialogInterface);
                    }
                })
                .show();
    }

    private static void dismissDialog(final DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void showDeleteError() {
        Toast.makeText(getContext(), R.string.error_cant_delete_post, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removePost(final ScheduledPost post) {
        // Removal matches by ScheduledPost.equals; when the last post is removed, the presenter is
        // told through onPostsEmpty.
        adapter.items.remove(post);
        adapter.notifyDataSetChanged();
        if (adapter.items.size() == 0) {
            presenter.onPostsEmpty();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onActivityCreated has injected the presenter, so the call is
        // skipped while presenter is null.
        if (presenter != null) {
            presenter.setVisibleToUser(isVisibleToUser);
        }
    }
}
