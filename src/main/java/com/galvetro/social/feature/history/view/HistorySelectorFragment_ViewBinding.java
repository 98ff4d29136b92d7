/*
 * Binds historyView from the fragment's inflated layout and clears it again. The fragment keeps
 * this object as its Unbinder and calls unbind in onDestroyView.
 */
package com.galvetro.social.feature.history.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvetro.social.R;

public class HistorySelectorFragment_ViewBinding implements Unbinder {
    private HistorySelectorFragment target;

    public HistorySelectorFragment_ViewBinding(HistorySelectorFragment target, View source) {
        this.target = target;

        // The lookup throws if R.id.history_view is missing or is not a HistoryView, so the layout
        // must contain it.
        target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", HistoryView.class);
    }

    @Override
    public void unbind() {
        HistorySelectorFragment target = this.target;
        // Unbinding is single-use: target is cleared here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyView = null;
    }
}
