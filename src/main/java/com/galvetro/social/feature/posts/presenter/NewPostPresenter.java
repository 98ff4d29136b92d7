package com.galvetro.social.feature.posts.presenter;

import android.content.Context;

import com.galvetro.social.R;
import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.analytics.EventName;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.data.session.SessionDataProvider;
import com.galvetro.social.feature.account.model.Artist;
import com.galvetro.social.feature.history.model.HistoryRepository;
import com.galvetro.social.feature.posts.model.PostType;
import com.galvetro.social.feature.posts.model.PostUpdate;
import com.galvetro.social.feature.posts.model.PostsRepository;
import com.galvetro.social.feature.posts.view.NewPostView;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.RxPresenter;
import com.galvetro.social.util.TimeFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import rx.Observable;

import timber.log.Timber;

import static com.galvetro.social.data.model.SocialNetworkType.FACEBOOK;
import static com.galvetro.social.data.model.SocialNetworkType.INSTAGRAM;
import static com.galvetro.social.data.model.SocialNetworkType.TWITTER;

/**
 * Drives the new post screen for the default artist: the message and its tweet counter, the
 * networks it goes to (the artist's connected Facebook, Twitter and Instagram; none at first),
 * the photos (uploaded as they are picked), and sending it now or at a chosen moment. Before
 * sending it lists what stops the post (NewPostWarning) and sends nothing while
 * any stands. A post sent now is added to today's history too.
 */
public class NewPostPresenter extends RxPresenter<NewPostView> {
    /**
     * The most characters a tweet may have.
     */
    static final int TWEET_LIMIT = 280;

    private final PostsRepository postsRepository;
    private final SessionDataProvider sessionDataProvider;
    private final DefaultArtistRepository defaultArtistRepository;
    private final HistoryRepository historyRepository;
    private final Context context;
    private final TimeFormatter timeFormatter;
    private final AnalyticsClient analyticsClient;
    private final ExecutionSchedulers executionSchedulers;

    /**
     * Never null, because onMessageChanged turns null into "". The checks below call methods on
     * it.
     */
    private String message = "";
    /**
     * A network gets in only through onNetworkClicked, which first checks that the artist has it
     * connected.
     */
    private final Set<SocialNetworkType> networks = EnumSet.noneOf(SocialNetworkType.class);
    /**
     * The uploaded photos' urls.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Uploads still running. While above zero, IMAGE_UPLOADING stops the post and the first button
     * stays disabled.
     */
    private int uploads;
    /**
     * Set when a post goes out and reset only if it fails. On success the screen finishes instead.
     */
    private boolean sending;
    /**
     * Changes only after a successful send, so it reports the last post sent, not the one in
     * flight.
     */
    private PostType postType = PostType.POST_NOW;

    public NewPostPresenter(PostsRepository postsRepository, SessionDataProvider sessionDataProvider,
                            DefaultArtistRepository defaultArtistRepository, HistoryRepository historyRepository,
                            Context context, TimeFormatter timeFormatter, AnalyticsClient analyticsClient,
                            ExecutionSchedulers executionSchedulers) {
        this.postsRepository = postsRepository;
        this.sessionDataProvider = sessionDataProvider;
        this.defaultArtistRepository = defaultArtistRepository;
        this.historyRepository = historyRepository;
        this.context = context;
        this.timeFormatter = timeFormatter;
        this.analyticsClient = analyticsClient;
        this.executionSchedulers = executionSchedulers;
    }

    @Override
    protected void onAttached() {
        // With no default artist, or one with none of the three networks connected, only the empty
        // state is shown.
        Artist artist = defaultArtistRepository.getDefaultArtist();
        if (artist == null || !(artist.hasProviderConnected(FACEBOOK) || artist.hasProviderConnected(TWITTER)
                || artist.hasProviderConnected(INSTAGRAM))) {
            view.showEmptyState();
            return;
        }
        view.showPageInfo(artist.getName(), artist.getPhotoUrl());
        updateView();
        view.showKeyboard();
    }

    /**
     * The kind of the post sent last, which the screen answers with.
     */
    public final PostType getPostType() {
        return postType;
    }

    public final void onMessageChanged(String text) {
        message = text == null ? "" : text;
        updateView();
    }

