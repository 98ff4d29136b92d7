/*
 * Attaches the stored session token to each outgoing request as the Authorization header, and
 * saves any Authorization header the server sends back, so a refreshed token is used from the next
 * request on.
 */
package com.galvetro.social.data.api;

import com.galvetro.social.data.session.SessionDataProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionRequestInterceptor implements Interceptor {

    private static final String AUTHORIZATION = "Authorization";

    private final SessionDataProvider sessionDataProvider;

    public SessionRequestInterceptor(SessionDataProvider sessionDataProvider) {
        this.sessionDataProvider = sessionDataProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Without a token the request goes out untouched; header() replaces rather than appends,
        // so the request never carries two Authorization values.
        Request requestWithHeader = sessionDataProvider.hasToken() ? originalRequest.newBuilder()
                .header(AUTHORIZATION, sessionDataProvider.getToken())
                .method(originalRequest.method(), originalRequest.body())
                .build() : originalRequest;

        Response response = chain.proceed(requestWithHeader);
        String newToken = response.header(AUTHORIZATION);
        // The returned token is saved whatever the response status.
        if (newToken != null) {
            sessionDataProvider.saveToken(newToken);
        }

        return response;
    }
}
