/*
 * Shows history posts as list rows. Each row has the message, the post time in the device's zone,
 * an optional thumbnail, a score and up to four provider statistics. onBindViewHolder first hides
 * every statistic slot. It then picks the set of statistics from the provider named in the post
 * and shows each one whose count is not zero. Tapping a row passes the post's URL to the link
 * listener. The adapter keeps the list it was given and reads it on every count and bind, so
 * changes the caller makes to that list appear after the adapter is notified.
 */
package com.galvetro.social.feature.history.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.galvetro.social.R;
import com.galvetro.social.feature.history.model.HistoryPost;
import com.galvetro.social.feature.history.model.HistoryProvider;
import com.galvetro.social.util.NumberFormatter;
import com.galvetro.social.util.TimeFormatter;

import java.util.List;
import java.util.TimeZone;

public class HistoryPostAdapter extends RecyclerView.Adapter {
    public interface PostLinkClickListener {
        void onLinkClicked(String postUrl);
    }

    private final Context context;
    /**
     * The caller's list is kept, not copied, so getItemCount and onBindViewHolder always read its
     * current contents.
     */
    private final List<HistoryPost> posts;
    private final TimeFormatter timeFormatter;
    final PostLinkClickListener linkClickListener;

    public HistoryPostAdapter(Context context, List<HistoryPost> posts, TimeFormatter timeFormatter, PostLinkClickListener linkClickListener) {
        this.context = context;
        this.posts = posts;

        this.timeFormatter = timeFormatter;
        this.linkClickListener = linkClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.list_item_history_post, parent, false);
        // The holder binds its views in its own constructor, so they are ready before
        // onBindViewHolder runs.
        return new ViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final HistoryPost post = posts.get(position);


        vh.message.setText(post.messageText);
        // The time is formatted in the device's current default zone, so it can change when that
        // zone setting changes.
        vh.time.setText(timeFormatter.formatInZone(post.postedAt, TimeZone.getDefault().getID()));

        // Only the first image is shown. A post with a null or empty image list gets its thumbnail
        // hidden, so a recycled row does not keep an earlier image.
        if (post.images != null && !post.images.isEmpty()) {
            vh.thumbnail.setVisibility(View.VISIBLE);

            // A height of 0 lets the image keep its aspect ratio at the given width, and
            // onlyScaleDown leaves images narrower than that width at their own size.
            Picasso.with(context).load(post.images.get(0))
            .resize(context.getResources().getDimensionPixelSize(R.dimen.post_image_width), 0)
            .onlyScaleDown()
            .noFade()
            .into(vh.thumbnail, null);
        }
        else {
            vh.thumbnail.setVisibility(View.GONE);
        }


        // A score of 0 shows blank text rather than a formatted zero.
        if (post.providerInfo.getScore() != 0) {
            vh.score.setText(NumberFormatter.formatCompact(post.providerInfo.getScore()));
        }
        else {
            vh.score.setText("");
        }

        // Rows are recycled, so all ten statistic views are hidden first. Without this, slots used
        // by an earlier post of another provider would still show. For example, a YouTube row
        // reused for a Twitter post would keep slots 3 and 4 visible.
        ButterKnife.apply(vh.allViews, (view, index) -> hideView(view));
        final String providerName = post.providerInfo.name;
        final HistoryPost.ProviderInfo providerInfo = post.providerInfo;

