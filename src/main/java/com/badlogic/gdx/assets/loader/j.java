/*
 * Resolves names under an asset root, "ext_assets/" for the public constructor, and falls back to
 * the inherited resolution when GdxPlatform.exists rejects that handle; c skips the root entirely.
 */
package com.badlogic.gdx.assets.loader;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.TextBuilder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.a.a.a.a;

/** 文件解析器，资源根路径 */
public class j extends a {
	public final String a;
	public j() {
		this("ext_assets/");
	}
	private j(String assetRoot) {
		this.a = assetRoot;
	}
	
	@Override public com.badlogic.gdx.c.a a(String fileName) {
		final com.badlogic.gdx.c.a resolve = b(fileName);
		return !GdxPlatform.exists(resolve) ? super.a(fileName) : resolve;
	}
	
	/** 仅仅调用{@code super.a(fileName)} */
	public final com.badlogic.gdx.c.a c(String fileName) {
		return super.a(fileName);
	}
	
	/** 在资源根路径下解析文件 */
	public final com.badlogic.gdx.c.a b(String fileName) {
		final String full = TextBuilder.getInstance().concat2(a, fileName);
		final FileUtils fu = AppCore.getService(FileUtils.class);
		com.badlogic.gdx.c.a resolve;
		if(Gdx.app.e() == Application.ApplicationType.WebGL) {
			// On WebGL a name already containing the root is used as is: "ext_assets/a.png" stays,
			// "a.png" becomes "ext_assets/a.png".
			resolve = FileUtils.getFile(fileName.contains(a) ? fileName : full);
		} else if(fu == null) {
			// Without a FileUtils service, Gdx.files.c resolves the full path instead.
			resolve = Gdx.files.c(full);
		} else {
			resolve = FileUtils.getFile(full);
		}
		return resolve;
	}
}
