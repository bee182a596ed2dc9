/*
 * Shows a two-sided screen. The constructor loads the preloader scene and runs a
 * SpineCommandProcessor on the stage, and registerNotices then fills in both sides. The right side
 * gets the selected partner when one is set, otherwise a random pick from the social list. The
 * left side gets a view direction, a null ava value and the name getName gives for a null Partner.
 * The title comes from looking up a context_id in the screen's params through ChapterApi2 and
 * reading the name of whichever entity class it resolves to. Any exception there is printed and
 * ends the title lookup.
 */
package com.telrilin.projectx.screen;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.misc.CommonUtils;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.gen.ProtocolFieldExtractor;
import com.telrilin.projectx.gen.overlay.CharacterView2;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.Partner;
import com.telrilin.projectx.protocol.action.ChangeNameOperation;
import com.telrilin.projectx.protocol.activity.Actor;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.CutsceneActivity;
import com.telrilin.projectx.protocol.activity.GateItem;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.HopaActivity;
import com.telrilin.projectx.protocol.activity.HopaNode;
import com.telrilin.projectx.protocol.activity.InventoryItem;
import com.telrilin.projectx.protocol.activity.StoryDecisionActivity;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.customization.UserCustomization;
import com.telrilin.projectx.utils.SpineCommandProcessor;

import java.util.Collections;

public class VersusScreen extends BaseScreen {
    /**
     * Looked up once, when the screen is created, and used for the partner choice and for both
     * names.
     */
    SocialApi socialApi = AppCore.getService(SocialApi.class);

    public VersusScreen() {
        ready = true;
        disabled = true;
        loadScene("base.screen.preloader");
        SpineCommandProcessor command = new SpineCommandProcessor();
        command.stage = getStage();
        runSpineCommand(command);
    }

    /**
     * Fills in both player pictures, their names and the title of the current context.
     */
    @Override
    public final void registerNotices() {
        super.registerNotices();
        // Both photo actors must exist in the loaded scene as CharacterView2, or these casts
        // throw.
        CharacterView2 left =  (CharacterView2)findActor("photo_left");
        CharacterView2 right =  (CharacterView2)findActor("photo_right");
        left.setViewDirection(CustomizationApi.ViewDirection.RIGHT);
        // Both arguments are evaluated before firstNonNull is called, so a random partner is
        // picked even when selectedPartner is set, and then it is not used.
        Partner partner = CommonUtils.firstNonNull(socialApi.selectedPartner, CommonUtils.pickRandomElement(Collections.unmodifiableList(socialApi.getPartners())));
        right.setPartner(partner, CustomizationApi.ViewDirection.LEFT);
        setValue("ava", null);
        setValue("ava_2", partner);
        // The cast picks the Partner overload of getName for the null argument.
        setTextValue("name", socialApi.getName((Partner) null));
        setTextValue("name_2", socialApi.getName(partner));
        // The title starts empty, so it stays empty if the lookup below throws.
        setTextValue("title", "");
        try {
            ChapterApi2 apiCompanion = AppCore.getService(ChapterApi2.class);
            // A missing params array passes null to getPrimaryText instead of searching for
            // context_id.
            Object[] values = (Object[]) params.get("params");
            org.apache.thrift.b entity = apiCompanion.findEntityById(ProtocolFieldExtractor.getPrimaryText(values == null ? null : ArrayOps.findValue("context_id", values)));
            Class aClass = null;
            if (entity != null) {
                aClass = entity.getClass();
            }
            // the title is the name of whichever protocol entity the context id refers to
            String title;
            // Classes are compared exactly, so a subclass of any listed type falls through to a
            // null title, as does a null entity with its null class.
            if (aClass == Actor.class) title = ((Actor) entity).name;
            else if (aClass == ChangeNameOperation.class) title = ((ChangeNameOperation) entity).name;
            else if (aClass == Chapter.class) title = ((Chapter) entity).name;
            else if (aClass == ConsumableItem.class) title = ((ConsumableItem) entity).name;
            else if (aClass == CutsceneActivity.class) title = ((CutsceneActivity) entity).name;
            else if (aClass == GateItem.class) title = ((GateItem) entity).name;
            else if (aClass == HogContext.class) title = ((HogContext) entity).name;
            else if (aClass == HopaActivity.class) title = ((HopaActivity) entity).name;
            else if (aClass == HopaNode.class) title = ((HopaNode) entity).name;
            else if (aClass == InventoryItem.class) title = ((InventoryItem) entity).name;
            else if (aClass == ShopCommodityItem.class) title = ((ShopCommodityItem) entity).name;
            else if (aClass == StoryDecisionActivity.class) title = ((StoryDecisionActivity) entity).name;
            else if (aClass == UserCustomization.class) title = ((UserCustomization) entity).name;
            else title = null;
            // title can be null here, and it is passed on as it is.
            setTextValue("title", title);
        } catch (Exception e) {
            // Any failure, a bad cast of params included, only prints its stack trace and leaves
            // whatever title was set last.
            e.printStackTrace();
        }
    }
}