    /**
     * Turns Facebook, Twitter or Instagram on or off; a network the artist has not connected stays
     * off.
     */
    public final void onNetworkClicked(SocialNetworkType network) {
        // Any network other than Facebook or Twitter is reported as an Instagram selection.
        analyticsClient.report(network == FACEBOOK ? EventName.Post.SELECT_FACEBOOK
                : network == TWITTER ? EventName.Post.SELECT_TWITTER : EventName.Post.SELECT_INSTAGRAM);
        // remove returns true when the network was on, so a tap turns it off. Only turning a
        // network on needs the connection check.
        if (!networks.remove(network)) {
            Artist artist = defaultArtistRepository.getDefaultArtist();
            if (artist == null || !artist.hasProviderConnected(network)) {
                view.showToast(context.getString(R.string.new_post_network_not_connected,
                        context.getString(network.getFormattedNameResourceId())));
                return;
            }
            networks.add(network);
        }
        updateView();
    }

    public final void onPhotoClicked() {
        analyticsClient.report(EventName.Post.PHOTO);
        view.showPhotoPicker();
    }

    public final void onPhotoPickCancelled() {
        analyticsClient.report(EventName.Post.CANCEL_PHOTO);
    }

    /**
     * Uploads the picked photo; it joins the post once uploaded.
     */
    public final void onPhotoPicked(String localUrl) {
        analyticsClient.report(EventName.Post.GALLERY);
        // Counted before the upload starts, so the photo blocks sending at once. Every upload must
        // end in exactly one onUploadEnded call, after either an error or completion.
        uploads++;
        view.setProgressVisible(true);
        updateView();
        addSubscription(postsRepository.uploadImageToFileStack(localUrl, context)
                .observeOn(executionSchedulers.uiScheduler())
                .subscribe(image -> images.add(image.getUrl()), throwable -> {
                    Timber.e(throwable, "Could not upload the photo");
                    onUploadEnded();
                    view.showToast(context.getString(R.string.new_post_upload_failed));
                }, this::onUploadEnded));
    }

    public final void onDeletePhoto(String url) {
        analyticsClient.report(EventName.Post.DELETE_PHOTO);
        // Removes only the first match, so a url added twice needs two deletes.
        images.remove(url);
        view.showImages(new ArrayList<>(images));
        updateView();
    }

    /**
     * True when the post may go on to the choice of its moment; otherwise the view shows why not.
     */
    public final boolean onNextClicked() {
        analyticsClient.report(EventName.Post.NEXT);
        List<NewPostWarning> warnings = postWarnings();
        if (!warnings.isEmpty()) {
            view.showWarnings(warnings);
            return false;
        }
        return true;
    }

    public final void postNow() {
        analyticsClient.report(EventName.Post.POST_NOW);
        send(null);
    }

    public final void schedule(Calendar moment) {
        analyticsClient.report(EventName.Post.SCHEDULE);
        send(TimeFormatter.toUtcDateTimeString(moment));
    }

    /**
     * Asks before throwing away a message or photos.
     */
    public final void onCancelClicked() {
        analyticsClient.report(EventName.Post.CANCEL_CLICK);
        // A message of only spaces still counts as something to discard, unlike in the EMPTY_POST
        // check.
        if (message.isEmpty() && images.isEmpty()) {
            view.closeView();
        } else {
            view.showDiscardDialog();
        }
    }

    private void onUploadEnded() {
        uploads--;
        view.setProgressVisible(uploads > 0);
        view.showImages(new ArrayList<>(images));
        updateView();
    }

    private void updateView() {
        view.hideWarnings();
        view.setSocialButtonsSelected(networks.contains(TWITTER), networks.contains(FACEBOOK), networks.contains(INSTAGRAM));
        // Counts code points, not chars. For example, 278 letters plus one emoji is 280 chars but
        // 279 code points, which leaves 1.
        int left = TWEET_LIMIT - message.codePointCount(0, message.length());
        view.setCounterState(networks.contains(TWITTER), left, left < 0);
        // Running uploads disable only the first button; sending disables all three.
        view.setButtonsEnabled(uploads == 0 && !sending, !sending, !sending);
    }

    /**
     * What stops the post whenever it is sent.
     */
    private List<NewPostWarning> postWarnings() {
        List<NewPostWarning> warnings = new ArrayList<>();
        if (networks.isEmpty()) {
            warnings.add(NewPostWarning.NO_NETWORK);
        }
        if (message.trim().isEmpty() && images.isEmpty()) {
            warnings.add(NewPostWarning.EMPTY_POST);
        }
        // This uses the same count as the counter, so the warning shows exactly when the counter
        // is below zero.
        if (networks.contains(TWITTER) && message.codePointCount(0, message.length()) > TWEET_LIMIT) {
            warnings.add(NewPostWarning.TWEET_TOO_LONG);
        }
        if (networks.contains(INSTAGRAM) && images.isEmpty()) {
            warnings.add(NewPostWarning.INSTAGRAM_NEEDS_IMAGE);
        }
        if (uploads > 0) {
            warnings.add(NewPostWarning.IMAGE_UPLOADING);
        }
        return warnings;
    }

