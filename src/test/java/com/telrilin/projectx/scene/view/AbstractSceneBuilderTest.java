/*
 * Fills a CompositeVO with two images and one label at z-indexes 0, 5 and 2. It checks that
 * collectItems returns all three in ascending z order, whatever list each came from.
 */
package com.telrilin.projectx.scene.view;

import static org.junit.Assert.assertArrayEquals;

import com.badlogic.gdx.utils.a_2;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.LabelVO;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import org.junit.Test;

public class AbstractSceneBuilderTest {
    /**
     * Sets the identifier and z-index on any scene item and returns the same item, so items can be
     * built inline.
     */
    private static <T extends MainItemVO> T item(T item, String name, int z) {
        item.itemIdentifier = name;
        item.zIndex = z;
        return item;
    }

    @Test
    public void collectItemsGathersEveryKindInZOrder() {
        CompositeVO model = new CompositeVO();
        model.sImages.a(item(new SimpleImageVO(), "back", 0));
        model.sImages.a(item(new SimpleImageVO(), "front", 5));
        model.sLabels.a(item(new LabelVO(), "title", 2));
        a_2<MainItemVO> items = AbstractSceneBuilder.collectItems(model, new a_2<MainItemVO>());
        String[] names = new String[items.b];
        for (int i = 0; i < items.b; i++) names[i] = items.a(i).itemIdentifier;
        // The label at 2 must land between the images at 0 and 5, giving back, title, front: the
        // result is sorted by zIndex, not grouped by kind.
        assertArrayEquals(new String[] {"back", "title", "front"}, names);
    }
}
