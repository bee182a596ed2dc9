/*
 * Runs the avatar customization tutorial. The player picks a gender tab and one item in each of
 * three preview rows (body, hair, clothes), and each selection is applied to the current gender's
 * badge by previewCallback. The save actor switches to name entry via unlockChangeName, where
 * btn_save stays disabled until both names pass CustomizationApi.isValidName; it then stores items
 * and trimmed names, finishes the activity and pops the screen. registerNotices loads
 * CustomizationApi and resets badges, prompts and rows, and unregisterNotices saves it.
 * previewSlots, the anchor point and zIndex are shared by the gender animation, the reset and
 * ZIndexRunnable.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.Callbacks;
import cm.common.util.MathUtils;
import cm.common.util.Selectable;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.gen.overlay.AvatarCustomizationScreen;
import com.telrilin.projectx.gen.overlay.SelectableComponentList;
import com.telrilin.projectx.gen.overlay.SpinePanel;
import com.telrilin.projectx.gen.overlay.TextInputActor;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.CustomizationItem;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.OpenScreenContext;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.components.StatefulImageButton;

import java.util.ArrayList;
import java.util.List;

public class CustomizationTutorialScreen extends AbstractChapterScreen {
    /**
     * Fetched during field initialization, before the constructor body runs, and used by every
     * listener and by previewCallback.
     */
    private CustomizationApi customizationApi = AppCore.getService(CustomizationApi.class);
    public ParticleGroup tutorialWidget;
    private AvatarCustomizationScreen maleBadge;
    private AvatarCustomizationScreen femaleBadge;
    /**
     * Supplies a SpinePanel for each preview item whenever rebuildPreviews builds a row.
     */
    private Callbacks.Supplier<SpinePanel> previewItemPool;
    /**
     * Row 0 holds body, row 1 hair and row 2 clothes panels; the inner arrays stay null until
     * rebuildPreviews first runs and are replaced on every gender change.
     */
    private SpinePanel previewSlots[][] = new SpinePanel[3][];
    /**
     * Together with anchorY, copied from maleBadge's r_2 and s_2 in the constructor; the current
     * gender's badge gets this point and the other badge a randomly shifted one.
     */
    private float anchorX;
    private float anchorY;
    /**
     * The larger of both badges' u() values; the front badge receives it and the back badge zIndex
     * - 1. ZIndexRunnable also reads it, which is why it is package-private.
     */
    int zIndex;

    public CustomizationTutorialScreen() {
        tutorialWidget = accept(ActorBuilders.ofIn(this, SceneLoader.loadScene("base.screen.customization_tutorial"))
                .fillParent().align(CreateHelper.Align.CENTER).build());

        maleBadge = (AvatarCustomizationScreen) tutorialWidget.findActor("badge_male");
        femaleBadge = (AvatarCustomizationScreen) tutorialWidget.findActor("badge_female");
        PopupManager popupManager = AppCore.getService(PopupManager.class);
        previewItemPool = popupManager.loadResource("base.screen.customization_tutorial", "scroll_preview_item");

        disabled = true;
        ready = true;

        // Clicking the save actor moves on to name entry.
        tutorialWidget.findActor("save").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                unlockChangeName();
            }
        });
        com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), findActor("save"), 66);
        ((SelectableComponentList) findActor("gender_tabs")).onSelectListener = new Callbacks.Callback() {
            @Override
            public void accept(Object param) {
                // Only a tab named gender_f selects female; any other tab counts as male.
                CustomizationItem.CustomizationGender gender = "gender_f".equals(((StatefulImageButton) param).name)
                        ? CustomizationItem.CustomizationGender.GENDER_FEMALE
                        : CustomizationItem.CustomizationGender.GENDER_MALE;
                // Reselecting the current gender does nothing, so the rows are not rebuilt and
                // their random picks survive.
                if (customizationApi.getGender() != gender) {
                    // switching the gender rebuilds all the appropriate previews
                    customizationApi.setGender(gender);
                    rebuildPreviews();
                    com.badlogic.gdx.scenes.scene2d.m.b(new com.badlogic.gdx.scenes.scene2d.b[]{maleBadge, femaleBadge});
                    // Read after setGender, so g is the new gender: switching to female gives from
                    // = maleBadge and to = femaleBadge.
                    final CustomizationItem.CustomizationGender g = customizationApi.getGender();
                    AvatarCustomizationScreen from = g == CustomizationItem.CustomizationGender.GENDER_MALE ? femaleBadge : maleBadge;
                    AvatarCustomizationScreen to = g == CustomizationItem.CustomizationGender.GENDER_MALE ? maleBadge : femaleBadge;
                    // The outgoing badge's target is the anchor shifted by m.a of a random 0 to 10
                    // on x and m.b of a random -10 to 10 on y, the same offset registerNotices
                    // gives the back badge.
                    float x = anchorX - com.badlogic.gdx.scenes.scene2d.m.a(MathUtils.randomFloatInRange(0, 10));
                    float y = anchorY + com.badlogic.gdx.scenes.scene2d.m.b(MathUtils.randomFloatInRange(-10, 10));
                    from.a(com.badlogic.gdx.scenes.scene2d.a.b.d(
                            com.badlogic.gdx.scenes.scene2d.a.b.c(
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(-from.t * 0.5f, 0, 0.25f, null),
                                    com.badlogic.gdx.scenes.scene2d.a.b.a(x, y, 0.25f, null)),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(MathUtils.randomFloatInRange(-1.5f, 1.5f), 0.25f, null)));
                    // The incoming badge's action includes a ZIndexRunnable, so that badge
                    // receives zIndex as part of its animation rather than at once.
                    to.a(com.badlogic.gdx.scenes.scene2d.a.b.d(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(to.t * 0.5f, com.badlogic.gdx.scenes.scene2d.m.d(50), 0.25f, null),
                                    com.badlogic.gdx.scenes.scene2d.a.b.b(new ZIndexRunnable(CustomizationTutorialScreen.this, to)),
                                    com.badlogic.gdx.scenes.scene2d.a.b.a(anchorX, anchorY, 0.25f, null)),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0, 0.25f, null)));
                }
            }
        };

        // The anchor and zIndex are read before the badges' d(...) calls below, so they come from
        // the scene as loaded.
        anchorX = maleBadge.r_2;
        anchorY = maleBadge.s_2;
        zIndex = Math.max(maleBadge.u(), femaleBadge.u());

        maleBadge.setGender(CustomizationItem.CustomizationGender.GENDER_MALE);
        femaleBadge.setGender(CustomizationItem.CustomizationGender.GENDER_FEMALE);
        maleBadge.d(maleBadge.t * 0.5f, maleBadge.u_2);
        femaleBadge.d(femaleBadge.t * 0.5f, femaleBadge.u_2);
        final StatefulImageButton saveButton = (StatefulImageButton) tutorialWidget.findActor("btn_save");
        final TextInputActor nameFrame = (TextInputActor) tutorialWidget.findActor("name_frame");
        final TextInputActor lastNameFrame = (TextInputActor) tutorialWidget.findActor("lastname_frame");
        // Both frames get the same localized change-name text.
        nameFrame.text = Localization.getString("base", "scr.customization-tutorial.text-change-name");
        lastNameFrame.text = Localization.getString("base", "scr.customization-tutorial.text-change-name");
        nameFrame.setMaxLength();
        lastNameFrame.setMaxLength();
        nameFrame.setInputListener(CustomizationApi.NAME_FILTER);
        lastNameFrame.setInputListener(CustomizationApi.NAME_FILTER);
        // A first name that is blank after trimming clears the input and counts as empty. btn_save
        // is enabled and touchable only when both fields pass isValidName; for example, a valid
        // first name with an invalid last name keeps it disabled.
        nameFrame.setTextListener(new Callbacks.Callback() {
            @Override
            public void accept(Object param) {
                String s = (String) param;
                if (StringUtils.isBlank(nameFrame.getName().toString().trim())) {
                    nameFrame.setInput("");
                    s = "";
                }
                boolean ok = CustomizationApi.isValidName(s) && CustomizationApi.isValidName(lastNameFrame.getName().toString());
                saveButton.setDisabled(!ok);
                saveButton.a(ok ? Touchable.enabled : Touchable.disabled);
            }
        });
        // Mirrors the first-name listener with the roles swapped, so an edit in either field
        // recomputes the button from both.
        lastNameFrame.setTextListener(new Callbacks.Callback() {
            @Override
            public void accept(Object param) {
                String s = (String) param;
                if (StringUtils.isBlank(lastNameFrame.getName().toString().trim())) {
                    lastNameFrame.setInput("");
                    s = "";
                }
                boolean ok = CustomizationApi.isValidName(nameFrame.getName().toString()) && CustomizationApi.isValidName(s);
                saveButton.setDisabled(!ok);
                saveButton.a(ok ? Touchable.enabled : Touchable.disabled);
            }
        });
        // focus the input when its frame is clicked
        nameFrame.setClickListener(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                nameFrame.setFocused(true);
            }
        });
        lastNameFrame.setClickListener(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                lastNameFrame.setFocused(true);
            }
        });

        saveButton.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                // Stores each row's selected item in the same body, hair, clothes order that
                // previewCallback uses; both names are stored trimmed.
                customizationApi.setItems(
                        Selectable.Utils.selectedValue(previewSlots[0]),
                        Selectable.Utils.selectedValue(previewSlots[1]),
                        Selectable.Utils.selectedValue(previewSlots[2]));
                customizationApi.setName(nameFrame.getName().toString().trim(), lastNameFrame.getName().toString().trim());

                // The activity is finished before the screen is popped.
                finishActivity();
                manager.popScreen();
            }
        });
    }

    /**
     * Leaves the customize step: the three rows, gender tabs and save actor get false, the prompts
     * swap so text_change_name gets true, and the badge not matching the chosen gender gets false.
     */
    private void unlockChangeName() {
        com.badlogic.gdx.scenes.scene2d.m.c(false, previewSlots[0]);
        com.badlogic.gdx.scenes.scene2d.m.c(false, previewSlots[1]);
        com.badlogic.gdx.scenes.scene2d.m.c(false, previewSlots[2]);
        tutorialWidget.findActor("gender_tabs").b(false);
        tutorialWidget.findActor("save").b(false);
        tutorialWidget.findActor("text_customize").b(false);
        tutorialWidget.findActor("text_change_name").b(true);
        AvatarCustomizationScreen fromBadge = customizationApi.getGender() == CustomizationItem.CustomizationGender.GENDER_MALE ? femaleBadge : maleBadge;
        fromBadge.b(false);
        // and animate the name prompt box
        com.badlogic.gdx.scenes.scene2d.b root = tutorialWidget.findActor("changename");
        final TextInputActor nameFrame = (TextInputActor) tutorialWidget.findActor("name_frame");
        final TextInputActor lastNameFrame = (TextInputActor) tutorialWidget.findActor("lastname_frame");
        // The changename box, which registerNotices set with m.b(1536), gets an action built from
        // its r_2, 0 and 0.25 seconds.
        root.a(com.badlogic.gdx.scenes.scene2d.a.b.a(root.r_2, 0, 0.25f, com.badlogic.gdx.math.d.D));
        PlayerApi playerApi = AppCore.getService(PlayerApi.class);
        nameFrame.text = Localization.getString("base", "scr.customization-tutorial.text-change-name");
        lastNameFrame.text = Localization.getString("base", "scr.customization-tutorial.text-change-name");
        // Prefills both fields with the player's current names and focuses the first one.
        nameFrame.setInput(playerApi.getFirstName());
        lastNameFrame.setInput(playerApi.getLastName());
        nameFrame.setFocused(true);
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        // Loaded before the gender is read, so the tabs, badges and rows reflect the stored state.
        customizationApi.load();
        // initial states
        ((SelectableComponentList) findActor("gender_tabs")).selectIndex(customizationApi.getGender() == CustomizationItem.CustomizationGender.GENDER_MALE ? 1 : 0);
        customizationApi.setSaving(false);

        com.badlogic.gdx.scenes.scene2d.m.a(true, maleBadge, femaleBadge);
        com.badlogic.gdx.scenes.scene2d.m.a(1f, new com.badlogic.gdx.scenes.scene2d.b[]{maleBadge, femaleBadge});
        com.badlogic.gdx.scenes.scene2d.m.e(maleBadge, femaleBadge);
        // Without animation, the front badge gets the anchor and zIndex, and the back badge gets
        // zIndex - 1, a random value from -1.5 to 1.5 passed to i(), and the randomly shifted
        // anchor.
        AvatarCustomizationScreen to = customizationApi.getGender() == CustomizationItem.CustomizationGender.GENDER_MALE ? maleBadge : femaleBadge;
        to.e(zIndex);
        to.a(anchorX, anchorY);
        AvatarCustomizationScreen from = customizationApi.getGender() == CustomizationItem.CustomizationGender.GENDER_MALE ? femaleBadge : maleBadge;
        from.e(zIndex - 1);
        from.i(MathUtils.randomFloatInRange(-1.5f, 1.5f));
        from.a(
                anchorX - com.badlogic.gdx.scenes.scene2d.m.a(MathUtils.randomFloatInRange(0, 10)),
                anchorY + com.badlogic.gdx.scenes.scene2d.m.b(MathUtils.randomFloatInRange(-10, 10)));
        // Save and gender tabs get Integer.MAX_VALUE through the same e() call the badges get
        // zIndex from, so no badge value can exceed theirs.
        tutorialWidget.findActor("save").e(Integer.MAX_VALUE);
        tutorialWidget.findActor("gender_tabs").e(Integer.MAX_VALUE);
        // Resets the prompts to the customize step, the reverse of unlockChangeName.
        tutorialWidget.findActor("text_customize").b(true);
        tutorialWidget.findActor("text_change_name").b(false);
        tutorialWidget.findActor("changename").d(com.badlogic.gdx.scenes.scene2d.m.b(1536));
        rebuildPreviews();
    }

    @Override
    public void unregisterNotices() {
        super.unregisterNotices();
        // Stores the customization state whenever the screen is left.
        customizationApi.save();
    }

    /** Rebuild the 3 preview selector widget based on the current gender. */
    private void rebuildPreviews() {
        // setup the 3 preview lists
        com.badlogic.gdx.scenes.scene2d.b area = tutorialWidget.findActor("asset_preview_bg");
        // Rows are placed at y + h, y and y - h, so h is the row spacing and hair sits in the
        // middle; with y = 300 and h = 120, body lands at 420 and clothes at 180.
        float x = area.r_2 + com.badlogic.gdx.scenes.scene2d.m.c(40);
        float w = area.t * area.x_2;
        float h = tutorialWidget.findActor("scroll_preview_item").u_2 + com.badlogic.gdx.scenes.scene2d.m.d(20);
        float y = area.s_2 + area.u_2 * 0.5f * area.y;

        CustomizationItem.CustomizationGender g = customizationApi.getGender();
        // Each list depends on the gender, which is why a gender change rebuilds the rows.
        ArrayList bodyItems = customizationApi.getItems(g, CustomizationItem.CustomizationSlot.SLOT_BODY);
        ArrayList hairItems = customizationApi.getItems(g, CustomizationItem.CustomizationSlot.SLOT_HAIR);
        ArrayList clothesItems = customizationApi.getItems(g, CustomizationItem.CustomizationSlot.SLOT_CLOTHES);

        com.badlogic.gdx.scenes.scene2d.m.a(previewSlots);
        // Each row gets exactly as many panels as its slot has items.
        previewSlots[0] = ActorBuilders.arrayOfSized(tutorialWidget, SpinePanel.class, previewItemPool, bodyItems.size())
                .layout(x, y + h, 0, w)
                .build();
        previewSlots[1] = ActorBuilders.arrayOfSized(tutorialWidget, SpinePanel.class, previewItemPool, hairItems.size())
                .layout(x, y, 0, w)
                .build();
        previewSlots[2] = ActorBuilders.arrayOfSized(tutorialWidget, SpinePanel.class, previewItemPool, clothesItems.size())
                .layout(x, y - h, 0, w)
                .build();

        // Each row is paired with previewCallback before its panels are filled.
        com.badlogic.gdx.scenes.scene2d.utils.e.b(previewCallback, previewSlots[0]);
        com.badlogic.gdx.scenes.scene2d.utils.e.b(previewCallback, previewSlots[1]);
        com.badlogic.gdx.scenes.scene2d.utils.e.b(previewCallback, previewSlots[2]);

        LangHelper.fillEach(previewSlots[0], bodyItems);
        LangHelper.fillEach(previewSlots[1], hairItems);
        LangHelper.fillEach(previewSlots[2], clothesItems);

        // select the default items
        Selectable.Utils.selectOnly(CommonUtils.randomElement(previewSlots[0]).getKey(), previewSlots[0]);
        Selectable.Utils.selectOnly(CommonUtils.randomElement(previewSlots[1]).getKey(), previewSlots[1]);
        Selectable.Utils.selectOnly(CommonUtils.randomElement(previewSlots[2]).getKey(), previewSlots[2]);
        // The callback ignores its argument and reads the rows directly, so null is enough to
        // apply the initial selection.
        previewCallback.accept(null);
    }

    /** Calculates and displays the new customization avatar base on the previews' current values. */
    private final Callbacks.Callback<CustomizationItem2> previewCallback = new Callbacks.Callback<CustomizationItem2>() {
        @Override
        public void accept(CustomizationItem2 param) {
            List<CustomizationItem> list = new ArrayList<>();
            CustomizationItem2 item = Selectable.Utils.selectedValue(previewSlots[0]);

            if (item != null) {
                list.add(new CustomizationItem(item));
            }
            item = Selectable.Utils.selectedValue(previewSlots[1]);

            if (item != null) {
                list.add(new CustomizationItem(item));
            }
            item = Selectable.Utils.selectedValue(previewSlots[2]);

            if (item != null) {
                list.add(new CustomizationItem(item));
            }
            AvatarCustomizationScreen widget = (customizationApi.getGender() == CustomizationItem.CustomizationGender.GENDER_MALE ? maleBadge : femaleBadge);
            widget.applyItems(list);
        }
    };

    @Override
    public void accept(Object data) {
        // Stores the incoming context; anything other than an OpenScreenContext fails the cast.
        this.data = (OpenScreenContext) data;
    }

    @Override
    protected Consumer getController() {
        return this;
    }
}
