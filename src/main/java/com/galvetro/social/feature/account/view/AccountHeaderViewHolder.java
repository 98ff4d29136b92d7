/*
 * Inflates the account header layout for a RecyclerView parent and binds the email and balance
 * text, the balance and trends actions, and a disabled overlay with its banner. ButterKnife fills
 * the fields from rootView, so they are usable right after construction.
 */
package com.galvetro.social.feature.account.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;

@SuppressWarnings("WeakerAccess")
public class AccountHeaderViewHolder {
    @BindView(R.id.account_email) TextView emailView;
    @BindView(R.id.account_balance) TextView balanceView;
    @BindView(R.id.account_balance_action) View balanceAction;
    @BindView(R.id.account_trends_action) View trendsAction;
    @BindView(R.id.account_header_disabled) View disabledOverlay;
    @BindView(R.id.account_header_banner) View disabledBanner;
    View rootView;

    public AccountHeaderViewHolder(RecyclerView parent) {
        // Not attached to parent, which leaves adding the view to whoever uses rootView.
        this.rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_account_header, parent, false);

        ButterKnife.bind(this, rootView);
    }
}
