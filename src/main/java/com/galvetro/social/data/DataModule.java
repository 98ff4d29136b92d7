/*
 * Builds the API client: a copy of the shared OkHttp client gets the session interceptor, then
 * Retrofit is pointed at the configured base URL, given RxJava call adapting and Gson conversion,
 * and turned into a GalveTroApiInterface.
 */
package com.galvetro.social.data;

import com.google.gson.Gson;
import com.galvetro.social.data.api.ApiSettings;
import com.galvetro.social.data.api.SessionRequestInterceptor;
import com.galvetro.social.data.api.GalveTroApiInterface;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataModule {

    static GalveTroApiInterface createGalveTroApiInterface(SessionRequestInterceptor sessionRequestInterceptor,
                                                           ApiSettings apiSettings,
                                                           OkHttpClient okHttpClient, Gson gson) {
        // newBuilder() makes a separate client that shares the original's connection pool and
        // settings, so the session interceptor is added only for API calls and not for other users
        // of the shared client.
        OkHttpClient.Builder httpClientBuilder = okHttpClient.newBuilder().addInterceptor(sessionRequestInterceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiSettings.getGalveTroApiUrl())
                .client(httpClientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(GalveTroApiInterface.class);
    }
}
