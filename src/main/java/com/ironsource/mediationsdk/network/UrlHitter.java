/*
 * Sends a request for a built URL on whatever thread runs the task and records only whether the
 * reply parsed as JSON. RequestTask keeps the raw URL, a hit flag and an index, and passes them to
 * RequestUrlBuilder.build. It fetches the result through UrlFetcher with no error callback and
 * logs the outcome under the NETWORK logger tag.
 */
package com.ironsource.mediationsdk.network;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LoggerManager;

import org.json.JSONObject;

/**
 * Holds the request task, RequestTask.
 */
public final class UrlHitter {

    /**
     * The same three values both build the request URL and label the log line, and they are fixed
     * at construction.
     */
    public static final class RequestTask implements Runnable {
        final boolean hit;
        final int index;
        final String reqUrl;

        public RequestTask(final String reqUrl, final boolean hit, final int index) {
            this.reqUrl = reqUrl;
            this.hit = hit;
            this.index = index;
        }

        @Override
        public final void run() {
            final String reqUrl = this.reqUrl;
            final boolean hit = this.hit;
            final int index = this.index;
            try {
                final String response = UrlFetcher.fetchUrl(RequestUrlBuilder.build(reqUrl, hit, index), null);
                // The parsed object is discarded, since parsing only checks the reply. A null or
                // non-JSON response throws here and takes the failure branch.
                new JSONObject(response);
                LoggerManager.getInstance().log(IronSourceLogger.IronSourceTag.NETWORK, "callRequestURL(reqUrl:" + reqUrl + ", hit:" + hit + ")", 1);
            } catch (Throwable t) {
                final StringBuilder str = new StringBuilder();
                str.append("callRequestURL(reqUrl:");
                if (reqUrl == null) {
                    str.append("null");
                }
                else {
                    str.append(reqUrl);
                }
                str.append(", hit:").append(hit).append(")");
                // Catching Throwable keeps even errors from reaching the executing thread. The
                // failure line shows the raw reqUrl and hit rather than the built URL, and passes
                // 0 as the last log argument where the success path passes 1.
                LoggerManager.getInstance().log(IronSourceLogger.IronSourceTag.NETWORK, str.toString() + ", e:" + Log.getStackTraceString(t), 0);
            }
        }
    }
}
