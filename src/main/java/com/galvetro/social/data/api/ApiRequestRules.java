/*
 * Wraps each API observable in a shared pipeline. In the retrying variant, transport failures are
 * first handed to RetryPolicy. Each emitted response then marks the connection as up and is
 * checked for its success flag; a failed one is turned into an error by ExceptionFactory. Token
 * and subscription expiry errors are finally reported to the ApiErrorsHandler given at
 * construction.
 */
package com.galvetro.social.data.api;

import com.galvetro.social.data.error.ApiErrorsHandler;
import com.galvetro.social.data.error.exception.ApiSubscriptionExpiredException;
import com.galvetro.social.data.error.exception.ApiTokenExpiredException;
import com.galvetro.social.data.error.exception.ExceptionFactory;
import com.galvetro.social.data.model.ApiResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds the Rx transformers that every API call goes through, so connectivity state, response
 * validation and session errors stay consistent.
 */
public class ApiRequestRules {

    private final ApiErrorsHandler apiErrorsHandler;

    public ApiRequestRules(ApiErrorsHandler apiErrorsHandler) {

        this.apiErrorsHandler = apiErrorsHandler;
    }

    public <T extends ApiResponse<?>> Observable.Transformer<T, T> applyApiRules() {
        // A new RetryPolicy is made each time the transformer is applied, so its counters belong
        // to that one composed observable; doOnNext sits before validation, so even a response
        // with a failed success flag counts as proof of connectivity.
        return observable -> observable.retryWhen(new RetryPolicy())
                .doOnNext((resp) -> apiErrorsHandler.setConnected(true))
                .flatMap(new ValidateApiResponse<>())
                .doOnError((Throwable throwable) -> {
                    // An expired token and an expired subscription each go to their own handler. Any
                    // other error type leaves the error display untouched.
                    if ((throwable instanceof ApiTokenExpiredException)) {
                        apiErrorsHandler.onTokenExpired();
                    } else if(throwable instanceof ApiSubscriptionExpiredException) {
                        apiErrorsHandler.onSubscriptionExpired();
                    }
                });
    }

    public <T extends ApiResponse<?>> Observable.Transformer<T, T> applyApiRulesWithoutRetry() {
        // Same chain without retryWhen: the first transport error or failed response ends the
        // stream at once, with no delay.
        return observable -> observable
                .doOnNext((resp) -> apiErrorsHandler.setConnected(true))
                .flatMap(new ValidateApiResponse<>())
                .doOnError((Throwable throwable) -> {
                    if ((throwable instanceof ApiTokenExpiredException)){

                        apiErrorsHandler.onTokenExpired();
                    } else if(throwable instanceof ApiSubscriptionExpiredException) {
                        apiErrorsHandler.onSubscriptionExpired();
                    }
                });
    }

    public static class ValidateApiResponse<T extends ApiResponse<?>> implements Func1<T, Observable<T>> {

        @Override
        public Observable<T> call(T response) {
            // A failed body becomes an error signal rather than an item, so subscribers see it in
            // onError and the doOnError step can check its exception type.
            if (!response.isSuccess()) {
                return Observable.error(ExceptionFactory.create(response));

            } else {
                return Observable.just(response);
            }
        }
    }
}
