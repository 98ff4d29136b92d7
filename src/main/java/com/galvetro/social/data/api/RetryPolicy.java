/*
 * Decides, for each error passed to retryWhen, whether to resubscribe after a delay or give up.
 * I/O failures get up to two retries 500 ms apart and HTTP 500 responses get one retry after one
 * second; any other error passes straight through. The counters live in the instance and are never
 * reset.
 */
package com.galvetro.social.data.api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

public class RetryPolicy implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private int retry500Count = 0;
    private int retryInternetCount = 0;
    private static final int MAX_RETRY_500_COUNT = 1;
    private static final int MAX_RETRY_INTERNET_COUNT = 2;
    private static final int RETRY_500_DELAY = 1000;
    private static final int RETRY_INTERNET_DELAY = 500;

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable
                .flatMap(throwable -> {
                    Observable<Long> result;
                    // Example: three IOExceptions in a row raise the count to 1, then 2, and the
                    // third fails because 2 is not below 2; the two counters are separate, so a
                    // 500 retry does not use up network retries.
                    if (throwable instanceof IOException && retryInternetCount < MAX_RETRY_INTERNET_COUNT) {
                        retryInternetCount++;
                        // The timer's single emission tells retryWhen to resubscribe, which sends
                        // the request again.
                        result = Observable.timer(RETRY_INTERNET_DELAY, TimeUnit.MILLISECONDS);
                    } else if (throwable instanceof HttpException && ((HttpException) throwable).code() == 500
                            && retry500Count <= (MAX_RETRY_500_COUNT - 1)) {
                        retry500Count++;
                        result = Observable.timer(RETRY_500_DELAY, TimeUnit.MILLISECONDS);
                    } else {
                        result = Observable.error(throwable);
                    }
                    return result;
                });
    }

}
