/*
 * Reads a scene into AutopsyItem records instead of actors. Each image directly in the root
 * composite that sits on the "object" layer and has an identifier yields one record with its id, a
 * localized name and its r, offsetX and offsetY custom values. The list given to the constructor
 * goes through d() first, then is filled and returned as the build result.
 */
package com.telrilin.projectx.scene.view;

import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.projectx.api.minigames.scope.AutopsyItem;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.scene.SceneFactory;
import com.telrilin.projectx.utils.CustomVarsParser;

public final class MinigameScopeFactory implements SceneFactory {
    private a_2<AutopsyItem> results;
    private CustomVarsParser customVarsReader = new CustomVarsParser();

    @Override
    public Object build(SceneVO scene) {
        results.d();
        a_2<SimpleImageVO> objects = scene.composite.sImages;
        for (int i = 0, n = objects.b; i < n; i++) {
            SimpleImageVO item = objects.a(i);
            if ("object".equals(item.layerName) && !StringUtils.isEmpty(item.itemIdentifier)) {
                // The shared parser is reparsed per item, so the reads below see only this item's
                // values.
                customVarsReader.parse(item.customVars);
                AutopsyItem autopsyItem = new AutopsyItem();
                autopsyItem.id = item.itemIdentifier;
                // A missing locid is looked up as an empty string within the scene's chapter.
                String locid = CommonUtils.firstNonNull(customVarsReader.getString("locid"), "");
                autopsyItem.name = Localization.getString(scene.chapterId, locid);
                autopsyItem.rotation = customVarsReader.getFloat("r");
                autopsyItem.originX = customVarsReader.getFloat("offsetX");
                autopsyItem.originY = customVarsReader.getFloat("offsetY");
                results.a(autopsyItem);
            }
        }
        customVarsReader.values.a();
        return results;
    }

    public MinigameScopeFactory(a_2<AutopsyItem> results) {
        this.results = results;
    }

}
