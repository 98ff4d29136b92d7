/*
 * Inflates the account footer layout for a RecyclerView parent and binds its action rows, the Pro
 * Plus banner with its divider, and a disabled overlay into fields through ButterKnife. It wires
 * no listeners; callers read the fields.
 */
package com.galvetro.social.feature.account.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;

public class AccountFooterViewHolder {
    @BindView(R.id.account_pro_plus_manage) View proPlusBanner;
    @BindView(R.id.account_pro_plus_manage_divider) View proPlusBannerDivider;
    @BindView(R.id.account_settings_action) View settingsAction;
    @BindView(R.id.account_report_action) View reportAction;
    @BindView(R.id.account_legal_action) View legalAction;
    @BindView(R.id.account_sign_out_action) View signoutAction;
    @BindView(R.id.account_footer_disabled) View disabledOverlay;

    View rootView;

    public AccountFooterViewHolder(RecyclerView parent) {
        // Passing false gives the view layout params from the parent without adding it, leaving
        // insertion to whoever uses rootView.
        this.rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_account_footer, parent, false);

        // Binding must follow inflation because the lookups search rootView.
        ButterKnife.bind(this, rootView);
    }
}
