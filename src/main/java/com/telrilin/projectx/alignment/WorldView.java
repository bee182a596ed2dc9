package com.telrilin.projectx.alignment;

import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.common.cost.ResourceType;

/** The player's world view: the larger of the skeptic and believer counters, Neutral on a tie. */
public enum WorldView {
	Skeptic("m.worldview.Skeptic", new Color(0.35f, 0.65f, 1f, 1f), ResourceType.SKEPTIC),
	Believer("m.worldview.Believer", new Color(0.8f, 0.45f, 1f, 1f), ResourceType.BELIEVER),
	Neutral("", Color.WHITE, null);

	public final String nameKey;
	public final Color color;
	private final ResourceType alignment;

	WorldView(String nameKey, Color color, ResourceType alignment) {
		this.nameKey = nameKey;
		this.color = color;
		this.alignment = alignment;
	}

	public static WorldView of(int skeptic, int believer) {
		return skeptic > believer ? Skeptic : believer > skeptic ? Believer : Neutral;
	}

	public static WorldView fromValues(int skeptic, int believer) {
		return of(skeptic, believer);
	}

	/** True when this view is the one a reward's or node's alignment asks for. */
	public boolean matches(ResourceType alignment) {
		return this.alignment != null && this.alignment == alignment;
	}

	public String label() {
		return nameKey.isEmpty() ? "" : Localization.getString("base", nameKey);
	}
}
