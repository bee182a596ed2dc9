/*
 * Reads a scene description and turns each image on the "object" layer that has an identifier into
 * a HogItem. Each item is built from the image's custom variables, tags and image name. The items
 * go into the list given to the constructor, which build also returns, so the caller and the
 * loader share one list. One CustomVarsParser is reused, parsing each image's variables in turn.
 */
package com.telrilin.projectx.scene.hiddenobject.loader;

import cm.common.util.array.ArrayUtils;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.activity.SearchPhase;
import com.telrilin.projectx.protocol.activity.Tier;
import com.telrilin.projectx.scene.SceneFactory;
import com.telrilin.projectx.utils.CustomVarsParser;

/** Creates Hidden objects for the scene. */
@SuppressWarnings("CanBeFinal")
public final class HiddenObjectLoader implements SceneFactory {
    private a_2<HogItem> objectItems;
    private CustomVarsParser customVars = new CustomVarsParser();

    public HiddenObjectLoader(a_2<HogItem> objectItems) {
        this.objectItems = objectItems;
    }

    @Override //Only SimpleImage items are read by this factory
    public final Object build(SceneVO scene) {
        objectItems.d();

        a_2 sImages = scene.composite.sImages;
        for (int i = 0; i < sImages.b; i++) {
            SimpleImageVO sImageVO = (SimpleImageVO) sImages.a(i);
            // Images on other layers, and object images without an identifier, are skipped.
            if (!"object".equals(sImageVO.layerName) || StringUtils.isEmpty((CharSequence) sImageVO.itemIdentifier)) continue;

            customVars.parse(sImageVO.customVars);
            HogItem item = new HogItem();
            item.id = sImageVO.itemIdentifier;
            // A missing locid yields an empty key rather than null for the localization lookup.
            String key = CommonUtils.firstNonNull(customVars.getString("locid"), "");
            item.name = Localization.getString(scene.chapterId, key);

            String hogDisabled = customVars.getString("hogDisabled");
            if (StringUtils.isEmpty((CharSequence) hogDisabled)) {
                // all enabled
                item.hogTypes = null;
                item.imageTypes = null;
            } else {
                // disables
                String[] disabled = hogDisabled.trim().split(",");
                for (int j = 0; j < disabled.length; j++) {
                    String type = disabled[j].trim();
                    SearchPhase searchPhase = (SearchPhase) ArrayUtils.findByKey(type, HogItem.hogTypeMapping);
                    if (searchPhase != null) {
                        item.hogTypes = ArrayUtils.concat(SearchPhase.class, item.hogTypes, new SearchPhase[]{searchPhase});
                    } else {
                        Tier tier = (Tier) ArrayUtils.findByKey(type, HogItem.imageTypeMapping);
                        if (tier != null) {
                            item.imageTypes = ArrayUtils.concat(Tier.class, item.imageTypes, new Tier[]{tier});
                        }
                    }
                }
            }
            Integer difficulty = StringUtils.parseInteger(customVars.values.get("diff"));
            // When parseInteger gives null, difficulty falls back to 0.
            item.difficulty = difficulty != null ? difficulty.intValue() : 0;

            item.clueId = customVars.getString("clue");
            item.storyId = customVars.getString("story");

            String[] tags = sImageVO.tags;
            if (ArrayUtils.contains("over", tags)) {
                float x = sImageVO.x;
                float y = sImageVO.y;
                // The size is twice the origin, so the origin is taken as the image centre:
                // originX 30 gives width 60.
                float width = sImageVO.originX * 2;
                float height = sImageVO.originY * 2;
                // An existing rectangle on the item is updated in place rather than replaced.
                if (item.overArea == null) {
                    item.overArea = new Rectangle(x, y, width, height);
                } else {
                    item.overArea.set(x, y, width, height);
                }
            }

            item.image = sImageVO.imageName;
            objectItems.a(item);
        }

        return objectItems;
    }
}
