// Stand-in for the ironSource mediation SDK's request URL builder: adds the hit and index query parameters.
package com.ironsource.mediationsdk.network;

public final class RequestUrlBuilder {
	public static String build(String reqUrl, boolean hit, int index) {
		return reqUrl + (reqUrl.indexOf('?') < 0 ? '?' : '&') + "hit=" + hit + "&index=" + index;
	}
}
