/*
 * Asks the ip-api.com service for the country of the device's public address over a blocking HTTP
 * GET, then reads the countryCode field from the JSON reply. Network and parse failures both yield
 * null rather than an exception.
 */
package com.galvetro.social.util.countrydetector.module;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class IPApiComModule implements ISO2LocalizationModule {

  @Override
  public final String getIso2Code() {
    String iso2Code = null;
    IPApiResponse response;
    try {
      response = fetchResponse();
    } catch (IOException | JsonSyntaxException e) {
      // Runtime exceptions other than JsonSyntaxException are not caught here and propagate to the
      // caller, where CountryDetector's onErrorReturn turns them into the default country.
      return iso2Code;
    }
    // Stays null when the status was not 200, when the body lacks countryCode, or when the body is
    // empty, since Gson then returns no response at all.
    if (response != null) {
      iso2Code = response.countryCode;
    }
    return iso2Code;
  }

  private static IPApiResponse fetchResponse() throws IOException, JsonSyntaxException {

    InputStream is = null;

    try {
      URL url = new URL("http://ip-api.com/json");
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      // Each timeout is 5000 ms, so both connecting and a stalled read can block the calling
      // thread for about five seconds.
      connection.setReadTimeout(5000);
      connection.setConnectTimeout(5000);
      connection.setRequestMethod("GET");
      connection.setDoInput(true);
      connection.connect();

      if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
        is = connection.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();

        String line = null;
        // readLine drops line breaks, but JSON does not depend on them, so joining the lines is
        // enough for Gson.
        while ((line = reader.readLine()) != null) {
          sb.append(line);
        }
        final String json = sb.toString();
        return new Gson().fromJson(json, IPApiResponse.class);
      } else {
        return new IPApiResponse();
      }
    } finally {
      // is stays null on a non-200 status, so this guard avoids closing a stream that was never
      // opened.
      if (is != null) {
        is.close();
      }
    }
  }

  /**
   * Gson fills only countryCode and ignores any other keys in the reply.
   */
  static class IPApiResponse {
    public String countryCode;
  }
}
