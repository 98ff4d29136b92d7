/*
 * Reads, creates, publishes and deletes posts for the default artist through the remote API,
 * keeping the fetched list in SocialApiCache under a key plus the artist uuid. posts() serves the
 * cached list when one is present; otherwise it loads from the network and stores the result.
 * Insert, delete and publish then ask the cache to drop that entry. Every returned Observable and
 * Completable except the Filepicker upload subscribes on the io scheduler and observes on the UI
 * scheduler. The default artist uuid is read again at each call rather than stored.
 */
package com.galvetro.social.feature.posts.model;

import android.content.Context;
import android.net.Uri;

import com.galvetro.social.data.api.ApiRequestRules;
import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.cache.SocialApiCache;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.feature.settings.model.DefaultArtistRepository;
import com.galvetro.social.util.ExecutionSchedulers;
import com.galvetro.social.util.TypedPhoto;

import io.filepicker.Filepicker;
import io.filepicker.FilepickerCallback;
import io.filepicker.models.FPFile;

import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * The repository for all the posts and posts insertion actions.
 */
public class PostsRepository {

    /**
     * Cache key for the post list, paired with the artist uuid in most cache calls.
     */
    private final static String POSTS_CACHE_KEY = "posts_key";
    private final GalveTroApiInterface api;
    private final DefaultArtistRepository defaultArtistRepository;
    private final ApiRequestRules apiRules;
    private final SocialApiCache apiCache;
    private final ExecutionSchedulers executionSchedulers;

    @Inject
    public PostsRepository(GalveTroApiInterface api, DefaultArtistRepository defaultArtistRepository,
                           ApiRequestRules apiRules, SocialApiCache apiCache, ExecutionSchedulers executionSchedulers) {
        this.api = api;
        this.defaultArtistRepository = defaultArtistRepository;
        this.apiRules = apiRules;
        this.apiCache = apiCache;
        this.executionSchedulers = executionSchedulers;
    }

    /**
     * Gets the posts.
     * @return observable that emits the posts
     */
    public Observable<List<ScheduledPost>> posts() {
        return cachedPosts()
                .defaultIfEmpty(null)
                .flatMap(cachedPosts -> {
                    if (cachedPosts == null) {
                        return postsFromNetwork();
                    } else {
                        return Observable.<List<ScheduledPost>>just(cachedPosts);
                    }
                })
                .subscribeOn(executionSchedulers.ioScheduler())
                .observeOn(executionSchedulers.uiScheduler());
    }

    /**
     * Clear the cached posts so it will fetch them again from the remote API.
     */
    public void clearCache() {
        // Drops only the entry for the current default artist.
        apiCache.remove(POSTS_CACHE_KEY, defaultArtistRepository.getDefaultArtistUuid());
    }

    private Observable<List<ScheduledPost>> cachedPosts() {
        return apiCache.fetch(POSTS_CACHE_KEY, defaultArtistRepository.getDefaultArtistUuid());
    }

    /**
     * Inserts a post.
     * @param postUpdate the post data
     * @param imageUrls the refrenced images of the post
     * @return PostIdent the new post id
     */
    public Observable<PostIdent> insertPost(PostUpdate postUpdate, List<String> imageUrls) {
        return api.insertPost(new NewScheduledPost(postUpdate, imageUrls))
                .compose(apiRules.applyApiRulesWithoutRetry())
                .doOnNext((ApiResponse response) -> apiCache.remove(POSTS_CACHE_KEY, defaultArtistRepository.getDefaultArtistUuid()))
                .map(ApiResponse::getData)
                .subscribeOn(executionSchedulers.ioScheduler())
                .observeOn(executionSchedulers.uiScheduler());
    }

    /**
     * Uploads images to the remote API.
     * @param photo the photo data
     * @return observable of the uploaded ImageData
     */
    public Observable<ImageData> uploadImage(TypedPhoto photo) {
        return api.uploadImage(photo.mimeType, photo.contentLength, photo)
                .compose(apiRules.applyApiRules())
                .map(ApiResponse::getData)
                .subscribeOn(executionSchedulers.ioScheduler())
                .observeOn(executionSchedulers.uiScheduler());
    }

    /**
     * Upload an image using Fp Client SDK.
     * @param localUrl the local Uri
     * @param context the app context
     * @return an observable of the uploaded ImageData
     */
    public Observable<ImageData> uploadImageToFileStack(String localUrl, Context context) {
        Filepicker.setKey("YOUR_FILEPICKER_API_KEY");
        return Observable.create((Subscriber<? super ImageData> subscriber) -> {
            // Registered before the upload starts, so unsubscribing at any point unregisters the
            // Filepicker upload callbacks.
            subscriber.add(Subscriptions.create(Filepicker::unregistedLocalFileUploadCallbacks));
            Filepicker.uploadLocalFile(Uri.parse(localUrl), context, new FilepickerCallback() {
                @Override
                public void onFileUploadProgress(Uri fileUri, float progressPercent) {
                }

                @Override
                public void onFileUploadSuccess(FPFile fpFile) {
                    // Emits one ImageData holding the uploaded file URL, then completes.
                    subscriber.onNext(new ImageData(fpFile.getUrl()));
                    subscriber.onCompleted();
                }

                @Override
                public void onFileUploadError(Throwable e) {
                    subscriber.onError(e);
                    subscriber.onCompleted();
                }

            });
        });
    }

    public Completable deletePost(String postId) {
        // Completes when the API observable completes, addressing the post through the current
        // default artist uuid.
        return Completable.fromObservable(api.deletePost(defaultArtistRepository.getDefaultArtistUuid(), postId)
                .compose(apiRules.applyApiRulesWithoutRetry())
                .doOnNext((ApiResponse response) -> {
                    // Calls the single-argument remove, without the artist uuid.
                    apiCache.remove(POSTS_CACHE_KEY);
                }))
                .subscribeOn(executionSchedulers.ioScheduler())
                .observeOn(executionSchedulers.uiScheduler());
    }

    public Completable postNow(ScheduledPost scheduledPost) {
        // Publishes an existing post at once, addressed by the default artist uuid and the post's
        // own uuid.
        return Completable.fromObservable(api.publishNow(defaultArtistRepository.getDefaultArtistUuid(), scheduledPost.getPostUuid())
                .compose(apiRules.applyApiRulesWithoutRetry())
                .doOnNext((ApiResponse response) -> {
                    apiCache.remove(POSTS_CACHE_KEY);
                }))
                .subscribeOn(executionSchedulers.ioScheduler())
                .observeOn(executionSchedulers.uiScheduler());
    }

    private Observable<List<ScheduledPost>> postsFromNetwork() {
        // No schedulers are applied here because posts() applies them to the whole chain. A
        // successful list is put in the cache under the key and the current artist uuid before it
        // is emitted.
        return api.scheduledPosts(defaultArtistRepository.getDefaultArtistUuid(), false, 0, 0)
                .compose(apiRules.applyApiRules())
                .map(ApiResponse::getData)
                .doOnNext((List<ScheduledPost> scheduledPosts) -> apiCache.put(scheduledPosts, POSTS_CACHE_KEY, defaultArtistRepository.getDefaultArtistUuid()));
    }

    /**
     * Checks if the cache has old data.
     * @return returns false if the data is still valid
     */
    public boolean hasOldData() {
        // A true result means the cached posts for the default artist are no longer valid.
        return !apiCache.isValid(POSTS_CACHE_KEY, defaultArtistRepository.getDefaultArtistUuid());
    }

}
