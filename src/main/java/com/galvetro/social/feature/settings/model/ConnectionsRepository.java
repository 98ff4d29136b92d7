/*
 * Disconnects an artist from one social network over the API and reduces the server reply to a
 * single success flag. disconnect picks the endpoint through getDisconnectObservable, unwraps the
 * response data, runs the request on the IO scheduler and delivers the flag on the UI scheduler.
 */
package com.galvetro.social.feature.settings.model;

import com.galvetro.social.data.api.GalveTroApiInterface;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.util.ExecutionSchedulers;

import rx.Observable;

public class ConnectionsRepository {

    private final GalveTroApiInterface api;
    private final ExecutionSchedulers schedulers;

    public ConnectionsRepository(GalveTroApiInterface api, ExecutionSchedulers schedulers) {
        this.api = api;
        this.schedulers = schedulers;
    }

    /**
     * Emits true when the reply lists at least one disconnected entry: a list with one entry gives
     * true, and an empty list gives false.
     */
    public Observable<Boolean> disconnect(String artistUuid, SocialNetworkType type) {
        return getDisconnectObservable(artistUuid, type)
                .map(ApiResponse::getData)
                .map(response -> !response.getDisconnected().isEmpty())
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.uiScheduler());
    }

    private Observable<ApiResponse<DisconnectResponse>> getDisconnectObservable(String artistUuid, SocialNetworkType type) {
        Observable<ApiResponse<DisconnectResponse>> observable;
        switch (type) {
            case TWITTER:
                observable = api.disconnectTwitter(artistUuid);
                break;

            case INSTAGRAM:
                observable = api.disconnectInstagram(artistUuid);
                break;

            case SOUNDCLOUD:
                observable = api.disconnectSoundcloud(artistUuid);
                break;

            case YOUTUBE:
                observable = api.disconnectYoutube(artistUuid);
                break;

            case FACEBOOK:
                observable = api.disconnectFacebook(artistUuid);
                break;

            case MIXCLOUD:
                observable = api.disconnectMixcloud(artistUuid);
                break;

            // A network with no endpoint here yields an erroring Observable, so the caller sees
            // the failure in its error callback instead of a thrown exception. A null type still
            // throws NullPointerException at the switch itself.
            default:
                observable = Observable.error(new IllegalArgumentException());
        }
        return observable;
    }
}