        HistoryProvider provider = HistoryProvider.fromName(providerName);
        vh.typeIcon.setImageResource(provider.getIcon());
        // Each provider fills at most four slots, from slot 1 in order. Slot 5 is never shown, and
        // a provider with no case here leaves every statistic hidden.
        switch (provider) {
            case FACEBOOK:
                bindStat(providerInfo.likes, R.drawable.icon_like, vh.value1, vh.icon1);
                bindStat(providerInfo.comments, R.drawable.icon_comments, vh.value2, vh.icon2);
                bindStat(providerInfo.shares, R.drawable.icon_share, vh.value3, vh.icon3);
                break;
            case TWITTER:
                bindStat(providerInfo.retweets, R.drawable.icon_retweet, vh.value1, vh.icon1);
                bindStat(providerInfo.favorites, R.drawable.icon_star, vh.value2, vh.icon2);
                break;
            case INSTAGRAM:
                bindStat(providerInfo.likes, R.drawable.icon_heart, vh.value1, vh.icon1);
                bindStat(providerInfo.comments, R.drawable.icon_comments, vh.value2, vh.icon2);
                break;
            case SOUNDCLOUD:
                bindStat(providerInfo.playbacks, R.drawable.ic_play, vh.value1, vh.icon1);
                bindStat(providerInfo.downloads, R.drawable.icon_upload, vh.value2, vh.icon2);
                bindStat(providerInfo.comments, R.drawable.icon_comments, vh.value3, vh.icon3);
                bindStat(providerInfo.favorites, R.drawable.icon_star, vh.value4, vh.icon4);
                break;
            case YOUTUBE:
                bindStat(providerInfo.views, R.drawable.ic_play, vh.value1, vh.icon1);
                bindStat(providerInfo.likes, R.drawable.icon_like, vh.value2, vh.icon2);
                bindStat(providerInfo.comments, R.drawable.icon_comments, vh.value3, vh.icon3);
                bindStat(providerInfo.dislikes, R.drawable.icon_dislike, vh.value4, vh.icon4);
                break;
            case MIXCLOUD:
                bindStat(providerInfo.views, R.drawable.ic_play, vh.value1, vh.icon1);
                break;
        }

        // The URL is read from the post when the row is tapped, and it is passed on even when it
        // is null or empty.
        vh.itemView.setOnClickListener(v -> linkClickListener.onLinkClicked(post.providerInfo.postUrl));
    }


    @Override
    public int getItemCount() {
        return posts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.post_message)
        TextView message;
        @BindView(R.id.post_schedule_time)
        TextView time;
        @BindView(R.id.post_thumbnail)
        ImageView thumbnail;
        @BindView(R.id.post_content_type_icon)
        ImageView typeIcon;
        @BindView(R.id.post_color_layout)
        View colorLayout;
        @BindView(R.id.history_stat_1_icon)
        ImageView icon1;
        @BindView(R.id.history_stat_1_value)
        TextView value1;
        @BindView(R.id.history_stat_2_icon)
        ImageView icon2;
        @BindView(R.id.history_stat_2_value)
        TextView value2;
        @BindView(R.id.history_stat_3_icon)
        ImageView icon3;
        @BindView(R.id.history_stat_3_value)
        TextView value3;
        @BindView(R.id.history_stat_4_icon)
        ImageView icon4;
        @BindView(R.id.history_stat_4_value)
        TextView value4;
        @BindView(R.id.history_stat_5_icon)
        ImageView icon5;
        @BindView(R.id.history_stat_5_value)
        TextView value5;

        @BindView(R.id.history_score)
        TextView score;

        @BindViews({R.id.history_stat_1_icon, R.id.history_stat_2_icon, R.id.history_stat_3_icon, R.id.history_stat_4_icon, R.id.history_stat_5_icon,
                    R.id.history_stat_1_value, R.id.history_stat_2_value, R.id.history_stat_3_value, R.id.history_stat_4_value, R.id.history_stat_5_value})
        List<View> allViews;

        final HistoryPostAdapter adapter;
        public ViewHolder(HistoryPostAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows the icon and compact-formatted value for a non-zero count and hides both for zero. For
     * example, a post with 0 shares leaves slot 3 hidden in a Facebook row.
     */
    private static void bindStat(int value, int icon, TextView valueView, ImageView iconView) {
        if (value != 0) {
            valueView.setText(NumberFormatter.formatCompact(value));
            iconView.setImageResource(icon);
            iconView.setVisibility(View.VISIBLE);
            valueView.setVisibility(View.VISIBLE);
        }
        else {
            iconView.setVisibility(View.GONE);
            valueView.setVisibility(View.GONE);
        }
    }

    /**
     * Used with ButterKnife.apply to hide each view in allViews; the index argument is ignored.
     */
    static final void hideView(View view) {
        view.setVisibility(View.GONE);
    }
}
