/*
 * Looks up the ViewPager, TabLayout and AccountToolbar that SocialFragment binds through
 * ButterKnife.bind, and fails at once on a missing id or wrong view type. unbind, called from
 * onDestroyView, nulls those fields and the target, and a second call throws.
 */
package com.galvetro.social.feature.social.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;
import com.galvetro.social.feature.account.view.AccountToolbar;

public class SocialFragment_ViewBinding implements Unbinder {
    private SocialFragment target;

    public SocialFragment_ViewBinding(SocialFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.viewpager, "field 'pager'");
        target.pager = Utils.castView(view, R.id.viewpager, "field 'pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = Utils.castView(view, R.id.indicator, "field 'indicator'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", AccountToolbar.class);
    }

    @Override
    public void unbind() {
        // target is nulled at the end of unbind, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pager = null;
        target.indicator = null;
        target.toolbar = null;

        target = null;
    }
}
