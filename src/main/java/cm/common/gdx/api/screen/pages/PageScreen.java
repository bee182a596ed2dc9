/*
 * Screen that holds two pages, first and second.
 */
package cm.common.gdx.api.screen.pages;

import cm.common.gdx.api.screen.BaseScreen;

public final class PageScreen extends BaseScreen {
	public Page first, second;
}
