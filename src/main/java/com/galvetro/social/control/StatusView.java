/*
 * Inflates view_status into itself and binds its children, then lets callers toggle a loading
 * indicator and an empty-state panel independently of each other.
 */
package com.galvetro.social.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;

public class StatusView extends FrameLayout {

    @BindView(R.id.status) View loadingView;

    @BindView(R.id.empty_layout) View emptyView;

    @BindView(R.id.no_data_title) TextView noDataTitle;

    @BindView(R.id.no_data_desc) TextView noDataDesc;


    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_status, this);
        ButterKnife.bind(this);
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * The string id is used only when noInternet is false; with noInternet true the two fixed
     * no_internet texts are shown and the description made visible. With show false the texts stay
     * as they were and only the panel is hidden.
     */
    public final void showStatus(boolean show, boolean noInternet, int string) {
        if (show) {
            noDataDesc.setVisibility(noInternet ? VISIBLE : GONE);
            if (noInternet) {
                noDataTitle.setText(getResources().getString(R.string.no_internet_1));
                noDataDesc.setText(getResources().getString(R.string.no_internet_2));
            } else {
                noDataTitle.setText(getResources().getString(string));
            }
        }
        emptyView.setVisibility(show ? VISIBLE : GONE);
    }


}
