/*
 * Exercises the serial package's persistence. StringKeyStorable and EnumStorage round-trip values
 * through files in a JUnit temporary folder. A JsonValue tree goes through SerialWriter into a
 * .jbin file that JsonStorage reads back, and a hand-built Serializer schema writes a Link type
 * whose instances point to one another. The class-level setup installs an AppContext whose
 * platform factory supplies FileStorage and DefaultFileAccess, so every storage built here depends
 * on platform() having run first; clear() resets that shared static afterwards.
 */
package cm.common.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cm.common.PlatformFactoryBase;
import cm.common.gdx.app.AppContext;
import cm.common.util.io.DefaultFileAccess;
import cm.common.util.io.FileAccess;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StorageTest {
	/**
	 * A fresh folder per test keeps one test's files out of another's, and newFile fails if the
	 * name already exists in it.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass public static void platform() {
		// Only the platform factory is given, and the other AppContext slots are null, so storage
		// code that reached them would fail in these tests.
		AppContext.instance = new AppContext(null, null, null, null, new PlatformFactoryBase() {
			@Override public NamedStorage createBackupStorage() { return new FileStorage(); }
			@Override public NamedStorage createFileStorage() { return new FileStorage(); }
			@Override public FileAccess createFileAccess() { return new DefaultFileAccess(); }
		}, null);
	}

	@AfterClass public static void clear() {
		// AppContext.instance is static, so clearing it keeps this factory from reaching other
		// test classes run in the same JVM.
		AppContext.instance = null;
	}

	/**
	 * Shared opener: it constructs the storage, then calls dispose, which the inline comment says
	 * reads the file. The tests rely on this order before any put or get.
	 */
	private StringKeyStorable load(String path, String password) {
		StringKeyStorable storage = new StringKeyStorable(path, password);
		storage.dispose(); // reads the file
		return storage;
	}

	@Test public void storedValuesComeBack() throws Exception {
		String path = tmp.newFile("prefs.bin").getPath();
		StringKeyStorable storage = load(path, "secret");
		storage.put("count", 3);
		storage.put("name", "agent");
		storage.put("flags", new int[] { 1, 2 });
		// saveIfDirty returns true here because three puts changed a freshly opened, empty
		// storage.
		assertTrue(storage.saveIfDirty());

		// Reopening the same path with the same password is the real round trip: the values must
		// come from the file, not from the first object.
		StringKeyStorable again = load(path, "secret");
		assertEquals(3, again.getInt("count"));
		assertEquals("agent", again.getString("name", null));
		assertTrue(Arrays.equals(new int[] { 1, 2 }, again.getOrDefault("flags", null)));
	}

	enum Key { SOUND, MUSIC, NAME }

	@Test public void enumStorageKeepsIntsProtectedAcrossASave() throws Exception {
		String path = tmp.newFile("settings.save").getPath();
		// Persisters.wrap gives the enum-keyed storage the IntStorage interface; dispose is called
		// before the first put, the same order load() uses.
		IntStorage<Key> settings = Persisters.wrap(new EnumStorage<Key>(path, "key"));
		settings.dispose();
		settings.putInt(Key.MUSIC, 7);
		settings.put(Key.NAME, "agent");
		assertTrue(settings.saveIfDirty());

		IntStorage<Key> again = Persisters.wrap(new EnumStorage<Key>(path, "key"));
		again.dispose();
		// getInt2 and getOrDefault must both yield 7 for MUSIC, while SOUND was never written and
		// reads as 0.
		assertEquals(7, again.getInt2(Key.MUSIC));
		assertEquals(Integer.valueOf(7), again.getOrDefault(Key.MUSIC, 0));
		assertEquals(0, again.getInt2(Key.SOUND));
		assertEquals("agent", again.getString(Key.NAME, null));
	}

	@Test public void onlyAChangedValueMarksTheStorageDirty() throws Exception {
		StringKeyStorable storage = load(tmp.newFile("d.bin").getPath(), "");
		storage.put("a", "x");
		// Flushing after the first put makes the second, identical put compare against a clean
		// state: it leaves isDirty false, while replacing "x" with null sets it.
		storage.flush();
		storage.put("a", "x");
		assertFalse(storage.isDirty());
		storage.put("a", null);
		assertTrue(storage.isDirty());
	}

	@Test public void jsonTreeReadsBackFromJbin() throws Exception {
		// The text is lenient JSON with unquoted keys and values, and it covers a string, an int,
		// a float, a boolean and an array of objects.
		JsonValue json = new JsonReader().parse("{ name: \"scene\", size: 3, scale: 1.5, on: true, items: [ { id: a }, { id: b } ] }");
		File file = tmp.newFile("scene.jbin");
		// The schema is the builtin serializers with JsonStorage.serializer appended: with n
		// builtins the array has n + 1 slots, arraycopy fills slots 0 to n - 1, and slot n takes
		// the JSON serializer.
		SerializeHelper.Serializer[] schema = new SerializeHelper.Serializer[SerializeHelper.builtinSerializers.length + 1];
		System.arraycopy(SerializeHelper.builtinSerializers, 0, schema, 0, schema.length - 1);
		schema[schema.length - 1] = JsonStorage.serializer;
		try (SerialWriter out = new SerialWriter(new FileOutputStream(file))) {
			out.writeObject(json, schema);
		}

		// The Files instance takes the temp folder as both of its roots, so "scene.jbin" names the
		// file just written.
		Files files = new Files(tmp.getRoot(), tmp.getRoot());
		JsonValue read = new JsonStorage().a(files.c("scene.jbin"));
		assertEquals("scene", read.getString("name"));
		assertEquals(3, read.d("size"));
		assertEquals(1.5f, read.a("scale").asFloat(), 0);
		assertTrue(read.a("on").asBoolean());
		assertEquals("b", read.a("items").a(1).getString("id"));
		// The test expects null for "scene.json", a name never written into the folder.
		assertNull(new JsonStorage().a(files.c("scene.json")));
	}
	/** A type written once and referred to after: each link holds the next. */
	static final class Link {
		String name;
		Link next;
	}

	/**
	 * A one-entry schema for Link with type byte 1. writeValue and readValue mirror each other:
	 * first the name as UTF, then next through SerializeHelper's general object methods. The test
	 * builds one schema for writing and a second one for reading.
	 */
	private static SerializeHelper.Serializer[] linkSchema() {
		return new SerializeHelper.Serializer[] { new SerializeHelper.Serializer<Link>(Link.class, (byte) 1) {
			@Override public Object readValue(SerialReader is) throws IOException {
				Link link = new Link();
				link.name = is.readUTF();
				// The read order must match writeValue: the name first, then next.
				link.next = (Link) SerializeHelper.readObject(is);
				return link;
			}

			@Override public void writeValue(Link link, SerialWriter os) throws IOException {
				os.writeUTF(link.name);
				SerializeHelper.writeObject(link.next, os);
			}
		} };
	}

	/**
	 * The same Link chain is written twice into one stream, and the second object read back must
	 * still be the head, named "first".
	 */
	@Test public void aRepeatedValueThatHoldsOneOfItsTypeReadsBackAsItself() throws Exception {
		Link first = new Link();
		first.name = "first";
		first.next = new Link();
		first.next.name = "second";
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		SerializeHelper.Serializer[] schema = linkSchema();
		SerialWriter out = new SerialWriter(bytes);
		out.writeObject(first, schema);
		out.writeObject(first, schema);

		// The first readObject is needed only to move the reader past the first copy to the
		// repeated one.
		SerialReader in = new SerialReader(new ByteArrayInputStream(bytes.toByteArray()));
		schema = linkSchema();
		in.readObject(schema);
		assertEquals("first", ((Link) in.readObject(schema)).name);
	}
}
