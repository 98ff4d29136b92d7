/*
 * Feeds single responses through ApiRequestRules and watches two things: the error that reaches
 * the subscriber and the calls made on the ErrorDisplayer given to the shared
 * DefaultApiErrorsHandler. The displayer only records strings, so the order of dialogs and
 * connectivity reports can be asserted exactly. One test maps error codes to exception types
 * without retries. The other checks that the retrying variant subscribes again after each
 * IOException until a successful response arrives.
 */
package com.galvetro.social.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galvetro.social.data.error.DefaultApiErrorsHandler;
import com.galvetro.social.data.error.exception.APiInvalidAuthException;
import com.galvetro.social.data.error.exception.ApiSubscriptionExpiredException;
import com.galvetro.social.data.error.exception.ApiTokenExpiredException;
import com.galvetro.social.data.model.ApiResponse;
import com.galvetro.social.util.ErrorDisplayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestRulesTest {
  /**
   * Filled by the displayer below in call order, across every failure call within a test.
   */
  private final List<String> shown = new ArrayList<>();
  private final DefaultApiErrorsHandler handler = new DefaultApiErrorsHandler();
  private final ApiRequestRules rules = new ApiRequestRules(handler);

  /**
   * Runs before each test because JUnit builds a new instance, and so a new handler, for every
   * test method.
   */
  @Before public void setDisplayer() {
    handler.setDisplayer(new ErrorDisplayer() {
      @Override public void showTokenExpired() {
        shown.add("token dialog");
      }

      @Override public void showSubscriptionExpired() {
        shown.add("subscription dialog");
      }

      @Override public void onConnectivityChanged(boolean isConnected) {
        shown.add("connected " + isConnected);
      }
    });
  }

  /**
   * Wraps one error response with the given code and runs it through the no-retry rules, returning
   * the error raised. No value may be emitted, and reading index 0 fails the test if no error
   * came.
   */
  private Throwable failure(int code) {
    TestSubscriber<ApiResponse<String>> subscriber = new TestSubscriber<>();
    Observable.just(ApiResponse.<String>error(code, "message " + code))
        .compose(rules.<ApiResponse<String>>applyApiRulesWithoutRetry())
        .subscribe(subscriber);
    subscriber.assertNoValues();
    return subscriber.getOnErrorEvents().get(0);
  }

  @Test public void eachErrorCodeBecomesItsExceptionAndSessionErrorsReachTheirDialogs() {
    assertTrue(failure(498) instanceof ApiTokenExpiredException);
    assertTrue(failure(402) instanceof ApiSubscriptionExpiredException);
    assertTrue(failure(401) instanceof APiInvalidAuthException);
    // A code with no mapping, such as 1000, becomes a plain Exception that carries the response's
    // message.
    Throwable other = failure(1000);
    assertSame(Exception.class, other.getClass());
    assertEquals("message 1000", other.getMessage());
    // Every response, failed ones too, tells the displayer the network is reachable.
    assertEquals(List.of("connected true", "token dialog", "connected true", "subscription dialog",
        "connected true", "connected true"), shown);
  }

  @Test public void networkFailuresAreRetriedBeforeTheResponseIsChecked() {
    AtomicInteger attempts = new AtomicInteger();
    TestSubscriber<ApiResponse<String>> subscriber = new TestSubscriber<>();
    // defer builds a new source on each subscription: attempts 1 and 2 fail with IOException and
    // attempt 3 succeeds, so two retries are needed to get the value.
    Observable.defer(() -> attempts.incrementAndGet() < 3
            ? Observable.<ApiResponse<String>>error(new IOException("offline"))
            : Observable.just(ApiResponse.success("data")))
        .compose(rules.<ApiResponse<String>>applyApiRules())
        .toBlocking()
        .subscribe(subscriber);
    subscriber.assertValueCount(1);
    assertEquals("data", subscriber.getOnNextEvents().get(0).getData());
    assertEquals(3, attempts.get());
  }
}
