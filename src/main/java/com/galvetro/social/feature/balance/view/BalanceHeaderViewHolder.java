/*
 * Inflates the balance header layout against the recycler without attaching it, and binds its
 * balance TextView. The fragment then fills in the value and hands the root view to a static
 * adapter as the list's first row.
 */
package com.galvetro.social.feature.balance.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;

public class BalanceHeaderViewHolder {
    /**
     * Package-visible so the fragment can pass the header root to the list adapter.
     */
    View headerView;

    @BindView(R.id.balance_value)
    TextView balanceView;

    public BalanceHeaderViewHolder(RecyclerView parent) {
        headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_balance_header, parent, false);
        ButterKnife.bind(this, headerView);
    }
}
