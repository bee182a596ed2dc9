// Stand-in for the ironSource SDK's task that reports an SDK error to its log server: the report goes to the
// device log instead (plain stand-in: no ad service).
package com.ironsource.sdk.utils;

import android.os.AsyncTask;
import android.util.Log;

public final class HttpLogTask extends AsyncTask<String, Void, Void> {
	@Override
	protected Void doInBackground(String... urls) {
		for (String url : urls) Log.w("HttpLogTask", url);
		return null;
	}
}
