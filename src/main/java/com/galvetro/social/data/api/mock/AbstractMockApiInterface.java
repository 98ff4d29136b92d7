/*
 * Reads bundled asset files as text and parses them with Gson into typed values, either directly
 * or wrapped in an RxJava Observable that emits one value and then completes. The Class overloads
 * wrap the class in a TypeToken and delegate, so all parsing goes through the TypeToken path,
 * which also handles generic types such as lists.
 */
package com.galvetro.social.data.api.mock;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;

import rx.Observable;

public abstract class AbstractMockApiInterface {
    private final Gson gson;
    private final Application application;

    public AbstractMockApiInterface(final Gson gson, final Application application) {
        this.gson = gson;
        this.application = application;
    }

    protected <T> Observable<T> observableFromAssets(final String filename, final Class<T> clazz) {
        return observableFromAssets(filename, TypeToken.get(clazz));
    }

    protected <T> Observable<T> observableFromAssets(final String filename, final TypeToken<T> typeToken) {
        // The asset is read and parsed only when a subscriber subscribes, again on each new
        // subscription, and on the subscribing thread.
        return Observable.create(subscriber -> {
            T response = loadFromAssets(filename, typeToken);
            subscriber.onNext(response);
            subscriber.onCompleted();
        });
    }

    protected <T> T loadFromAssets(final String filename, final Class<T> clazz) {
        return loadFromAssets(filename, TypeToken.get(clazz));
    }

    protected <T> T loadFromAssets(final String filename, final TypeToken<T> typeToken) {
        final String json = loadJSONFromAsset(filename);
        return gson.fromJson(json, typeToken.getType());
    }

    /**
     * On an IOException the stack trace is printed and null is returned instead of throwing, so
     * callers receive null text rather than an exception.
     */
    protected String loadJSONFromAsset(final String filename) {
        String json = null;
        try {
            InputStream is = application.getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
