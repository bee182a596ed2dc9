/*
 * Reads JsonValue trees from files with the jbin extension, using a SerialReader whose serializers
 * are the built-ins plus a JsonValue serializer. Each node is stored as its type, then, unless it
 * is a null value, its name and a type-specific payload, followed by its child count and the
 * children in the same form, depth first. Any other extension gives null, as does a read error.
 */
package cm.common.serial;

import cm.common.collect.UniqueList;
import cm.common.util.io.FileAccess;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonValue.ValueType;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads json values stored in the binary "jbin" format.
 */
public class JsonStorage implements com.badlogic.gdx.utils.e {

	final public static SerializeHelper.Serializer<?> serializer = new JsonValueSerializer();
	final String[] names;

	public JsonStorage() {
		this(null);
	}

	private JsonStorage(final String[] names2) {
		names = names2;
	}

	@Override
	final public JsonValue a(final FileHandle file) {
		return file.extension().equals("jbin") ? parseStream(file.read()) : null;
	}

	/**
	 * Stream will be closed at end.
	 */
	private JsonValue parseStream(final InputStream is) {
		final SerialReader input = new SerialReader(is, SerializeHelper.builtinSerializers, serializer);
		final String[] names = this.names;
		// A fresh string table is set up for each parse; the names array, null for the public
		// constructor, pre-fills it.
		input.stringTable = new UniqueList<>();
		if (names != null) {
			for (final String name : names) {
				input.stringTable.addUnique(name);
			}
		}
		try {
			return (JsonValue) input.readObject();
		} catch (final IOException e) {
			// A read failure returns null; the finally block closes the reader either way.
			return null;
		} finally {
			FileAccess.getInstance();
			FileAccess.closeQuietly(input);
		}
	}

	private static final class JsonValueSerializer extends SerializeHelper.Serializer {

		@Override
		public final Object readValue(final SerialReader input) throws IOException {
			final JsonValue value = readValue2(input);
			readChildren(value, input);
			return value;
		}

		@Override
		public final void writeValue(final Object object, final SerialWriter output) throws IOException {
			final JsonValue value = (JsonValue) object;
			// This call resolves to the static writeValue(JsonValue, SerialWriter) overload
			// because value is a JsonValue, so it writes only the node itself.
			writeValue(value, output);
			writeChildren(value, output);
		}

		public JsonValueSerializer() {
			super(JsonValue.class, (byte) 0);
		}

		private void writeChildren(final JsonValue jsonValue, final SerialWriter output)
				throws IOException {
			// Children are counted first because their count precedes them in the stream.
			int children = 0;
			for (JsonValue n = jsonValue.child; n != null; n = n.next) {
				++children;
			}

			output.writeVarInt(children);
			for (JsonValue n = jsonValue.child; n != null; n = n.next) {
				writeValue(n, output);
				writeChildren(n, output);
			}
		}

		private void readChildren(final JsonValue node, final SerialReader input)
				throws IOException {
			final int size = input.readVarInt();
			// Only object nodes take their size from the child count; arrays get theirs from their
			// own payload.
			if (node.type() == ValueType.object) {
				node.size = size;
			}
			JsonValue last = null;
			for (int i = 0; i < size; ++i) {
				final JsonValue n = readValue2(input);

				n.parent = node;
				// The first child read becomes node.child, and each later one is linked after the
				// previous one through prev and next.
				if (node.child == null) {
					node.child = n;
				}
				n.prev = last;
				if (last != null) {
					last.next = n;
				}
				// Grandchildren are read before the next sibling, matching the depth-first order
				// of writeChildren.
				readChildren(n, input);
				last = n;
			}
		}

		private static void writeValue(final JsonValue objVal, final SerialWriter output)
				throws IOException {
			output.writeEnum(objVal.type());
			final ValueType type = objVal.type();
			if (type != ValueType.nullValue) {
				output.writeString(objVal.name);
				switch (objVal.type()) {
					case array:
						output.writeVarInt(objVal.size);
						break;
					case stringValue:
						output.writeString(objVal.asString());
						break;
					// Doubles are stored as floats, so any precision beyond a float is lost.
					case doubleValue:
						output.writeFloat(objVal.asFloat());
						break;
					case longValue:
						// Longs are written as a var int of their int value; the assert checks
						// that the value fits in an int.
						assert objVal.asLong() == objVal.asInt();
						output.writeVarInt(objVal.asInt());
						break;
					case booleanValue:
						output.writeBoolean(objVal.asBoolean());
						break;
					default:
						break;
				}
			}
		}

		private static JsonValue readValue2(final SerialReader input)
				throws IOException {
			final ValueType valueType = input.readEnum(ValueType.values());

			final JsonValue val = new JsonValue(valueType);

			// A null value carries no name or payload in the stream.
			if (val.type() != ValueType.nullValue) {
				val.name = input.readString();
				switch (valueType) {
					case array:
						val.size = input.readVarInt();
						break;
					case stringValue:
						val.set(input.readString());
						break;
					case doubleValue:
						val.set(input.readFloat(), null);
						break;
					case longValue:
						val.set(input.readVarInt(), null);
						break;
					case booleanValue:
						val.set(input.readBoolean());
						break;
					default:
						break;
				}
			} else {
				val.set((String) null);
			}
			return val;
		}
	}
}
