/*
 * Binds ScheduledPost items to rows of a list. getView reuses a recycled row when one is given,
 * fills it from the post at that position, and points the row's click handlers at that post. items
 * is the caller's list, held by reference. listener is read only when a row is clicked, so both
 * fields can be set after construction.
 */
package com.galvetro.social.feature.posts.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.galvetro.social.R;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.feature.posts.model.ScheduledPost;
import com.galvetro.social.util.TimeFormatter;

import java.util.List;
import java.util.TimeZone;

/**
 * Rows of the scheduled posts: the networks, the publish time in the device's zone, the text, the
 * first image, and a button for the post's actions. It reads items as they are, so whoever changes
 * them notifies the adapter.
 */
public class PostsAdapter extends BaseAdapter {

    public interface PostsListener {
        void onPostActionClick(View anchor, ScheduledPost post);

        void onPostClick();
    }

    private final Context context;
    private final TimeFormatter timeFormatter;
    /**
     * Package-visible and read directly by getCount and getView, with no copy taken.
     */
    List<ScheduledPost> items;
    PostsListener listener;

    public PostsAdapter(Context context, List<ScheduledPost> items, TimeFormatter timeFormatter) {
        this.context = context;
        this.items = items;
        this.timeFormatter = timeFormatter;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ScheduledPost getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when posts are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when given. Every field below is overwritten, since a reused row
        // still shows its previous post.
        final View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_scheduled_post, parent, false);
        final ScheduledPost post = items.get(position);

        ((TextView) view.findViewById(R.id.post_message)).setText(post.getMessageText());
        ((TextView) view.findViewById(R.id.post_schedule_time))
                .setText(timeFormatter.formatInZone(post.getPostedAt(), TimeZone.getDefault().getID()));
        showIf(view.findViewById(R.id.post_facebook_icon), post.containsProvider(SocialNetworkType.FACEBOOK));
        showIf(view.findViewById(R.id.post_twitter_icon), post.containsProvider(SocialNetworkType.TWITTER));
        showIf(view.findViewById(R.id.post_instagram_icon), post.containsProvider(SocialNetworkType.INSTAGRAM));

        // A recycled row must not keep the previous post's image.
        ImageView thumbnail = (ImageView) view.findViewById(R.id.post_thumbnail);
        // Hidden when the post has no main image; Picasso is asked to load only when there is one.
        showIf(thumbnail, post.getMainImage() != null);
        if (post.getMainImage() != null) {
            Picasso.with(context).load(post.getMainImage())
                    .resize(context.getResources().getDimensionPixelSize(R.dimen.post_image_width), 0)
                    .onlyScaleDown()
                    .noFade()
                    .into(thumbnail);
        }

        // Handlers are set again on each bind, so a recycled row acts on its current post rather
        // than the one it showed before.
        view.findViewById(R.id.post_action).setOnClickListener(anchor -> listener.onPostActionClick(anchor, post));
        // A tap on the row itself passes no post to the listener.
        view.setOnClickListener(row -> listener.onPostClick());
        return view;
    }

    private static void showIf(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
