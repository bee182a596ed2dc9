// Stand-in for Spine's SkeletonJson (obfuscated k): reads a skeleton exported as Spine JSON (or stored
// already parsed, as a ".jbin" file) into a SkeletonData: bones, slots, skins with their region and mesh
// attachments (made by the attachment loader given), events and animations. a is the scale applied to
// lengths and positions. Of the animations' keys it builds bone rotations and events into timelines; the
// other keys count toward each animation's duration.
package com.esotericsoftware.spine;

import cm.common.serial.JsonStorage;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.a_2;
import com.esotericsoftware.spine.attachments.g;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Builds a SkeletonData from a skeleton JSON file or a stored ".jbin" tree. It reads bones, then
 * slots, skins, events and animations, and each later part looks up names read earlier, so an
 * unknown name throws. Constraints are not read here, unlike Spine's SkeletonJson.
 */
public class k {
	private final com.esotericsoftware.spine.attachments.a loader;
	public float a = 1;

	public k(com.esotericsoftware.spine.attachments.a attachmentLoader) {
		loader = attachmentLoader;
	}

	public SkeletonData a(com.badlogic.gdx.c.a file) {
		JsonValue root = "jbin".equals(file.k()) ? new JsonStorage().a((FileHandle) file) : new JsonReader().parse(file.d("UTF-8"));
		if (root == null) throw new RuntimeException("Unable to read skeleton file: " + file);
		SkeletonData data = new SkeletonData();
		String name = file.j();
		data.name = data.a = name.indexOf('.') < 0 ? name : name.substring(0, name.lastIndexOf('.'));
		JsonValue skeleton = root.a("skeleton");
		if (skeleton != null) {
			data.k = num(skeleton, "width", 0);
			data.l = num(skeleton, "height", 0);
		}
		// Bone shear and inherit settings are skipped in this stub; Spine's SkeletonJson reads
		// them.
		for (JsonValue map : list(root, "bones")) {
			String parentName = map.getString("parent", null);
			c parent = parentName == null ? null : bone(data, parentName);
			c bone = new c(data.b.b, map.getString("name"), parent);
			bone.d = num(map, "length", 0) * a;
			bone.e = num(map, "x", 0) * a;
			bone.f = num(map, "y", 0) * a;
			bone.g = num(map, "rotation", 0);
			bone.h = num(map, "scaleX", 1);
			bone.i = num(map, "scaleY", 1);
			data.b.a(bone);
		}
		// Slot colour and blend mode are skipped here; Spine's SkeletonJson reads them.
		for (JsonValue map : list(root, "slots")) {
			SlotData slot = new SlotData(data.c.b, map.getString("name"), bone(data, map.getString("bone")));
			slot.attachmentName = map.getString("attachment", null);
			data.c.a(slot);
		}
		JsonValue skins = root.a("skins");
		for (JsonValue map : list(root, "skins")) {
			// an object of skins by name, or (later exports) a list of {name, attachments}
			Skin skin = new Skin(skins.isArray() ? map.getString("name") : map.name);
			for (JsonValue slotMap : skins.isArray() ? list(map, "attachments") : map) {
				int slotIndex = slot(data, slotMap.name);
				for (JsonValue entry : slotMap) {
					com.esotericsoftware.spine.attachments.b attachment = attachment(skin, entry);
					if (attachment != null) skin.a(slotIndex, entry.name, attachment);
				}
			}
			data.d.a(skin);
			if (skin.a.equals("default")) data.e = skin;
		}
		for (JsonValue map : list(root, "events")) {
			e event = new e(map.name);
			event.b = (int) num(map, "int", 0);
			event.c = num(map, "float", 0);
			event.d = map.getString("string", "");
			data.f.a(event);
		}
		for (JsonValue map : list(root, "animations")) {
			data.g.a(animation(map, data));
		}
		return data;
	}

