package cm.common.util.selection;

import cm.common.util.Selectable;

/**
 * Selection by model: widgets that show a model are selected when their model is the given one.
 */
public final class SelectionUtils {
	private SelectionUtils() {}

	/** Selects each widget whose model equals the value and deselects the others. */
	public static void selectOnly(Object value, com.badlogic.gdx.scenes.scene2d.ui.v<?>... widgets) {
		for (com.badlogic.gdx.scenes.scene2d.ui.v<?> widget : widgets)
			Selectable.SelectableUtils.setSelectedIfSelectable(value != null && value.equals(widget.model), widget);
	}
}
