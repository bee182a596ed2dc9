/*
 * Performs a blocking HTTP GET and returns the whole response body as one string, or null on a 400
 * status, an empty body or any exception raised while connecting or reading. Only the 400 case
 * reaches the optional error callback, and the connection and reader are released in the finally
 * block on every path.
 */
package com.ironsource.mediationsdk.network;

import android.text.TextUtils;

import com.ironsource.mediationsdk.MediationCallbacks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlFetcher {
  public static String fetchUrl(final String reqUrl, final MediationCallbacks.ErrorCallback callback)
      throws IOException {
    HttpURLConnection urlConnection = null;
    BufferedReader bufferedReader = null;

    try {
      URL url = new URL(reqUrl);
      urlConnection = (HttpURLConnection) url.openConnection();
      // Both timeouts are in milliseconds: 15 seconds to connect and 15 seconds for each blocking
      // read. Expiry throws, lands in the catch and yields null.
      urlConnection.setReadTimeout(15000);
      urlConnection.setConnectTimeout(15000);

      urlConnection.setRequestMethod("GET");
      urlConnection.setDoInput(true);

      // Starts the query
      urlConnection.connect();

      // Only 400 is reported. Other statuses of 400 and above make getInputStream throw, so they
      // return null without calling the callback.
      if (urlConnection.getResponseCode() == 400) {
        if (callback != null) {
          callback.onError("Bad Request - 400");
        }

        return null;
      }

      StringBuilder result = new StringBuilder();
      bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

      String line;
      // readLine strips line terminators, so a multi-line body comes back joined with no
      // separator; "a\nb" becomes "ab".
      while ((line = bufferedReader.readLine()) != null) {
        result.append(line);
      }

      String responseString = result.toString();
      if (TextUtils.isEmpty(responseString)) {
        return null;
      }

      return responseString;
    } catch (Exception e) {
      return null;
    } finally {
      if (urlConnection != null) {
        urlConnection.disconnect();
      }

      // An IOException from close escapes from the finally block, which is what the throws clause
      // covers.
      if (bufferedReader != null) {
        bufferedReader.close();
      }
    }
  }
}