    /**
     * publishAt is the moment in UTC as the API takes it, or null for now.
     */
    private void send(String publishAt) {
        List<NewPostWarning> warnings = postWarnings();
        // This is checked only here, not in onNextClicked. Next therefore passes with Instagram
        // on, and posting now is refused at this point.
        if (publishAt == null && networks.contains(INSTAGRAM)) {
            warnings.add(NewPostWarning.INSTAGRAM_NEEDS_SCHEDULE);
        }
        // Moments in this form sort as text in time order.
        if (publishAt != null && publishAt.compareTo(TimeFormatter.toUtcDateTimeString(Calendar.getInstance())) <= 0) {
            warnings.add(NewPostWarning.SCHEDULE_IN_PAST);
        }
        // Any open dialog is dismissed before warnings are shown or the send begins.
        view.dismissDialog();
        if (!warnings.isEmpty()) {
            view.showWarnings(warnings);
            return;
        }

        PostUpdate update = new PostUpdate(defaultArtistRepository.getDefaultArtistUuid(), message);
        update.publishAt = publishAt;
        update.facebook = networks.contains(FACEBOOK);
        update.tweet = networks.contains(TWITTER);
        update.instagram = networks.contains(INSTAGRAM);
        // A copy, so photos added or deleted during the request don't change what is sent or
        // cached.
        List<String> imageUrls = new ArrayList<>(images);
        // Fixed here, so both callbacks report the kind this post was sent as.
        PostType type = publishAt == null ? PostType.POST_NOW : PostType.SCHEDULED_POST;
        // Set before updateView so the buttons stay disabled for the whole request.
        sending = true;
        updateView();
        view.setLoading(true);
        addSubscription(postsRepository.insertPost(update, imageUrls)
                .flatMap(ident -> type == PostType.POST_NOW
                        // The history only misses the entry when this fails; the post is sent.
                        ? historyRepository.addToTodayCache(update, imageUrls).onErrorComplete().andThen(Observable.just(ident))
                        : Observable.just(ident))
                .subscribe(ident -> {
                    // Recorded before finishScreen so the screen can read the kind of this post.
                    postType = type;
                    view.setLoading(false);
                    // The scheduled moment is shown in the device's zone, while publishAt is in
                    // UTC.
                    view.showToast(type == PostType.POST_NOW ? context.getString(R.string.new_post_sent)
                            : context.getString(R.string.new_post_scheduled,
                            timeFormatter.formatInZone(publishAt, TimeZone.getDefault().getID())));
                    view.finishScreen();
                }, throwable -> {
                    Timber.e(throwable, "Could not send the post");
                    analyticsClient.report(type == PostType.POST_NOW ? EventName.Post.POST_NOW_FAIL : EventName.Post.SCHEDULE_FAIL);
                    // Reset only on failure, so the user can retry. The message, networks and
                    // photos are kept.
                    sending = false;
                    view.setLoading(false);
                    updateView();
                    view.showErrorDialog(context.getString(R.string.new_post_error_title), throwable.getMessage());
                }));
    }

    /**
     * What stops a new post from being sent, each with the message the view shows for it.
     */
    public enum NewPostWarning {
        NO_NETWORK(R.string.new_post_warning_no_network),
        EMPTY_POST(R.string.new_post_warning_empty),
        TWEET_TOO_LONG(R.string.new_post_warning_tweet_too_long),
        INSTAGRAM_NEEDS_IMAGE(R.string.new_post_warning_instagram_image),
        IMAGE_UPLOADING(R.string.new_post_warning_uploading),
        /**
         * A post sent now never goes to Instagram (see NewScheduledPost).
         */
        INSTAGRAM_NEEDS_SCHEDULE(R.string.new_post_warning_instagram_schedule),
        SCHEDULE_IN_PAST(R.string.new_post_warning_past);

        /**
         * A string resource id, as passed to getString.
         */
        public final int messageResId;

        NewPostWarning(int messageResId) {
            this.messageResId = messageResId;
        }
    }
}
