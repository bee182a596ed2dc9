/*
 * Builds strings in one character buffer per instance, with instances coming from the factory in
 * AppContext. The concat, linesOf and setText-based helpers first make the same buffer.b(0) call
 * as resetBuffer, then write and return the buffer's text. By contrast, append, joinWith and
 * appendPairs add to whatever the buffer already holds. Every method works on that one buffer, so
 * interleaved calls on one instance mix their content.
 */
package cm.common.gdx.text;

import cm.common.gdx.app.AppContext;
import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.ak;

import java.lang.reflect.Array;
import java.util.List;

public class TextBuilder {

	private static final Factory<TextBuilder> factory = AppContext.instance.pending;
	
	/**
	 * With expandArrays set, a non-null array is written through appendArray, which writes its
	 * elements back through this same override, so nested arrays are expanded too.
	 */
	public final ak buffer = new ak(512) {
		@Override
		public final ak a(Object obj) {
			return expandArrays && obj!=null && obj.getClass().isArray() ?
					appendArray(this, obj) :
						ignoredValue != null ?
								super.a(ignoredValue.equals(obj)) : super.a(obj);
		}
	};

	/** The buffer under the name the screens use. */
	public final ak builder = buffer;
	
	Callbacks.Function<String, Object> ignoredValue;
	
	boolean expandArrays = false;
	
	public TextBuilder() {
		
	}
	
	public final ak resetBuffer() {
		buffer.b(0);
		return buffer;
	}
	
	/**
	 * Writes an array as a bracketed, comma-separated list, quoting elements only when the array's
	 * class is exactly String[]; any other value, null included, goes to b.a unchanged. Each
	 * element, the last one included, is followed by ',' before the length()-1 call, so new
	 * String[]{"x","y"} has written ["x","y", at that point, and an empty array gives [].
	 */
	public static ak appendArray(ak b, Object val) {
		if(val!=null && val.getClass().isArray()) {
			b.a('[');
			final int len = Array.getLength(val);
			if(len>0) {
				if(val.getClass()==String[].class) {
					int i=0;
					final Object e0 = Array.get(val, i++);
					b.a('"').a(e0).a('"');
					b.a(',');
					while(i < len) {
						final Object ei = Array.get(val, i++);
						b.a('"').a(ei).a('"');
						b.a(',');
					}
				} else {
					int i=0;
					b.a(Array.get(val, i++));
					b.a(',');
					while(i < len) {
						b.a(Array.get(val, i++));
						b.a(',');						
					}
				}
				b.b(b.length()-1);// removing last ','
			}
			b.a(']');
		} else {
			b.a(val);
		}
		return b;
	}

	public static final TextBuilder getInstance() {
		return factory.create();
	}

	public static final TextBuilder get() {
		return getInstance();
	}

	public static final TextBuilder obtain() {
		return getInstance();
	}

	/** All the values in turn, in a cleared buffer. */
	public final String concat(Object... values) {
		buffer.b(0);
		for(Object o : values) buffer.a(o);
		return buffer.toString();
	}

	public final String build(Object... values) {
		return concat(values);
	}

	/** The part after the last c, or the whole value when there is none. */
	public final String afterLast(String val, char c) {
		// lastIndexOf returns -1 when c is absent, so the +1 makes the start index 0; for example,
		// "a.b.c" with '.' gives "c". A null val throws NullPointerException.
		return val.substring(val.lastIndexOf(c) + 1);
	}

	public final String substringBefore(String val, char c) {
		return beforeChar(val, c);
	}

	/** Clears the buffer, then writes the two values as in appendTime. */
	public final void formatTime(int a, int b) {
		buffer.b(0);
		appendTime(a, b);
	}
	
	public final String toText(Object val) {
		// Arrays are expanded whatever expandArrays holds; other values, null included, go through
		// String.valueOf, so null gives "null".
		return val!=null && val.getClass().isArray() ?
				appendArray(resetBuffer(), val).toString(): 
					String.valueOf(val);
	}
	
	public final String concat2(Object val1, Object val2) {
		buffer.b(0);
		buffer.a(val1);
		buffer.a(val2);
		return buffer.toString();
	}
	
	public final String joinLines(List<?> values) {
		return linesOf(values);
	}

	public final String linesOf(List<?> values) {
		buffer.b(0);
		// A null list skips the loop; each value, the last one included, is followed by a newline.
		if(values != null) {
			for(Object o : values) buffer.a(o).a('\n');
		}
		return buffer.toString();
	}

	public final String concat3(Object val1, Object val2, Object val3) {
		buffer.b(0);
		buffer.a(val1);
		buffer.a(val2);
		buffer.a(val3);
		return buffer.toString();
	}
	
