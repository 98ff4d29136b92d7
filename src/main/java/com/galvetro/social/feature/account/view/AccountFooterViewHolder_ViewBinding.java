/*
 * Performs the footer holder's ButterKnife binding: the constructor looks up each id inside source
 * and assigns it to the matching field, and unbind nulls those fields again. Each instance binds
 * one target and can be unbound once.
 */
package com.galvetro.social.feature.account.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class AccountFooterViewHolder_ViewBinding implements Unbinder {
  private AccountFooterViewHolder target;

  public AccountFooterViewHolder_ViewBinding(AccountFooterViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, naming the field in the message,
    // so a layout missing any of these views fails at bind time.
    target.proPlusBanner = Utils.findRequiredView(source, R.id.account_pro_plus_manage, "field 'proPlusBanner'");
    target.proPlusBannerDivider = Utils.findRequiredView(source, R.id.account_pro_plus_manage_divider, "field 'proPlusBannerDivider'");
    target.settingsAction = Utils.findRequiredView(source, R.id.account_settings_action, "field 'settingsAction'");
    target.reportAction = Utils.findRequiredView(source, R.id.account_report_action, "field 'reportAction'");
    target.legalAction = Utils.findRequiredView(source, R.id.account_legal_action, "field 'legalAction'");
    target.signoutAction = Utils.findRequiredView(source, R.id.account_sign_out_action, "field 'signoutAction'");
    target.disabledOverlay = Utils.findRequiredView(source, R.id.account_footer_disabled, "field 'disabledOverlay'");
  }

  @Override
  public void unbind() {
    AccountFooterViewHolder target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proPlusBanner = null;
    target.proPlusBannerDivider = null;
    target.settingsAction = null;
    target.reportAction = null;
    target.legalAction = null;
    target.signoutAction = null;
    target.disabledOverlay = null;
  }
}
