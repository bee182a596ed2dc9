/*
 * Shows a news notification: accept stores it, and update writes its title and text, picks one of
 * three backgrounds by severity and puts the linked picture into the image actor. The image actor
 * and the values kept in imageKey, imageWidth and imageHeight are read from the layout during
 * construction, and each update hands imageKey back to the actor before any new picture is set.
 * The picture's file name is the part of imageLink after its last slash; it is read from a local
 * file when GdxPlatform.closeQuietly accepts that file, otherwise NetworkApi.loadAvatar fetches it
 * and a callback sets it later.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.TextBuilder;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.util.Callbacks;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Scaling;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.notification.MailMessage;
import com.telrilin.projectx.api.notification.Notification2;
import com.telrilin.projectx.api.notification.NewsSeverity;
import com.telrilin.projectx.screen.DialogPopup;

public class NewsPopup extends DialogPopup implements Consumer {

	private Notification2 news;
	private com.badlogic.gdx.scenes.scene2d.ui.e newsImage = (com.badlogic.gdx.scenes.scene2d.ui.e)content.b("image");
	private String imageKey = newsImage.d_5;
	private float imageWidth = newsImage.t;
	private float imageHeight = newsImage.u_2;

	@Override
	public void accept(Object notification) {
		news = (Notification2)notification;
	}
	
	public static void show(MailMessage mail) {
		// The mail's attachment must be a Notification2; any other type throws ClassCastException.
		AppCore.getService(PopupManager.class).showPopup(NewsPopup.class, (Notification2) mail.attachment);
	}

	public NewsPopup() {
		super("base.popup.news");
	}

	@Override
	public void update() {
		super.update();

		newsImage.b(imageKey);
		// fill the popup fields
		if (news != null) {
			setText("title", news.title);
			setText("text", news.text);

			NewsSeverity severity = news.severity;
			// Each background gets true only for its own severity, so a severity outside these
			// three, or null, gives false to all of them.
			content.b("bg_good").b(severity==NewsSeverity.GOOD);
			content.b("bg_news").b(severity==NewsSeverity.NEUTRAL);
			content.b("bg_warnng").b(severity==NewsSeverity.IMPORTANT);

			if (!StringUtils.isEmpty(news.imageLink)) {
				int p = TextBuilder.getInstance().setText(news.imageLink).lastIndexOf('/');
				// A link with no slash yields -1 and no picture is loaded.
				if (p >= 0) {
					String fileName = news.imageLink.substring(p + 1);
					com.badlogic.gdx.c.a file;
					// Without external storage the path is "downloads/" plus the name, e.g. a link
					// ending in /img/a.png looks for downloads/a.png.
					if (GdxPlatform.hasExternalStorage()) {
						file = AppCore.getService(FileUtils.class).getFile(TextBuilder.getInstance().toText(fileName));
					} else {
						file = Gdx.files.c(TextBuilder.getInstance().concat2("downloads/", fileName));
					}
					if (GdxPlatform.closeQuietly(file)) {
						com.badlogic.gdx.scenes.scene2d.utils.q image = AppCore.getService(AssetCacheApi.class).getFileRegion(file);
						newsImage.a(image);
						newsImage.a(Scaling.fit);
						newsImage.c(imageWidth, imageHeight);
					} else {
						AppCore.getService(NetworkApi.class).loadAvatar(fileName, news.imageLink, new Callbacks.Consumer() {
							@Override
							public void accept(Object avatarFile) {
								// A null result leaves the image as it was after the reset at the
								// start of update.
								if (avatarFile != null) {
									com.badlogic.gdx.scenes.scene2d.utils.q image = AppCore.getService(AssetCacheApi.class).getFileRegion((com.badlogic.gdx.c.a)avatarFile);
									newsImage.a(image);
									newsImage.a(Scaling.fit);
									newsImage.c(imageWidth, imageHeight);
								}
							}
						});
					}
				}
			}
		}
	}
}
