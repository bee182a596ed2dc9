/*
 * Drives an avatar customization screen: it builds scrollable grids of item panels grouped under
 * four tabs, keeps a male and a female avatar badge in step with item changes, and runs an overlay
 * for editing the player's first and last name. The constructor wires scene actors and the scroll,
 * tab, gender and name listeners. registerNotices refreshes data and places the badges each time
 * the screen becomes active, and unregisterNotices saves the customization. rebuildItems recreates
 * every panel and records each tab's child index in the scroll container, which the scroll
 * listener and selectTab use to map between scroll position and tab. Item panel events flow into
 * itemChangedCallback, which refreshes panel selection and pushes the changed item list to both
 * badges.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.data.DataUtils;
import cm.common.gdx.notice.Notice;
import cm.common.util.Callbacks;
import cm.common.util.MathUtils;
import cm.common.util.array.ArrayUtils;
import cm.common.util.selection.SelectionUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.math.d;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.badlogic.gdx.utils.g;
import com.telrilin.projectx.gen.overlay.AvatarCustomizationScreen;
import com.telrilin.projectx.gen.overlay.CustomizationItemPanel;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.gen.overlay.SelectableComponentList;
import com.telrilin.projectx.gen.overlay.TextInputActor;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.CustomizationItem;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationGender;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationSlot;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.screen.BaseScreen;
import com.telrilin.projectx.screen.components.StatefulImageButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomizationScreen extends SpecialOfferScreen {

    /**
     * Shared by every listener on this screen; gender, item lists, stored items and saving all go
     * through this one service instance.
     */
    private CustomizationApi customization = AppCore.getService(CustomizationApi.class);
    /**
     * rebuildItems attaches this to both the btn_buy and btn_equip buttons of every panel, so
     * buying and equipping go to the same buyEvent.
     */
    private e buyListener = e.a(customization.buyEvent);
    private e buyRealListener = e.a(customization.buyRealEvent);
    /**
     * Resets the item's slot for the item's own gender, and only when that slot is editable; items
     * in non-editable slots are ignored. The fired EVENT_AVATAR_ELEMENT_CHANGED comes back through
     * onNotice as a full itemChangedCallback refresh.
     */
    private e unequipListener = e.a(new Callbacks.Consumer<CustomizationItem2>() {
        @Override
        public void accept(CustomizationItem2 itemData) {
            CustomizationSlot slot = CustomizationSlot.fromId(itemData.slot);
            if (slot.editable) {
                CustomizationApi api = customization;
                CustomizationGender gender = CustomizationItem.CustomizationGender.fromId(itemData.gender);
                boolean editable = slot.editable;
                CustomizationItem item = api.resetSlot(gender, slot);
                api.fireEvent("EVENT_AVATAR_ELEMENT_CHANGED");
                // Only outside an active batch is the change tracker marked and
                // CUSTOMIZATION_CHANGED_ITEM sent, with the reset item and false.
                if (api.activeBatch == null) {
                    api.changeTracker.markChanged();
                    api.fireNotice("CUSTOMIZATION_CHANGED_ITEM", item, Boolean.valueOf(false), null);
                }
            }
        }
    });

    /**
     * Builds the list of items pushed to both badges. With null input, gender is the current one
     * and every item counts as differing, so all items are passed on and every panel group of the
     * current gender is refreshed. With an item, stored items of the same gender and slot are
     * dropped and the new item is appended instead. Example: a female hair change with stored
     * female hair, female body and male hair gives [female body, male hair, new hair].
     */
    private Callbacks.Consumer<CustomizationItem2> itemChangedCallback = new Callbacks.Consumer<CustomizationItem2>() {
        @Override
        public void accept(CustomizationItem2 itemData) {
            ArrayList<CustomizationItem> changedItems = new ArrayList<CustomizationItem>();

            List<CustomizationItem> items = customization.getItems();

            CustomizationItem changedItem = (itemData == null) ? null : new CustomizationItem(itemData);
            CustomizationGender gender = (changedItem != null) ? changedItem.gender : customization
                    .getGender();

            int itemSize = items.size();
            for (int i = 0; i < itemSize; i++) {
                CustomizationItem item = items.get(i);
                // A null change makes this true for every item, which turns the call into a full
                // refresh.
                boolean slotDiffer = (changedItem == null) || (item.slot != changedItem.slot);
                if ((item.gender != gender) || slotDiffer) {
                    changedItems.add(item);
                }
                // Only items of the active gender in other slots refresh panels; each panel in any
                // group holding that slot is updated and selected when its preview id equals the
                // item's id.
                if ((item.gender == gender) && slotDiffer) {
                    for (int j = 0; j < slotGroups.length; j++) {
                        if (ArrayUtils.contains(item.slot, slotGroups[j])) {
                            for (int k = 0; k < itemWidgets[j].length; k++) {
                                CustomizationItemPanel itemWidget = itemWidgets[j][k];
                                // The preview is read before update(), and the selection test uses
                                // that earlier value.
                                CustomizationItem2 previewedItem = itemWidget.previewComponent();
                                itemWidget.update();
                                itemWidget.setSelected((previewedItem != null) && previewedItem.id.equals(item.id));
                            }
                        }
                    }
                }
            }
            // Appended last so it takes the place of the same-slot item left out above.
            if (changedItem != null) {
                changedItems.add(changedItem);
            }
            // Both badges get the same list; the gender set on each badge in the constructor is
            // the only difference between them.
            maleBadge.applyItems(changedItems);
            femaleBadge.applyItems(changedItems);
        }
    };
    private e itemChangedListener = e.a(itemChangedCallback);

    private AvatarCustomizationScreen maleBadge;
    private AvatarCustomizationScreen femaleBadge;

    /**
     * Resting position read from the male badge at construction; the active badge is moved here
     * and the inactive one is offset from it.
     */
    private float badgeBaseX;
    private float badgeBaseY;
    /**
     * Larger of the two badges' u() values; the active badge gets e(maxBadgeWidth) and the
     * inactive one e(maxBadgeWidth - 1).
     */
    int maxBadgeWidth;

    public LookupList scrollContainer;
    /**
     * Index i of tabTextKeys, tabKeys, tabButtons, slotGroups and itemWidgets all refer to the
     * same tab.
     */
    private String[] tabTextKeys = {"textFace", "textHair", "textClothes", "textAccessories"};
    private StatefulImageButton[] tabButtons = new StatefulImageButton[tabTextKeys.length];
    private SelectableComponentList genderTabs;

    private String[] tabKeys = {"tab1", "tab2", "tab3", "tab4"};

    /**
     * One panel grid per group; the fourth group merges three slots into a single tab.
     */
    private CustomizationItem.CustomizationSlot[][] slotGroups = new CustomizationItem.CustomizationSlot[][]{
            {CustomizationItem.CustomizationSlot.SLOT_BODY},
            {CustomizationItem.CustomizationSlot.SLOT_HAIR},
            {CustomizationItem.CustomizationSlot.SLOT_CLOTHES},
            {CustomizationItem.CustomizationSlot.SLOT_FACE, CustomizationItem.CustomizationSlot.SLOT_NECK,
                    CustomizationItem.CustomizationSlot.SLOT_RIGHT},
    };
    /**
     * Rows stay null until the first rebuildItems, and the cleanup loop there skips null rows.
     */
    private CustomizationItemPanel[][] itemWidgets = new CustomizationItemPanel[slotGroups.length][];

    /**
     * Insertion order follows the tab order with rising child indexes, which the scroll listener
     * relies on when it stops at the first offset above the scroll position.
     */
    private LinkedHashMap<StatefulImageButton, Integer> tabScrollOffsets = new LinkedHashMap<StatefulImageButton, Integer>();

    public CustomizationScreen() {
        accept(loadScene("base.screen.customization").getRoot());
        buildPanel();
        maleBadge = (AvatarCustomizationScreen) currentScene.findActor("badge_male");
        femaleBadge = (AvatarCustomizationScreen) currentScene.findActor("badge_female");

        // Captured before either badge is moved by registerNotices or a gender switch.
        badgeBaseX = maleBadge.r_2;
        badgeBaseY = maleBadge.s_2;

        maxBadgeWidth = Math.max(maleBadge.u(), femaleBadge.u());
        addNoticeTypes(new Class[]{CustomizationApi.class});

        maleBadge.setGender(CustomizationItem.CustomizationGender.GENDER_MALE);
        femaleBadge.setGender(CustomizationItem.CustomizationGender.GENDER_FEMALE);
        maleBadge.d(maleBadge.t * 0.5f, maleBadge.u_2);
        femaleBadge.d(femaleBadge.t * 0.5f, femaleBadge.u_2);
        // init wrapper
        scrollContainer = (LookupList) findActor("scroll_container");
        scrollContainer.setTouchEnabled(false);

        scrollContainer.clipEnabled = true;
        scrollContainer.setAlignment(CreateHelper.CAlign.TOP_LEFT);
        scrollContainer.refresh();
        scrollContainer.getScrollBar().autoHide = false;
        // Picks the last tab whose offset is at or below scrollY. Example: offsets 0, 1, 2, 3 and
        // scrollY 2 select the third tab. A scrollY below the first offset leaves null, and
        // updateTabSelection then does nothing.
        scrollContainer.setScrollListener(new Runnable() {
            @Override
            public void run() {

                StatefulImageButton selectedTab = null;
                int scrollY = scrollContainer.getScrollY();
                for (Map.Entry<StatefulImageButton, Integer> scrollEntry : tabScrollOffsets.entrySet()) {
                    if (scrollY < scrollEntry.getValue()) {
                        break;
                    }
                    selectedTab = scrollEntry.getKey();
                }

                updateTabSelection(selectedTab);
            }
        });

        // Under the same flag registerNotices removes the container from the stage again.
        if (AppContext.instance.enabled) {
            e.b((b) scrollContainer);
        }
        setValue("scroll_bar", scrollContainer.getScrollBar());

        // init components
        genderTabs = (SelectableComponentList) findActor("gender_tabs");
        // A tab whose o_2 is "gender_f" selects female and any other tab selects male. On a real
        // gender change, every slot in customization.slots gets default items for both genders
        // where stored ones are missing.
        genderTabs.onSelectListener = new Callbacks.Consumer<StatefulImageButton>() {
            @Override
            public void accept(StatefulImageButton secondTab) {
                CustomizationGender gender;
                if ("gender_f".equals(secondTab.o_2)) {
                    gender = CustomizationGender.GENDER_FEMALE;
                } else {
                    gender = CustomizationGender.GENDER_MALE;
                }
                boolean addPremade = false;
                if (customization.getGender() != gender) {
                    // check female items is exists?
                    CustomizationSlot[] slots = customization.slots;

                    for (CustomizationSlot slot : slots) {
                        if (CustomizationApi.findItem(customization.getStoredItems(),
                                CustomizationGender.GENDER_FEMALE, slot) == null) {
                            // A copy of the default item is stored, so the default returned by
                            // getDefaultItem is not itself added.
                            customization.addItems(new CustomizationItem2[]{DataUtils.copy(
                                    customization.getDefaultItem(CustomizationGender.GENDER_FEMALE, slot))});
                            addPremade = true;
                        }
                        // check male items exists
                        if (CustomizationApi.findItem(customization.getStoredItems(),
                                CustomizationGender.GENDER_MALE, slot) == null) {
                            customization.addItems(new CustomizationItem2[]{DataUtils.copy(
                                    customization.getDefaultItem(CustomizationGender.GENDER_MALE, slot))});
                            addPremade = true;
                        }
                    }
                    // Save and reload happen only when at least one default was added.
                    if (addPremade) {
                        customization.save();
                        customization.load();
                    }
                }

                // Must run before rebuildItems, because it sets the new gender and rebuildItems
                // lists items for customization.getGender().
                animateGenderSwitch(gender);
                rebuildItems();
                List<CustomizationItem> items = customization.getItems();
                maleBadge.applyItems(items);
                femaleBadge.applyItems(items);
            }
        };
        // Male maps to index 1 and female to index 0.
        setGenderTab(customization.getGender());
        // init action listeners
        for (int i = 0; i < tabKeys.length; i++) {
            // Each button scrolls to its group's recorded offset when tapped.
            final StatefulImageButton tabButton = (StatefulImageButton) currentScene.findActor(tabKeys[i]);
            tabButton.addListener(new e() {
                @Override
                public final void a(InputEvent event) {
                    selectTab(tabButton);
                }
            });
            tabButtons[i] = tabButton;
        }

        addListener("selectAll", new e() {
            @Override
            public final void a(InputEvent event) {
                // find previously selected tab
                StatefulImageButton selectedTab = null;
                for (int i = 0; i < tabButtons.length; i++) {
                    if (tabButtons[i].isChecked()) {
                        selectedTab = tabButtons[i];
                    }
                }

                // rebuildItems resets the highlight to the first tab, so the remembered tab is
                // selected again afterwards.
                rebuildItems();

                selectTab(selectedTab);
            }
        });

        // change name listener
        Runnable changeNameListener = new Runnable() {
            @Override
            public void run() {
                initChangeNameScene(true);
            }
        };

        // Either badge opens the name overlay.
        maleBadge.onNameChange = changeNameListener;
        femaleBadge.onNameChange = changeNameListener;

        final StatefulImageButton saveButton = (StatefulImageButton) currentScene.findActor("btn_save");
        final TextInputActor firstNameInput = (TextInputActor) currentScene.findActor("name_frame");
        final TextInputActor lastNameInput = (TextInputActor) currentScene.findActor("lastname_frame");

        // Both fields start with the same localized text; initChangeNameScene sets it again on
        // every open and close.
        firstNameInput.text = Localization.getString("base", "scr.customization-tutorial.text-change-name");
        lastNameInput.text = Localization.getString("base", "scr.customization-tutorial.text-change-name");

        firstNameInput.setMaxLength();
        lastNameInput.setMaxLength();

        firstNameInput.setInputListener(CustomizationApi.NAME_FILTER);
        lastNameInput.setInputListener(CustomizationApi.NAME_FILTER);

        // Whitespace-only text clears the field and counts as empty. Save stays enabled only while
        // both this argument and the other field's name pass isValidName, and a disabled button is
        // also made untouchable.
        firstNameInput.setTextListener(new Callbacks.Consumer<String>() {
            @Override
            public void accept(String first) {
                if (StringUtils.isEmpty(firstNameInput.getName().toString().trim())) {
                    firstNameInput.accept("");
                    first = "";
                }
                boolean enabled = CustomizationApi.isValidName(first)
                        && (CustomizationApi.isValidName(lastNameInput.getName().toString()));
                saveButton.setDisabled(!enabled);
                saveButton.setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
            }
        });

        // Mirror of the first-name listener, validating this argument together with the first
        // field's name.
        lastNameInput.setTextListener(new Callbacks.Consumer<String>() {
            @Override
            public void accept(String second) {
                if (StringUtils.isEmpty(lastNameInput.getName().toString().trim())) {
                    lastNameInput.accept("");
                    second = "";
                }
                boolean enabled = CustomizationApi.isValidName(firstNameInput.getName().toString())
                        && CustomizationApi.isValidName(second);
                saveButton.setDisabled(!enabled);
                saveButton.setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
            }
        });

        firstNameInput.addTouchListener(new e() {
            @Override
            public final void a(InputEvent event) {
                firstNameInput.setFocused(true);
            }
        });

        lastNameInput.addTouchListener(new e() {
            @Override
            public final void a(InputEvent event) {
                lastNameInput.setFocused(true);
            }
        });

        saveButton.addListener(new e() {
            @Override
            public final void a(InputEvent event) {
                initChangeNameScene(false);
                customization.setName(firstNameInput.getName().toString().trim(),
                        lastNameInput.getName().toString().trim());
            }
        });
    }

    @Override
    public final void onNotice(Notice notice) {
        super.onNotice(notice);

        // Both avatar events run a full refresh through itemChangedCallback with null.
        if (notice.isType("EVENT_AVATAR_ELEMENT_CHANGED", "EVENT_APPLY_CUSTOMIZATION")) {
            itemChangedCallback.accept(null);
        } else if (notice.isType("CUSTOMIZATION_CHANGED_NAME")) {
            refreshPlayerName();
        } else if (notice.isType("EVENT_RESOURCES_CHANGED")) {
            refreshCash();
        }
    }

    @Override
    public final void registerNotices() {
        super.registerNotices();
        refreshPlayerName();
        setGenderTab(customization.getGender());
        refreshCash();
        rebuildItems();
        // refresh items
        customization.load();
        if (AppContext.instance.enabled) {
            getStage().removeActor(scrollContainer);
        }

        // Clears the saving flag that unregisterNotices' save may leave behind.
        customization.setSaving(false);
        // show animation
        maleBadge.updateData();
        femaleBadge.updateData();
        m.a(true, maleBadge, femaleBadge);
        m.a(1.0F, new b[]{maleBadge, femaleBadge});
        m.e(maleBadge, femaleBadge);

        // Active and inactive badge come from the stored gender; only the active one sits exactly
        // at the base position.
        AvatarCustomizationScreen activeBadge = (customization.getGender() == CustomizationItem.CustomizationGender.GENDER_MALE)
                ? maleBadge : femaleBadge;
        activeBadge.e(maxBadgeWidth);

        activeBadge.a(badgeBaseX, badgeBaseY);

        AvatarCustomizationScreen inactiveBadge = (customization.getGender() == CustomizationItem.CustomizationGender.GENDER_MALE)
                ? femaleBadge : maleBadge;
        inactiveBadge.e(maxBadgeWidth - 1);

        // Random tilt between -1.5 and 1.5, plus a position offset built by m.a and m.b from
        // random values in 0 to 20 and -20 to 20.
        inactiveBadge.i(MathUtils.randomFloatInRange(-1.5f, 1.5f));

        inactiveBadge.a(
                badgeBaseX - m.a(MathUtils.randomFloatInRange(0, 20)),
                badgeBaseY + m.b(MathUtils.randomFloatInRange(-20, 20)));

        // Same visibility calls as initChangeNameScene(false), so the screen opens with the name
        // overlay closed.
        currentScene.findActor("minigameTop").b(true);
        currentScene.findActor("changeNameTop").b(false);
        currentScene.findActor("customizationComponent").b(true);
        b cn = currentScene.findActor("changename");
        cn.d(m.b(1536.0F));
    }

    /**
     * Falls back to first name, a space and last name from the customization when the player name
     * is empty.
     */
    private void refreshPlayerName() {
        String name = AppCore.getService(PlayerApi.class).getName();
        if (StringUtils.isEmpty(name)) {
            name = customization.getFirstName() + " " + customization.getLastName();
        }

        maleBadge.setPlayerName(name);
        femaleBadge.setPlayerName(name);
    }

    @Override
    public final void unregisterNotices() {
        super.unregisterNotices();
        // Customization is saved every time the screen stops receiving notices.
        customization.save();
    }

    /**
     * Recreates every panel grid. Columns are the whole number of preview widths that fit, and
     * margin spreads the leftover width over the gaps. Example: width 1000 and preview width 300
     * give 3 columns and margin (1000 - 900) / 2 = 50. One or zero columns give margin 0, which
     * avoids dividing by zero.
     */
    protected final void rebuildItems() {
        // cleanup previously allocated elements
        scrollContainer.clear();
        tabScrollOffsets.clear();
        for (int i = 0; i < itemWidgets.length; i++) {
            if (itemWidgets[i] != null) {
                for (int j = 0; j < itemWidgets[i].length; j++) {
                    // Old panels go to g.a before new ones are taken from g.b below.
                    g.a(itemWidgets[i][j]);
                }
            }
        }

        // get dummy actor
        b scrollPreviewItem = currentScene.findActor("scroll_preview_item");

        // compute columns view
        int columns = (int) (scrollContainer.t / scrollPreviewItem.t);
        float itemHeight = scrollPreviewItem.u_2;
        float margin = (columns > 1) ? ((scrollContainer.t - (columns * scrollPreviewItem.t)) / (columns - 1)) : 0f;

        for (int i = 0; i < slotGroups.length; i++) {
            CustomizationSlot[] slotGroup = slotGroups[i];
            // Items of the first slot come first, the other slots of the group are appended, and
            // the sort then orders the merged list by name.
            ArrayList<CustomizationItem2> items = CustomizationApi.listSlotItems(customization.getGender(), slotGroup[0]);
            if (slotGroup.length > 1) {
                for (int j = 1; j < slotGroup.length; j++) {
                    items.addAll(CustomizationApi.listSlotItems(customization.getGender(), slotGroup[j]));
                }
            }

            ArrayUtils.sort(items, CustomizationApi.NAME_COMPARATOR);

            // With selectAll checked, items matching UNSELECTED_FILTER are removed.
            if (isChecked("selectAll")) {
                ArrayUtils.remove(items, CustomizationApi.UNSELECTED_FILTER);
            }

            itemWidgets[i] = new CustomizationItemPanel[items.size()];

            for (int j = 0; j < items.size(); j++) {
                itemWidgets[i][j] = g.b(CustomizationItemPanel.class);
                itemWidgets[i][j].setItem(items.get(j));
            }

            // preselect the first selectable item
            boolean foundSelected = false;
            for (int j = 0; j < itemWidgets[i].length; j++) {
                CustomizationItemPanel panel = itemWidgets[i][j];

                if (!foundSelected) {
                    CustomizationItem2 previewedItem = panel.previewComponent();
                    if (customization.isSelectable(previewedItem)) {
                        SelectionUtils.selectOnly(previewedItem, itemWidgets[i]);
                        foundSelected = true;
                    }
                }

                // Every new panel gets the item-change, buy, equip, real-buy, unequip and preview
                // listeners.
                panel.itemButtons.addListener(itemChangedListener);
                // attach generic item
                BaseScreen.addListenerToStage(panel, "btn_buy", buyListener);
                BaseScreen.addListenerToStage(panel, "btn_equip", buyListener);

                BaseScreen.addListenerToStage(panel, "btn_buy_real", buyRealListener);
                BaseScreen.addListenerToStage(panel, "btn_unequip", unequipListener);
                BaseScreen.addListenerToStage(panel, "preview_component",
                        e.a(panel, itemWidgets[i]));
            }
            // The offset is the child count before this group's grid is added; since the container
            // was cleared, four groups give offsets 0, 1, 2 and 3.
            tabScrollOffsets.put(tabButtons[i], scrollContainer.getChildren().size());
            scrollContainer.addActor(CreateHelper.a((int) scrollContainer.t,
                    (int) itemHeight,
                    columns,
                    1,
                    (int) margin,
                    CreateHelper.CAlign.TOP_LEFT,
                    itemWidgets[i]));
        }

        // With four grids this is 3; Math.max keeps the position at least 1 when there are fewer
        // children.
        int maxBounds = scrollContainer.getChildren().size() - 1;
        scrollContainer.getScrollBar().setScrollPosition(Math.max(1, maxBounds));

        // select first element
        updateTabSelection(tabButtons[0]);
    }

    /**
     * A non-null button must have been recorded by rebuildItems, or the map lookup gives null and
     * intValue() throws.
     */
    public final void selectTab(StatefulImageButton topButton) {
        if (topButton != null) {
            scrollContainer.scrollTo(tabScrollOffsets.get(topButton).intValue());
            updateTabSelection(topButton);
        }
    }

    /**
     * Checks only the given button and shows its label actor. A button outside tabButtons leaves
     * selected at 0, so the first label is shown.
     */
    private void updateTabSelection(StatefulImageButton topButton) {
        if (topButton != null) {
            int selected = 0;

            for (int i = 0; i < tabButtons.length; i++) {
                if (tabButtons[i] == topButton) {
                    tabButtons[i].setChecked(true);
                    selected = i;
                } else {
                    tabButtons[i].setChecked(false);
                }
            }

            for (int i = 0; i < tabTextKeys.length; i++) {
                b textActor = currentScene.findActor(tabTextKeys[i]);
                textActor.b(i == selected);
            }

            b selector = currentScene.findActor("selector");
            // j() runs before the new move action is added.
            selector.j();
            // The 0.3 second target y is topButton.A() minus the selector's s_2 and half of its
            // u_2.
            selector.a(com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F,
                    topButton.A() - (selector.s_2 + selector.u_2 * 0.5f), 0.3f, d.E));
        }
    }

    private void refreshCash() {
        setText("cash_res_val", Integer.valueOf(Resource.CASH.getValue()));
    }

    /**
     * Male maps to index 1 and female to index 0, the same mapping the gender tabs use.
     */
    private void setGenderTab(CustomizationGender gender) {
        genderTabs.selectIndex((gender == CustomizationGender.GENDER_MALE) ? 1 : 0);
    }

    // slides the previous badge away and brings the badge of the new gender to the front
    private void animateGenderSwitch(CustomizationGender gender) {
        // Does nothing when the gender is unchanged; the gender is set before any animation, so
        // later reads already see the new one.
        CustomizationGender previousGender = customization.getGender();
        if (previousGender != gender) {
            customization.setGender(gender);
            m.b(new b[]{maleBadge, femaleBadge});
            b previousBadge = (previousGender == CustomizationGender.GENDER_MALE) ? maleBadge : femaleBadge;
            final b nextBadge = (gender == CustomizationGender.GENDER_MALE) ? maleBadge : femaleBadge;
            float hiddenX = badgeBaseX - m.a(MathUtils.randomFloatInRange(0.0F, 20.0F));
            float hiddenY = badgeBaseY + m.b(MathUtils.randomFloatInRange(-20.0F, 20.0F));
            // The previous badge moves by half its width and then toward a random hidden offset
            // from the base, while a random tilt of -1.5 to 1.5 runs alongside.
            previousBadge.a(com.badlogic.gdx.scenes.scene2d.a.b.d(
                    com.badlogic.gdx.scenes.scene2d.a.b.c(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(-previousBadge.t * 0.5F, 0.0F, 0.25F, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(hiddenX, hiddenY, 0.25F, null)),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(MathUtils.randomFloatInRange(-1.5F, 1.5F), 0.25F, null)));
            // The next badge moves, gets e(maxBadgeWidth) through the run action, returns to the
            // base position, and its tilt goes back to 0.
            nextBadge.a(com.badlogic.gdx.scenes.scene2d.a.b.d(
                    com.badlogic.gdx.scenes.scene2d.a.b.b(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(nextBadge.t * 0.5F, m.d(50.0F), 0.25F, null),
                            com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                                @Override
                                public void run() {
                                    nextBadge.e(maxBadgeWidth);
                                }
                            }),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(badgeBaseX, badgeBaseY, 0.25F, null)),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(0.0F, 0.25F, null)));
        }
    }

    /**
     * Scene touch is turned off at the start and turned back on by a delayed action after 0.25
     * seconds, covering the overlay slide. Opening fills both fields with the player's names and
     * focuses the first one; closing slides the overlay out and removes focus from both.
     */
    private void initChangeNameScene(boolean enableScene) {
        final b changeName = currentScene.findActor("changename");
        TextInputActor firstNameInput = (TextInputActor) currentScene.findActor("name_frame");
        TextInputActor lastNameInput = (TextInputActor) currentScene.findActor("lastname_frame");

        currentScene.setTouchable(Touchable.disabled);

        currentScene.findActor("changeNameTop").b(enableScene);
        currentScene.findActor("minigameTop").b(!enableScene);
        currentScene.findActor("customizationComponent").b(!enableScene);

        final AvatarCustomizationScreen activeBadge = (customization.getGender() == CustomizationItem.CustomizationGender.GENDER_MALE)
                ? maleBadge : femaleBadge;
        final AvatarCustomizationScreen inactiveBadge = (customization.getGender() == CustomizationItem.CustomizationGender.GENDER_MALE)
                ? femaleBadge : maleBadge;

        firstNameInput.text = Localization.getString("base", "scr.customization-tutorial.text-change-name");
        lastNameInput.text = Localization.getString("base", "scr.customization-tutorial.text-change-name");

        if (enableScene) {
            changeName.a(com.badlogic.gdx.scenes.scene2d.a.b.a(changeName.r_2, 0.0F, 0.25f, d.D));
            PlayerApi playerApi = AppCore.getService(PlayerApi.class);

            firstNameInput.accept(playerApi.getFirstName());
            lastNameInput.accept(playerApi.getLastName());

            firstNameInput.setFocused(true);
        } else {
            changeName.a(com.badlogic.gdx.scenes.scene2d.a.b.a(changeName.r_2, m.b(1536.0F), 0.25f, d.C));
            // The badge animations on close run only on non-desktop platforms.
            if (!GdxPlatform.isDesktop()) {
                activeBadge.a(com.badlogic.gdx.scenes.scene2d.a.b.d(
                        com.badlogic.gdx.scenes.scene2d.a.b.a(0.0F,
                                (ScreenSize.actualHeight - activeBadge.u_2) * 0.5f
                                        - m.b(MathUtils.randomFloatInRange(0.0F, 30.0F)), 0.25f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, 0.25f, null)));

                inactiveBadge.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.25f,
                        com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
            }

            firstNameInput.setFocused(false);
            lastNameInput.setFocused(false);
        }
        currentScene.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.25f,
                com.badlogic.gdx.scenes.scene2d.a.b.b(Touchable.enabled)));
    }
}
