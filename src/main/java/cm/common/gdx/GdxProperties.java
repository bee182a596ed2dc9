package cm.common.gdx;

import cm.common.gdx.app.AppCore;

public final class GdxProperties {
	
	/** Returns a configured boolean. {@code false} is the default, if property was not found. */
	public static boolean getBoolean (String property) {
		boolean result = false; 
		String stringValue = AppCore.getProperty(property);
		if (stringValue != null) { 
			try { 
				result = Boolean.parseBoolean(stringValue);
			} catch (Exception e) { }
		}
		return result;
	}
	
	/** Returns a configured int. Starting value is the default, when property was not found. */
	public static int getInt (String property, int defaultValue) {
		int result = defaultValue;
		String stringValue = AppCore.getProperty(property);
		if (stringValue != null) { 
			try {
				result = Integer.parseInt(stringValue);
			} catch (NumberFormatException e) { }
		}
		return result; 
	} 
	
	/** Returns a configured float. Scaling `1` is the default, when property was not found. */
	public static float getFloat (String property) {
		float result = 1;
		String stringValue = AppCore.getProperty(property);
		if (stringValue != null) { 
			try { 
				result = Float.parseFloat(stringValue);
			} catch (NumberFormatException e) { }
		}
		return result; 
	} 
	
	public static String getString (String property, String defaultValue) {
		String stringValue = AppCore.getProperty(property);
		return stringValue != null ? stringValue : defaultValue; 
	} 
	

	/** Whether a boolean property is set to true. */
	public static boolean isSet (String property) {
		return getBoolean(property);
	}

}
