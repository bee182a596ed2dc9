/*
 * Runs the shop tutorials for energy and lockboxes on top of the regular shop popup. setupResource
 * picks the flow from the resource passed in. The energy flow overlays a copy of the coffee offer
 * with a tap animation and waits for the item-consumed notice, which animates the energy gain and
 * closes the popup on the next input. The lockbox flow sorts lockbox offers to the front, overlays
 * a copy of the first one, and uses two chained input listeners to change the hint and then close.
 * Each flow marks its tutorial as shown when it closes.
 */
package com.telrilin.projectx.screen.popup;

import static cm.common.gdx.builder.ActorBuilders.ofIn;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NamedNoticeSubscriber;
import cm.common.util.array.ArrayUtils;
import cm.common.util.array.PairMatcher;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.gen.overlay.ProgressBarWidget;
import com.telrilin.projectx.gen.overlay.EnergyOfferWindow;
import com.telrilin.projectx.gen.overlay.LockboxPanel;
import com.telrilin.projectx.gen.overlay.ContinueTutorialPanel;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;

import java.util.Comparator;
import java.util.List;

public class TutorialShopPopup extends ShopBankPopup {
    public TutorialShopPopup() {
        // Both the setter and the closable field are set to true.
        setClosable(true);
        closable = true;
    }

    @Override
    public final void setData(Object data) {
        setupResource((ShopResource) data);
    }

