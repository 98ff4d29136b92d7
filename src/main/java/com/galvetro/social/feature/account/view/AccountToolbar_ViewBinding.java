/*
 * Performs AccountToolbar's ButterKnife binding: the constructor assigns each field from a lookup
 * inside source, and unbind clears them. Each instance serves one toolbar and can be unbound once.
 */
package com.galvetro.social.feature.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class AccountToolbar_ViewBinding implements Unbinder {
  private AccountToolbar target;

  public AccountToolbar_ViewBinding(AccountToolbar target, View source) {
    this.target = target;

    // Lookups search source, so the toolbar layout must already be inflated into it; a missing id,
    // or a view that is not of the requested type, throws here.
    target.pageImage = Utils.findRequiredViewAsType(source, R.id.page_image, "field 'pageImage'", ImageView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.dataView = Utils.findRequiredView(source, R.id.account_toolbar_data_view, "field 'dataView'");
    target.errorView = Utils.findRequiredView(source, R.id.account_toolbar_error_view, "field 'errorView'");
    target.actionView = Utils.findRequiredView(source, R.id.page_action, "field 'actionView'");
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.account_toolbar_error_text_view, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.pageImage = null;
    target.pageTitle = null;
    target.dataView = null;
    target.errorView = null;
    target.actionView = null;
    target.errorTextView = null;
  }
}
