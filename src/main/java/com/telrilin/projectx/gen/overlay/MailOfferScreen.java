/*
 * Lays out one mail offer card for an OfferType. setup wires the login, watch and install buttons
 * once. refresh hides every optional group, then shows and fills those for the current type. It
 * then grows the frame by however much the message text changed and re-anchors the icon, the texts
 * and the login button. Alignment runs after resizing because its anchors depend on the new frame.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.CooldownPolicy;
import com.telrilin.projectx.api.notification.MailboxApi;
import com.telrilin.projectx.api.social.SocialInfoPopupParameter;
import com.telrilin.projectx.InternetRequiredClickListener;
import com.telrilin.projectx.SocialInfoClickListener;
import com.telrilin.projectx.l10n.Localization;
import cm.common.gdx.app.AppCore;

public final class MailOfferScreen extends NamedGroup<MailboxApi.OfferType> {
	
	@Override
	public void setup() {
		super.setup();
		
		// Opens the social info popup with the invite-friends parameter.
		addChildListener("login", new SocialInfoClickListener(SocialInfoPopupParameter.INVITE_FRIENDS));

		addChildListener("watch_button", new InternetRequiredClickListener() {
			@Override
			public void onEvent(InputEvent e) {
				// CooldownPolicy is resolved at click time, not in setup.
				CooldownPolicy api = AppCore.getService(CooldownPolicy.class);
				api.showVideo();
			}
		});

		addChildListener("install_button", new InternetRequiredClickListener() {
			@Override
			public void onEvent(InputEvent e) {
				
			}
		});
	}

    @Override
    public void refresh() {
    	super.refresh();
    	// Hiding everything first keeps groups from a previous offer type from staying visible; a
    	// type not handled by the switch ends with all five hidden.
    	hideGroups(new String[] {"install_button", "watch_button", "login", "energy_icon", "offer_icon"});
    	com.badlogic.gdx.scenes.scene2d.ui.f offerMessageText = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("offer_message_text");
    	// Measured before the new text is set, so the difference below reflects only this
    	// refresh's text.
    	float oldHeight = offerMessageText.v().c;
    	switch (model) {
			case FB_INVITE:
				showGroups("login", "offer_icon");
				setText("btn_text", Localization.format("base", "m.mail.invite"));
				setText("offer_title_text", Localization.format("base", "m.mail.find-more-agents"));
				offerMessageText.a(Localization.format("base", "m.mail.invite-friends-to-play-and-help"));
				break;
			case SHOW_VIDEO:
				showGroups("watch_button", "energy_icon");
				setText("offer_title_text", Localization.format("base", "m.mail.get-FREE-energy"));
				offerMessageText.a(Localization.format("base", "m.mail.watch-a-video-to-get-energy", "99"));
				break;
			case INSTALL_APP:
				showGroups("offer_icon");
				setText("offer_title_text", Localization.format("base", "m.mail.get_cash", "1000"));
				offerMessageText.a(Localization.format("base", "m.mail.install-the-game-and-get-cash", "NN", "999"));
				enableGroup("install_button");
				break;
		}
    	
    	// The "" actor and this group both get the same delta added to u_2; e.g. 60 before and 90
    	// after adds 30 to each, and a shorter message gives a negative delta.
    	float dHeight = offerMessageText.v().c - oldHeight;
    	com.badlogic.gdx.scenes.scene2d.b offerScreen = findActor("");
    	offerScreen.f(offerScreen.u_2 + dHeight);
    	f(u_2 + dHeight);
    	
    	// The empty name refers to the same actor resized above, so the icon and login anchor to
    	// its new bounds; the two texts then anchor to the icon.
    	alignActor("offer_icon", "", CreateHelper.Align.TOP_LEFT, 45, -35);
    	alignActor("offer_message_text", "offer_icon", CreateHelper.Align.OUTSIDE_RIGHT_BOTTOM, 40, 4);
    	alignActor("offer_title_text", "offer_icon", CreateHelper.Align.OUTSIDE_RIGHT_TOP, 40, -8);
    	alignActor("login", "", CreateHelper.Align.TOP_RIGHT, -50, -35);
    }
    
	/**
	 * Moves one child relative to another, both found by name; refresh calls it only after all
	 * size changes, so positions use the final bounds.
	 */
	private void alignActor(String actor, String to, CreateHelper.Align align, float dx, float dy) {
		com.badlogic.gdx.scenes.scene2d.b groupToMove = findActor(actor);
		com.badlogic.gdx.scenes.scene2d.b aligenTo = findActor(to);
		
		CreateHelper.a(groupToMove, aligenTo, align, com.badlogic.gdx.scenes.scene2d.m.a(dx),com.badlogic.gdx.scenes.scene2d.m.b(dy));
	}
    
    

}