    @Override
    public final void setupResource(ShopResource resourceType) {
        boolean energyTutorial = resourceType == ShopResource.ENERGY, lockboxTutorial = resourceType == ShopResource.LOCKBOX;
        // The base setup and the base update run before the tutorial overlays are placed, because
        // this class's own update does nothing.
        super.setupResource(resourceType);
        super.update();

        if (energyTutorial) {
            // The tutorial group is loaded only once and is reused on later setups.
            if (energyTutorialGroup == null) {
                energyTutorialGroup = ofIn(content, SceneLoader.loadScene("base.screen.energy.tutorial"))
                        .placeRelative(content, CreateHelper.Align.CENTER).fit().touchable(Touchable.childrenOnly).build();
            }
            // The text uses the "click" wording on desktop and WebGL and the "tap" wording on
            // other platforms.
            setLabelText("text", Localization.format("base", "scr.energy.tutorial.text",
                    Localization.getString("base", GdxPlatform.isDesktopOrWebGL() ? "m.pp.click" : "m.pp.tap")));
            {
                setAvatarDirection("partner_preview_avatar_holder", CustomizationApi.ViewDirection.LEFT);
                setAvatarPic("partner_preview_avatar_holder", AppCore.getService(SocialApi.class).partner);

                showHints("tutor01", "tap", "energy");
                int energy = Resource.ENERGY.getAmount();
                ((ProgressBarWidget) energyTutorialGroup.b("energy_progress")).setStep(energy, PlayerResources.MAX_ENERGY);
                // The coffee commodity is found by its exact name "Cup of Coffee".
                ShopCommodityItem coffeeShopItem = ArrayUtils.find(AppCore.getService(PaymentApi.class).getCommodities(),
                        "Cup of Coffee", new PairMatcher() {
                            @Override
                            public boolean test(Object commodity, Object name) {
                                return ((ShopCommodityItem) commodity).name.equals(name);
                            }
                        });
                // Tab 1 is selected and refreshed first, so that shop.getItems returns the offers
                // on that tab.
                shop.selectTab(1);
                shop.getTab().refresh();
                EnergyOfferWindow shopOfferPanel = null;
                for (com.badlogic.gdx.scenes.scene2d.b actor : shop.getItems()) {
                    // Panels are matched by reference equality between the panel key and the found
                    // commodity.
                    if (actor instanceof EnergyOfferWindow && ((EnergyOfferWindow) actor).getKey() == coffeeShopItem) {
                        shopOfferPanel = (EnergyOfferWindow) actor;
                        break;
                    }
                }
                // The overlay copy of the coffee offer is created once; later setups only show it
                // again.
                if (this.coffeeShopItem == null) {
                    this.coffeeShopItem = ofIn(energyTutorialGroup,
                            LangHelper.newInstance(EnergyOfferWindow.class, coffeeShopItem)).build();
                } else {
                    this.coffeeShopItem.b(true);
                }
                CreateHelper.a(this.coffeeShopItem, shopOfferPanel);
                // After aligning with the shop's panel, the copy is shifted by one shop item
                // height.
                this.coffeeShopItem.c(this.coffeeShopItem.r_2 - shop.getItemHeight());

                SpineActor tap = findActor("tap");
                tap.setAnimation("animation", true);
                tap.b(true);
                // The tap animation gets the highest z-index and is positioned on the copy's
                // "btn_use" button, then shifted by a scaled 75.
                tap.e(Integer.MAX_VALUE);
                CreateHelper.a(tap, findChild(this.coffeeShopItem, "btn_use"));
                tap.d(tap.s_2 - com.badlogic.gdx.scenes.scene2d.m.d(75f));
                hideItem("tutor01");
            }
        } else if (lockboxTutorial) {
            List<com.badlogic.gdx.scenes.scene2d.b> offers = ArrayUtils.toList(shop.getItems());
            com.badlogic.gdx.scenes.scene2d.m.a(offers);
            // lockbox panels first, ordered by descending weight
            ArrayUtils.sort(offers, new Comparator<com.badlogic.gdx.scenes.scene2d.b>() {
                @Override
                public int compare(com.badlogic.gdx.scenes.scene2d.b o, com.badlogic.gdx.scenes.scene2d.b o2) {
                    boolean boxAvailable1 = o instanceof LockboxPanel, boxAvailable2 = o2 instanceof LockboxPanel;
                    return boxAvailable1 == boxAvailable2 ? (boxAvailable1 ? ((LockboxPanel) o2).getSortWeight() - ((LockboxPanel) o).getSortWeight() : 0) : (boxAvailable1 ? -1 : 1);
                }
            });
            {
                shop.setItems(offers);
            }
            // The first offer is cast to LockboxPanel, so the shop must hold at least one lockbox
            // panel.
            LockboxPanel lockboxItem = (LockboxPanel) offers.get(0);
            {
                // The overlay copy is a new instance of the first panel's class, built with the
                // same key, and it is created only once.
                if (lockboxShopItem == null) {
                    lockboxShopItem = (LockboxPanel) ofIn(content,
                            (com.badlogic.gdx.scenes.scene2d.b) LangHelper.newInstance(lockboxItem.getClass(), lockboxItem.getKey())).build();
                }
                CreateHelper.a(lockboxShopItem, lockboxItem);
                lockboxShopItem.c(lockboxShopItem.r_2 - shop.getItemHeight());
            }
            com.badlogic.gdx.scenes.scene2d.m.e(hintBubble);
            // A new hint bubble is placed outside the copy, centered on its right side.
            hintBubble = (ContinueTutorialPanel) cm.common.gdx.builder.ActorBuilders.ofSupplier(content, ContinueTutorialPanel.tutorialButton())
                    .text(Localization.getString("base", "m.tutorial.lockbox-shop-keys"))
                    .placeRelative(lockboxShopItem, CreateHelper.Align.OUTSIDE_CENTER_RIGHT).build();
            hintBubble.setLabelText(Localization.format("base", "m.tutorial.x-to-continue",
                    Localization.getString("base", GdxPlatform.isDesktopOrWebGL() ? "m.pp.click" : "m.pp.tap")));
            // The first input on the popup runs keysHintListener, which installs closeListener for
            // the next input.
            a((com.badlogic.gdx.scenes.scene2d.f) keysHintListener);
        }
    }

    @Override
    public final void update() {
    }

    /**
     * A black fill at alpha 0.5, centered in the content; the energy hint bubble is centered on
     * it.
     */
    private com.badlogic.gdx.scenes.scene2d.ui.d dimmer = ofIn(content, new com.badlogic.gdx.scenes.scene2d.ui.d())
            .fill().color(Color.BLACK).alpha(0.5f).align(CreateHelper.Align.CENTER).build();

    private ParticleGroup energyTutorialGroup;
    // shop
    private EnergyOfferWindow coffeeShopItem;
    private LockboxPanel lockboxShopItem;
    private ContinueTutorialPanel hintBubble;