	public final String concat4(Object val1, Object val2, Object val3, Object val4) {
		buffer.b(0);
		buffer.a(val1);
		buffer.a(val2);
		buffer.a(val3);
		buffer.a(val4);
		return buffer.toString();
	}
	
	public final TextBuilder joinWith(List<?> values, String text) {
		// Does not reset the buffer, and text follows every value including the last, so the
		// strings a and b joined with ", " add "a, b, ".
		for(Object o : values) buffer.a(o).a(text);
		return this;
	}
	
	public final String concat5(Object val1, Object val2, Object val3, Object val4, Object val5) {
		buffer.b(0);
		buffer.a(val1);
		buffer.a(val2);
		buffer.a(val3);
		buffer.a(val4);
		buffer.a(val5);		
		return buffer.toString();
	}
	
	public final String concatAll(Object ... values) {
		buffer.b(0);
		// appends every value
		for(int i=0; i < values.length; i++) {
			Object o = values[i];
			buffer.a(o);
		}
		return buffer.toString();
	}
	
	@Override
	public String toString() {
		return buffer.length()==0 ? "" : buffer.toString();
	}
	
	public final TextBuilder append(Object val) {
		buffer.a(val);
		return this;
	}
	
	public final void appendLine(Object val) {
		// Ends each line with "\r\n", unlike linesOf and appendLines, which use '\n' alone.
		buffer.a(val).a("\r\n");
	}
	
	public final void appendLines(Object ... values) {
		// only the first value is written
		for(int i=0; i <= 0; i++) {
			// Throws ArrayIndexOutOfBoundsException when called with no values.
			buffer.a(values[0]).a('\n');
		}
	}
	
	public final void appendChar(char c) {
		buffer.a(c);
	}
	
	public final TextBuilder setText(CharSequence text) {
		buffer.b(0);
		buffer.a(text);
		return this;
	}
	
	private int indexOf(char c) {
		
		// Linear scan of buffer.b over the indexes below buffer.c_3; the first match wins, and -1
		// means c is absent.
		final char[] chars = buffer.b;
		
		for(int i=0; i < buffer.c_3; i++) {
			if(chars[i]==c) {
				return i;
			}
		}
		
		return -1;
	}
	
	public final int lastIndexOf(char c) {
		
		final char[] chars = buffer.b;
		
		for(int i=buffer.c_3-1; i >= 0; i--) {
			if(chars[i]==c) {
				return i;
			}
		}
		
		return -1;
	}
	
	public final TextBuilder afterLastDot(CharSequence val) {
		// Works on val after setText rather than on earlier buffer content; when there is no '.',
		// the b(0) branch runs instead of the c call.
		setText(val);
		final int i = lastIndexOf('.');
		if(i >= 0) {
			buffer.c(0,i+1);
		} else buffer.b(0);
		return this;
	}
	
	public final TextBuilder afterString(String val) {
		// Searches the current buffer content from index 0 without loading val, then uses
		// val.length() to step past the match.
		final int i = buffer.a(val, 0);
		if(i>=0) {
			buffer.c(0,i+val.length());
		} else { buffer.b(0); }
		return this;
	}
	
	public final TextBuilder appendPairs(String ... pairs) {
		// handles every pair
		for (int i=0; i < pairs.length; i+=2) {
			final String key = pairs[i];
			final String val = pairs[i+1];
			buffer.a(key, val);
		}
		return this;
	}
	
	public final void appendTime(int h, int m) {
		// With h=9 and m=5, a '0' is written before each of c(9) and c(5), with ':' between them;
		// negative values are also below 10, so they get the '0' too.
		if(h < 10) buffer.a('0');
		buffer.c(h);
		buffer.a(':');
		if(m < 10) buffer.a('0');
		buffer.c(m);
	}
	
	public final String beforeChar(String val, char c) {
		final TextBuilder b = setText(val);
		final int i = b.indexOf(c);
		if(i>=0) {
			b.buffer.c(i, b.buffer.c_3);
		}
		
		return b.toString();
	}
	
	public final String afterChar(String val, char c) {
		final TextBuilder b = setText(val);
		final int i = b.indexOf(c);
		if(i>=0) {
			b.buffer.c(0, i+1);
		} else b.buffer.b(0);
		return b.toString();
	}
	
	/**
	 * Wraps the value's appended text in double quotes on the given builder, without resetting it.
	 */
	public static final Callbacks.BiConsumer<TextBuilder, Object> quoteAppender = new Callbacks.BiConsumer<TextBuilder, Object>() {
		@Override
		public final void accept(TextBuilder builder, Object value) {
			builder.append("\"").append(value).append("\"");
		}
	};
}
