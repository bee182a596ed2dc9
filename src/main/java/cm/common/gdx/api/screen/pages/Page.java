/*
 * Marks a scene actor that carries a content element.
 */
package cm.common.gdx.api.screen.pages;

import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.ui.f;

public final class Page extends c {
	public f content;
}
