package com.galvetro.social.feature.stats.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvetro.social.R;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.stats.model.DailyStats;
import com.galvetro.social.util.NumberFormatter;

import java.util.Locale;

import rx.functions.Action1;
import rx.functions.Actions;

/**
 * Frame layout with six provider slots bound from its own inflated layout. bindProvider fills one
 * slot at a time, and the caller chooses which network goes into which slot. A connected network
 * shows its total, new and lost followers. A network that is not connected shows the not-connected
 * state and forwards taps to the listener set through setOnEmptyProviderClickListener.
 */
public class StatsFollowersView extends FrameLayout {

    @BindView(R.id.stats_followers_1) StatsProviderView firstProvider;
    @BindView(R.id.stats_followers_2) StatsProviderView secondProvider;
    @BindView(R.id.stats_followers_3) StatsProviderView thirdProvider;
    @BindView(R.id.stats_followers_4) StatsProviderView fourthProvider;
    @BindView(R.id.stats_followers_5) StatsProviderView fifthProvider;
    @BindView(R.id.stats_followers_6) StatsProviderView sixthProvider;


    /**
     * Starts as a no-op, and the setter turns null into a no-op, so a tap never calls a null
     * listener.
     */
    Action1<SocialNetworkType> providerClickListener = Actions.empty();

    public StatsFollowersView(Context context) {
        this(context, null);
    }

    public StatsFollowersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatsFollowersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.view_stats_followers, this);
        // Binding must come after inflate, because the fields are looked up among the inflated
        // children.
        ButterKnife.bind(this);
    }

    public void setOnEmptyProviderClickListener(Action1<SocialNetworkType> providerClickListener) {
        this.providerClickListener = providerClickListener == null ? Actions.empty() : providerClickListener;
    }


    /**
     * Reads the three follower counts for the network only when the artist has it connected;
     * otherwise it switches the slot to the not-connected state.
     */
    final void bindProvider(DailyStats stats, Artist artist, SocialNetworkType type, StatsProviderView view) {
        if (artist.hasProviderConnected(type)) {
            final int totalFollowers = stats.getTotalFollowersForSocialNetwork(type);

            final int newFollowers = stats.getNewFollowersForSocialNetwork(type);
            final int lostFollowers = stats.getLostFollowersForSocialNetwork(type);

            // Uses US grouping, so 12345 is shown as "12,345".
            view.totalView.setText(String.format(Locale.US, "%,d", totalFollowers));
            view.newView.setText(NumberFormatter.formatCountOrDash(newFollowers));
            view.lostView.setText(NumberFormatter.formatCountOrDash(lostFollowers));

            // A count of zero is drawn in the hint color, any other count in dark grey.
            view.newView.setTextColor(newFollowers != 0 ? view.darkGreyColor : view.hintColor);
            view.lostView.setTextColor(lostFollowers != 0 ? view.darkGreyColor : view.hintColor);
            view.newView.setVisibility(View.VISIBLE);
            view.lostView.setVisibility(View.VISIBLE);
            view.deltaView.setVisibility(View.GONE);

            view.setIconForType(type);
            // Removes any tap handler left from an earlier not-connected binding of the same slot.
            view.setOnClickListener(null);
        } else {
            view.setNotConnectedNetworkType(type);
            // The lambda reads the listener field when tapped, so a listener set later also
            // applies to slots that are already bound.
            view.setOnClickListener(it -> providerClickListener.call(type));
        }
    }
}
