package com.telrilin.projectx.gen.overlay;

import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;

import java.util.List;

/** The happy-hour items on a case card: their titles, one a line, on the "text" child. */
public final class HappyHoursGroup extends NamedGroup<List<ConsumableItem>> {

	public void setItems(List<ConsumableItem> items) {
		setData(items);
	}

	@Override
	public void refresh() {
		StringBuilder text = new StringBuilder();
		if (d_4 != null) for (ConsumableItem item : d_4) {
			if (text.length() > 0) text.append('\n');
			text.append(item.titleLocKey == null ? item.name : Localization.getString("base", item.titleLocKey));
		}
		setText("text", text);
	}
}
