/*
 * Runs an OkHttp client with SessionRequestInterceptor against a local JDK HttpServer. The server
 * records the Authorization header of each request and replies with a numbered token in its own
 * Authorization header. Two calls check both directions: the first goes out with no token and the
 * second carries the token from the first reply. The session then holds the token from the second
 * reply.
 */
package com.galvetro.social.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvetro.social.data.session.DefaultSessionDataProvider;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionRequestInterceptorTest {
  private final List<String> sentTokens = new ArrayList<>();
  private HttpServer server;

  @Before public void startServer() throws Exception {
    // Port 0 lets the system choose a free port, which the request URL reads back through
    // getAddress.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      sentTokens.add(exchange.getRequestHeaders().getFirst("Authorization"));
      // The nth request is answered with token-n, so a stored or sent token shows which reply it
      // came from.
      exchange.getResponseHeaders().add("Authorization", "token-" + sentTokens.size());
      // A length of -1 sends no body, so the exchange can be closed at once.
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
  }

  @After public void stopServer() {
    server.stop(0);
  }

  @Test public void sendsNoTokenUntilOneIsStoredThenSendsTheNewestTheServerGave() throws Exception {
    SharedPreferences preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("session", Context.MODE_PRIVATE);
    DefaultSessionDataProvider session = new DefaultSessionDataProvider(preferences);
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(new SessionRequestInterceptor(session)).build();
    Request request = new Request.Builder()
        .url("http://127.0.0.1:" + server.getAddress().getPort() + "/user").build();

    // Each response is closed so its connection is released before the next call.
    client.newCall(request).execute().close();
    client.newCall(request).execute().close();

    assertNull(sentTokens.get(0));
    assertEquals("token-1", sentTokens.get(1));
    assertEquals("token-2", session.getToken());
  }
}
