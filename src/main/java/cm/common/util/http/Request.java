/*
 * Holds one parsed request; each param value is either a String or a List of Strings.
 */
package cm.common.util.http;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Request {
	static ArrayList<String> names = new ArrayList<>();
	String method;
	String path;
	String protocol;
	Map<String, String> headers = new HashMap<>();
	Map<String, Object> params = new HashMap<>();
}