    /**
     * closeListener is installed only by keysHintListener, so the lockbox flow ends on the second
     * input, which marks the lockbox-key tutorial shown.
     */
    private e closeListener = new e() {
        @Override
        public void a(InputEvent event) {
            // Removes itself first, so it runs only once.
            event.e.b(this);
            com.badlogic.gdx.scenes.scene2d.m.d(new com.badlogic.gdx.scenes.scene2d.b[]{hintBubble, lockboxShopItem});
            AppCore.getService(PlayerApi.class).setTutorialShown(PlayerApi.TutorialType.LOCKBOX_KEY, true);
            close();
        }
    }, keysHintListener = new e() {
        @Override
        public void a(InputEvent event) {
            // Removes itself before installing closeListener, so the same input does not also
            // close the popup.
            event.e.b(this);
            hintBubble.setText(Localization.getString("base", "m.tutorial.lockbox-shop-lockboxes"));
            TutorialShopPopup.this.a((com.badlogic.gdx.scenes.scene2d.f) closeListener);
        }
    };

    NamedNoticeSubscriber itemConsumedNotice = new NamedNoticeSubscriber(InventoryApi.class, "event_item_consumed") {
        @Override
        protected void deliver(Notice notice) {
            // Reacts only while the popup is shown and the energy tutorial is selected; other
            // consumptions are ignored.
            if (state == Popup.PopupState.SHOW) {
                if (selectedResource == ShopResource.ENERGY) {
                    // Hides the coffee copy once the item has been used.
                    coffeeShopItem.b(false);

                    showHints(new String[]{"tutor01", "tap"});
                    com.badlogic.gdx.scenes.scene2d.m.e(hintBubble);
                    // The new bubble does not take input and starts at alpha 0.
                    hintBubble = (ContinueTutorialPanel) cm.common.gdx.builder.ActorBuilders.ofSupplier(energyTutorialGroup, ContinueTutorialPanel.tutorialButton())
                            .interactive(false).text(Localization.getString("base", "m.tutorial.energy.continue-playing"))
                            .placeRelative(dimmer, CreateHelper.Align.CENTER).build();
                    hintBubble.setLabelText(Localization.format("base", "m.tutorial.x-to-continue",
                            Localization.getString("base", GdxPlatform.isDesktopOrWebGL() ? "m.pp.click" : "m.pp.tap")));
                    hintBubble.setAlpha(0f);
                    // energy animation
                    int energy = Resource.ENERGY.getAmount(), energyStack = coffeeShopItem.getEnergyAmount();
                    com.badlogic.gdx.scenes.scene2d.a_2 energyAction = ((ProgressBarWidget) energyTutorialGroup.b("energy_progress")).animateStep(
                            energy - energyStack, energy, PlayerResources.MAX_ENERGY, 0.75f);
                    {
                        final com.badlogic.gdx.scenes.scene2d.b energyText = energyTutorialGroup.b("energy");
                        // The energy label gets the highest z-index and is placed over the
                        // resource bar's "energy" child.
                        energyText.e(Integer.MAX_VALUE);
                        {
                            energyText.b(true);
                            com.badlogic.gdx.scenes.scene2d.m.f(energyText);
                            CreateHelper.a(energyText, findChild(resourceBar, "energy"));
                        }
                        // Runs the progress animation and then two 0.25 steps, to 1.15 and back to
                        // 1.
                        energyText.a(com.badlogic.gdx.scenes.scene2d.a.b.b(energyAction,
                                com.badlogic.gdx.scenes.scene2d.a.b.d(1.15f, 1.15f, 0.25f, com.badlogic.gdx.math.d.w),
                                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.25f, com.badlogic.gdx.math.d.x)));
                    }

                    // The next input on the group removes this listener, marks the energy tutorial
                    // shown, and closes the popup.
                    energyTutorialGroup.a((com.badlogic.gdx.scenes.scene2d.f) new e() {
                        @Override
                        public void a(InputEvent event) {
                            event.e.b(this);
                            hideItem("energy");

                            com.badlogic.gdx.scenes.scene2d.m.d(new com.badlogic.gdx.scenes.scene2d.b[]{energyTutorialGroup});
                            hintBubble.setOnHidden(new Runnable() {
                                @Override
                                public void run() {
                                    // nothing to do once hidden
                                }
                            });
                            AppCore.getService(PlayerApi.class).setTutorialShown(PlayerApi.TutorialType.ENERGY, true);
                            close();
                        }
                    });
                }
            }
        }
    };

}
