/*
 * Hosts the balance screen: a paged transaction list beneath a header showing the balance passed
 * in through the fragment arguments. onCreateView binds views, joins a static header and the
 * BalanceAdapter into one GroupAdapter, and forwards scroll events to the presenter.
 * onActivityCreated injects dependencies, attaches the presenter, requests the last 30 days and
 * formats the balance in the default country's currency. As BalanceView it receives clear, add,
 * loading and status calls, keeping the shared transactions list and the adapter in step.
 */
package com.galvetro.social.feature.balance.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.galvetro.social.control.PagingRecyclerView;
import com.galvetro.social.control.StatusView;
import com.galvetro.social.control.adapter.GroupAdapter;
import com.galvetro.social.control.adapter.StaticAdapter;
import com.galvetro.social.feature.balance.model.Transaction;
import com.galvetro.social.feature.balance.presenter.BalancePresenter;
import com.galvetro.social.util.DateHelper;
import com.galvetro.social.util.countrydetector.CountryRepository;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BalanceFragment extends Fragment implements BalanceView {
    private static final String PARAM_CURRENT_BALANCE = "param_current_balance";

    /**
     * Storing the balance in the arguments means it is kept with the fragment; onCreate reads it
     * back.
     */
    public static BalanceFragment newInstance(float currentBalance) {
        BalanceFragment fragment = new BalanceFragment();
        Bundle args = new Bundle();
        args.putFloat(PARAM_CURRENT_BALANCE, currentBalance);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.status_view)
    StatusView statusView;

    @BindView(R.id.content_recycler)
    PagingRecyclerView contentRecycler;

    @BindView(R.id.balance_header_value)
    TextView balanceHeaderValue;

    /**
     * Owned here and handed to the adapter by reference, so each change must be followed by the
     * matching adapter notify call.
     */
    private List<Transaction> transactions = new ArrayList<>();
    private Unbinder unbinder;
    private BalanceAdapter adapter;

    private BalanceHeaderViewHolder headerViewHolder;

    @Inject
    BalancePresenter presenter;

    @Inject
    CountryRepository countryRepository;
    private float currentBalance;

    /**
     * Tracks whether the separate balance label is shown, so each animation runs only when that
     * state changes rather than on every callback. Starts false.
     */
    boolean headerVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentBalance = getArguments().getFloat(PARAM_CURRENT_BALANCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The swipe gesture is off; the layout only shows its refresh indicator while pages load
        // into a non-empty list.
        swipeRefreshLayout.setEnabled(false);

        // Inflated against the recycler so its layout params fit; its root becomes the first item
        // of the combined adapter.
        headerViewHolder = new BalanceHeaderViewHolder(contentRecycler);
        adapter = new BalanceAdapter(getContext(), transactions);
        // This local shadows the field: the field is the transaction adapter, and this one is the
        // combined header-plus-transactions adapter set on the list.
        GroupAdapter adapter = new GroupAdapter.Builder()
            .addAdapter(new StaticAdapter(headerViewHolder.headerView))
            .addAdapter(this.adapter)
            .build();

        contentRecycler.setAdapter(adapter);
        contentRecycler.setListener(remainingItemCount -> presenter.onListScrolled(remainingItemCount));
        contentRecycler.setFirstElementListener(position -> {
            // Position 0 hides the label, fading it out and moving it down 64 pixels; any later
            // position fades it back in.
            if (position == 0 && headerVisible) {
                headerVisible = false;

                balanceHeaderValue.animate()
                    .alpha(0)
                    .translationY(64)
                    .start();
            } else if (position > 0 && !headerVisible) {
                headerVisible = true;
                balanceHeaderValue.animate()
                    .alpha(1)
                    .translationY(0)
                    .start();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first, because presenter and countryRepository are null until it
        // runs.
        GalveTroApplication.getAppComponent().inject(this);

        // Counting from -29 days through today spans 30 days, today included.
        final int daysTillToday = -29;
        final String dateStart = DateHelper.daysFromToday(daysTillToday);
        final String dateEnd = DateHelper.todayUtc();

        // Attaching before setDateRange makes the presenter load at once instead of marking the
        // load as pending.
        presenter.attach(this);
        presenter.setDateRange(dateStart, dateEnd);
        // Format amounts in the user's local currency
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(countryRepository.defaultCountry.locale);
        headerViewHolder.balanceView.setText(currencyFormat.format(currentBalance));
        balanceHeaderValue.setText(currencyFormat.format(currentBalance));
        // Gives list rows the same currency format as the header.
        adapter.currencyFormat = currencyFormat;

    }

    @Override
    public void onDestroyView() {
        // Detach comes before unbind, the reverse of setup, where views were bound before the
        // presenter attached.
        presenter.detach();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public final void showLoading(boolean loading) {
        // The status view's loading state is only ever cleared here, never set.
        if (!loading) {
            statusView.setLoading(false);
        }

        // With an empty list the refresh indicator is left alone, so a first-page load does not
        // show it.
        if (transactions.size() > 0) {
            swipeRefreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public final void showStatus(boolean isEmpty, boolean isError) {
        // An empty result hides the list, so only the status view remains with either the no-data
        // text or the error state.
        swipeRefreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        statusView.showStatus(isEmpty, isError, R.string.no_data);
    }

    @Override
    public final void clearTransactions() {
        this.transactions.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void addTransactions(List<Transaction> newTransactions) {
        // Shows the list again in case an earlier empty or error status hid it.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        boolean wasEmpty = transactions.size() == 0;

        transactions.addAll(newTransactions);

        // For example, 20 rows followed by 20 more reports an insert at position 20 with count 20;
        // loading into an empty list refreshes everything instead.
        if (wasEmpty)
            adapter.notifyDataSetChanged();
        else
            adapter.notifyItemRangeInserted(transactions.size() - newTransactions.size(), newTransactions.size());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.back_button)
    void onBackClicked() {
        // Back is handled only when the activity implements NavigationManager; otherwise the click
        // does nothing.
        if (getActivity() instanceof NavigationManager) {
            ((NavigationManager) getActivity()).popAccountStack();
        }
    }
}
