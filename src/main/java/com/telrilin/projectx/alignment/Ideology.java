package com.telrilin.projectx.alignment;

import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.common.cost.ResourceType;

/** The player's ideology: the larger of the humanist and xenocentric counters, Neutral on a tie. */
public enum Ideology {
	Humanist("m.ideology.Humanist", new Color(0.4f, 0.85f, 0.4f, 1f), ResourceType.TYPE_HUMANIST),
	Xenocentric("m.ideology.Xenocentric", new Color(1f, 0.6f, 0.2f, 1f), ResourceType.TYPE_XENOCENTRIC),
	Neutral("", Color.WHITE, null);

	public final String nameKey;
	public final Color color;
	private final ResourceType alignment;

	Ideology(String nameKey, Color color, ResourceType alignment) {
		this.nameKey = nameKey;
		this.color = color;
		this.alignment = alignment;
	}

	public static Ideology of(int humanist, int xenocentric) {
		return humanist > xenocentric ? Humanist : xenocentric > humanist ? Xenocentric : Neutral;
	}

	public static Ideology fromValues(int humanist, int xenocentric) {
		return of(humanist, xenocentric);
	}

	/** True when this ideology is the one a reward's or node's alignment asks for. */
	public boolean matches(ResourceType alignment) {
		return this.alignment != null && this.alignment == alignment;
	}

	public String label() {
		return nameKey.isEmpty() ? "" : Localization.getString("base", nameKey);
	}
}
