// Stand-in for Spine's AtlasAttachmentLoader (obfuscated attachments.a): makes a skin's attachments with
// their regions from an atlas. a(skin, name, path) a region attachment, b(skin, name, path) a mesh; a
// path that the atlas lacks throws.
package com.esotericsoftware.spine.attachments;

import com.badlogic.gdx.graphics.g2d.s;
import com.esotericsoftware.spine.p;

public class a {
	private final s atlas;

	public a(s atlas) { this.atlas = atlas; }

	public e a(p skin, String name, String path) {
		e attachment = new e(name);
		attachment.a(region(path));
		return attachment;
	}

	public g b(p skin, String name, String path) {
		g attachment = new g(name);
		attachment.a(region(path));
		return attachment;
	}

	private s.a region(String path) {
		s.a region = atlas.a(path);
		if (region == null) throw new RuntimeException("Region not found in atlas: " + path);
		return region;
	}
}
