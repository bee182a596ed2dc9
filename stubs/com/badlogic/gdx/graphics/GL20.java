// Stand-in for libGDX's graphics.GL20, implemented by the backend: the OpenGL ES 2.0 calls and
// constants that the project makes through Gdx.gl and Gdx.gl20.
package com.badlogic.gdx.graphics;

import java.nio.IntBuffer;

public interface GL20 {
	int GL_ONE = 1, GL_SRC_COLOR = 0x0300, GL_SRC_ALPHA = 0x0302, GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	int GL_COLOR_BUFFER_BIT = 0x4000, GL_BLEND = 0x0BE2, GL_SCISSOR_TEST = 0x0C11, GL_VIEWPORT = 0x0BA2;
	int GL_TEXTURE0 = 0x84C0, GL_FRAMEBUFFER = 0x8D40, GL_FRAMEBUFFER_BINDING = 0x8CA6;

	void glActiveTexture(int texture);
	void glBindFramebuffer(int target, int framebuffer);
	void glBlendFunc(int sfactor, int dfactor);
	void glClear(int mask);
	void glClearColor(float red, float green, float blue, float alpha);
	void glDisable(int cap);
	void glEnable(int cap);
	void glGetIntegerv(int pname, IntBuffer params);
	boolean glIsEnabled(int cap);
	void glLineWidth(float width);
	void glViewport(int x, int y, int width, int height);
}