	private com.esotericsoftware.spine.attachments.b attachment(Skin skin, JsonValue map) {
		String name = map.getString("name", map.name);
		String path = map.getString("path", name);
		String type = map.getString("type", "region");
		if (type.equals("region")) {
			com.esotericsoftware.spine.attachments.e region = loader.a(skin, name, path);
			region.x = num(map, "x", 0) * a;
			region.y = num(map, "y", 0) * a;
			region.rotation = num(map, "rotation", 0);
			region.scaleX = num(map, "scaleX", 1);
			region.scaleY = num(map, "scaleY", 1);
			region.width = num(map, "width", 32) * a;
			region.height = num(map, "height", 32) * a;
			return region;
		}
		if (type.equals("mesh")) {
			g mesh = loader.b(skin, name, path);
			mesh.uvs = floats(map.a("uvs"), 1);
			float[] vertices = floats(map.a("vertices"), 1);
			if (vertices.length == mesh.uvs.length) {
				for (int i = 0; i < vertices.length; i++) vertices[i] *= a;
			} else {
				for (int i = 0; i < vertices.length;) {
					int bones = (int) vertices[i++];
					for (int end = i + bones * 4; i < end; i += 4) {
						vertices[i + 1] *= a;
						vertices[i + 2] *= a;
					}
				}
			}
			mesh.vertices = vertices;
			float[] triangles = floats(map.a("triangles"), 1);
			mesh.triangles = new short[triangles.length];
			for (int i = 0; i < triangles.length; i++) mesh.triangles[i] = (short) triangles[i];
			return mesh;
		}
		return null; // bounding boxes, paths, points, linked meshes and clipping are not shown
	}

	private Animation animation(JsonValue map, l data) {
		// Only rotate and event keys become timelines here; Spine also builds translate, scale,
		// attachment, colour, deform and draw-order timelines, which this stub drops.
		a_2<Animation.n> timelines = new a_2<>();
		JsonValue bones = map.a("bones");
		if (bones != null) {
			for (JsonValue boneMap : bones) {
				JsonValue rotate = boneMap.a("rotate");
				if (rotate == null || rotate.size == 0) continue;
				float[] times = new float[rotate.size], angles = new float[rotate.size];
				int i = 0;
				for (JsonValue key : rotate) {
					times[i] = num(key, "time", 0);
					angles[i++] = num(key, "angle", num(key, "value", 0));
				}
				timelines.a(new Animation.k(bone(data, boneMap.name).a, times, angles));
			}
		}
		JsonValue events = map.a("events");
		if (events != null && events.size > 0) {
			List<d> fired = new ArrayList<>();
			for (JsonValue key : events) {
				e eventData = null;
				for (e candidate : data.f) {
					if (candidate.a.equals(key.getString("name"))) eventData = candidate;
				}
				if (eventData == null) throw new RuntimeException("Event not found: " + key.getString("name"));
				Event event = new Event(num(key, "time", 0), eventData);
				event.b = (int) num(key, "int", eventData.b);
				event.c = num(key, "float", eventData.c);
				event.d = key.getString("string", eventData.d);
				fired.add(event);
			}
			fired.sort(Comparator.comparingDouble(event -> event.e));
			timelines.a(new Animation.EventTimeline(fired.toArray(new d[0])));
		}
		return new Animation(map.name, timelines, lastTime(map));
	}

	/** The latest key time anywhere in an animation. */
	private static float lastTime(JsonValue map) {
		float last = 0;
		for (JsonValue child : map) {
			if ("time".equals(child.name)) last = Math.max(last, child.asFloat());
			else if (child.child != null) last = Math.max(last, lastTime(child));
		}
		return last;
	}

	private static Iterable<JsonValue> list(JsonValue map, String name) {
		JsonValue value = map.a(name);
		return value == null ? new ArrayList<>() : value;
	}

	private static float num(JsonValue map, String name, float defaultValue) {
		JsonValue value = map.a(name);
		return value == null || value.type() == JsonValue.ValueType.nullValue ? defaultValue : value.asFloat();
	}

	private static float[] floats(JsonValue array, float scale) {
		float[] values = new float[array == null ? 0 : array.size];
		int i = 0;
		if (array != null) for (JsonValue value : array) values[i++] = value.asFloat() * scale;
		return values;
	}

	private static c bone(l data, String name) {
		for (c bone : data.b) {
			if (bone.b.equals(name)) return bone;
		}
		throw new RuntimeException("Bone not found: " + name);
	}

	private static int slot(l data, String name) {
		for (SlotData slot : data.c) {
			if (slot.b.equals(name)) return slot.index;
		}
		throw new RuntimeException("Slot not found: " + name);
	}
}
