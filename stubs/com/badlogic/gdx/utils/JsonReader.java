// Stand-in for libGDX's utils.JsonReader: parses JSON into JsonValue trees. Like libGDX's reader it
// also takes comments, unquoted names and strings, and trailing commas.
package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class JsonReader {
	private String s;
	private int pos;

	public JsonValue parse(String json) {
		s = json;
		pos = 0;
		JsonValue root = value(null);
		skip();
		if (pos < s.length()) throw error("Unexpected content");
		return root;
	}

	public JsonValue parse(Reader reader) {
		try {
			java.lang.StringBuilder sb = new java.lang.StringBuilder();
			char[] buf = new char[4096];
			for (int n; (n = reader.read(buf)) != -1;) sb.append(buf, 0, n);
			return parse(sb.toString());
		} catch (IOException e) {
			throw new GdxRuntimeException(e);
		} finally {
			try { reader.close(); } catch (IOException ignored) {}
		}
	}

	public JsonValue parse(InputStream input) { return parse(new InputStreamReader(input, StandardCharsets.UTF_8)); }

	public JsonValue parse(com.badlogic.gdx.c.a file) {
		try {
			return parse(file.d("UTF-8"));
		} catch (Exception e) {
			// Failures are wrapped in a plain GdxRuntimeException here; libGDX wraps them in a
			// SerializationException.
			throw new GdxRuntimeException("Error parsing file: " + file, e);
		}
	}

	/**
	 * Parse errors are a plain GdxRuntimeException naming the character offset; libGDX's reader
	 * throws a SerializationException, a subclass of it, that names the line.
	 */
	private GdxRuntimeException error(String message) {
		return new GdxRuntimeException("Error parsing JSON at " + pos + ": " + message);
	}

	private void skip() {
		while (pos < s.length()) {
			char c = s.charAt(pos);
			if (Character.isWhitespace(c)) pos++;
			else if (s.startsWith("//", pos)) {
				while (pos < s.length() && s.charAt(pos) != '\n') pos++;
			} else if (s.startsWith("/*", pos)) {
				int end = s.indexOf("*/", pos + 2);
				pos = end < 0 ? s.length() : end + 2;
			} else break;
		}
	}

	private JsonValue value(String name) {
		skip();
		if (pos >= s.length()) throw error("Unexpected end");
		char c = s.charAt(pos);
		JsonValue v;
		if (c == '{' || c == '[') {
			boolean object = c == '{';
			char close = object ? '}' : ']';
			v = new JsonValue(object ? JsonValue.ValueType.object : JsonValue.ValueType.array);
			pos++;
			while (true) {
				skip();
				if (pos >= s.length()) throw error("Unclosed " + (object ? "object" : "array"));
				if (s.charAt(pos) == close) {
					pos++;
					break;
				}
				String childName = null;
				if (object) {
					childName = string(true);
					skip();
					if (pos >= s.length() || s.charAt(pos) != ':') throw error("Expected ':'");
					pos++;
				}
				v.add(value(childName));
				skip();
				if (pos < s.length() && s.charAt(pos) == ',') pos++;
			}
		} else if (c == '"' || c == '\'') {
			v = new JsonValue(string(false));
		} else {
			String word = string(false);
			if (word.equals("true")) v = new JsonValue(true);
			else if (word.equals("false")) v = new JsonValue(false);
			else if (word.equals("null")) v = new JsonValue((String) null);
			else if (word.matches("-?\\d+")) {
				try { v = new JsonValue(Long.parseLong(word), word); } catch (NumberFormatException e) { v = new JsonValue(Double.parseDouble(word), word); }
			} else if (word.matches("-?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) v = new JsonValue(Double.parseDouble(word), word);
			else v = new JsonValue(word);
		}
		v.name = name;
		return v;
	}

	/** A quoted string, or an unquoted run up to a delimiter. */
	private String string(boolean isName) {
		skip();
		char q = s.charAt(pos);
		java.lang.StringBuilder sb = new java.lang.StringBuilder();
		if (q == '"' || q == '\'') {
			pos++;
			while (true) {
				if (pos >= s.length()) throw error("Unclosed string");
				char c = s.charAt(pos++);
				if (c == q) break;
				if (c != '\\') {
					sb.append(c);
					continue;
				}
				char e = s.charAt(pos++);
				switch (e) {
					case 'n': sb.append('\n'); break;
					case 't': sb.append('\t'); break;
					case 'r': sb.append('\r'); break;
					case 'b': sb.append('\b'); break;
					case 'f': sb.append('\f'); break;
					case 'u': sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16)); pos += 4; break;
					default: sb.append(e);
				}
			}
			return sb.toString();
		}
		String stops = isName ? ":{}[],\n\r" : "}],\n\r";
		while (pos < s.length() && stops.indexOf(s.charAt(pos)) < 0 && !s.startsWith("//", pos) && !s.startsWith("/*", pos)) sb.append(s.charAt(pos++));
		String word = sb.toString().trim();
		if (word.isEmpty()) throw error("Expected a value");
		return word;
	}
}
