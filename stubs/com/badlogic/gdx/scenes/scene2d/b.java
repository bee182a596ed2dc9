// Stand-in for libGDX's scene2d Actor as the project names it (obfuscated b). The state lives in
// Actor's plain fields; these obfuscated fields mirror them and are kept in step by sync(), which
// Actor's methods call: a value written to either name is seen under both.
// r_2 x, s_2 y, t width, u_2 height, v_2/w origin, x_2/y scale, z_2 rotation, o_2 name,
// A color, B user object, E property-change listeners, p touchable, q_2 debug, j_2 stage, k_2 parent, l_2 listeners, m_2 capture listeners, n_2 actions.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.ah;

public class b extends Actor {
	public float r_2, s_2, t, u_2, v_2, w, x_2 = 1, y = 1, z_2;
	public String o_2;
	public final Color A = color;
	public Object B;
	/** ActorPropertyChange listeners, raw so that its items array is read untyped. */
	@SuppressWarnings("rawtypes") public com.badlogic.gdx.utils.a_2 E;
	public Touchable p = Touchable.enabled;
	public boolean q_2;
	public l j_2;
	public g k_2;
	public final ah<f> l_2 = listeners, m_2 = captureListeners;
	public final com.badlogic.gdx.utils.a_2<a_2> n_2 = actions;
	private final float[] last = {0, 0, 0, 0, 0, 0, 1, 1, 0};
	private String lastName;

	@Override final void sync() {
		float[] m = {r_2, s_2, t, u_2, v_2, w, x_2, y, z_2};
		float[] p = {x, super.y, width, height, originX, originY, scaleX, scaleY, rotation};
		for (int i = 0; i < 9; i++) if (m[i] != last[i]) p[i] = m[i];
		x = r_2 = last[0] = p[0];
		super.y = s_2 = last[1] = p[1];
		width = t = last[2] = p[2];
		height = u_2 = last[3] = p[3];
		originX = v_2 = last[4] = p[4];
		originY = w = last[5] = p[5];
		scaleX = x_2 = last[6] = p[6];
		scaleY = y = last[7] = p[7];
		rotation = z_2 = last[8] = p[8];
		if (o_2 != lastName) name = o_2;
		o_2 = lastName = name;
	}
}
