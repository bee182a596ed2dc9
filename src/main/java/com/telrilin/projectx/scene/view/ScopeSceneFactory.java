/*
 * Builds a map from item identifier to MoleculeState for the scope minigame instead of actors.
 * Each identified "object"-layer item among the root's images, composites and labels becomes a
 * single-shape state when its shape source has a shape, or a multi-shape state when the source is
 * a composite with shaped direct child composites. An "in" or "out" prefix then overrides the
 * kind. The map passed to the constructor is filled and returned.
 */
package com.telrilin.projectx.scene.view;

import cm.common.gdx.text.ArrayOps;
import cm.common.util.array.ArrayFilter;
import cm.common.util.array.PairMatcher;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.math.h;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.v;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.api.minigames.scope.MoleculeState;
import com.telrilin.projectx.api.minigames.scope.MultiMoleculeState;
import com.telrilin.projectx.api.minigames.scope.SingleMoleculeState;
import com.telrilin.projectx.scene.SceneFactory;
import com.telrilin.projectx.utils.CustomVarsParser;

public class ScopeSceneFactory implements SceneFactory {
    v<String, MoleculeState> scopes;

    private CustomVarsParser helper = new CustomVarsParser();

    /**
     * Used only to visit items: test returns false on every path, so findFirstInAll walks all
     * three lists to the end.
     */
    PairMatcher<MainItemVO, SceneVO> objectVisitor = new PairMatcher<MainItemVO, SceneVO>() {
        @Override
        public boolean test(MainItemVO item, SceneVO scene) {
            if ("object".equals(item.layerName) && !StringUtils.isEmpty(item.itemIdentifier)) {
                // "name@source": the shapes are taken from the item named before '@'
                int index = item.itemIdentifier.indexOf('@');
                // Example: "in_left@copy" takes its shapes from "in_left" but is stored under
                // "in_left@copy". If no item has that name, attachedItem is null and the shape
                // check throws NullPointerException.
                MainItemVO attachedItem = (index != -1) ? SceneActorFactory.findItem(scene.composite, item.itemIdentifier.substring(0, index)) : item;
                // kind: 1 "in" item, 2 "out" item, 3 single shape, 4 several shapes
                MoleculeState molecule = null;
                if (attachedItem.shape != null) {
                    molecule = new SingleMoleculeState();
                    addShape(item, attachedItem, molecule, 0, 0);
                    molecule.kind = 3;
                } else if (attachedItem.type == 2) {
                    CompositeItemVO compositeItemVO = (CompositeItemVO) attachedItem;
                    CompositeVO compositeVO = compositeItemVO.composite;
                    // Only direct child composites are inspected; their own children are not.
                    if (ArrayOps.anyMatch(compositeVO.sComposites, shapeFilter)) {
                        molecule = new MultiMoleculeState();
                        molecule.kind = 4;
                        for (int i = 0, n = compositeVO.sComposites.b; i < n; i++) {
                            CompositeItemVO subMolecule = compositeVO.sComposites.a(i);
                            if (subMolecule.shape != null) {
                                // Each child's shape is shifted by that child's x and y inside the
                                // composite.
                                addShape(item, subMolecule, molecule, subMolecule.x, subMolecule.y);
                            }
                        }
                    }
                }
                if (molecule == null) {
                    return false;
                }
                // The prefix check is plain, so "inner" also becomes kind 1 with all bodies
                // selected.
                if (item.itemIdentifier.startsWith("in")) {
                    molecule.kind = 1;
                    molecule.setAllSelected(true);
                } else if (item.itemIdentifier.startsWith("out")) {
                    molecule.kind = 2;
                }

                assert (molecule.kind != 0) : "invalid item: " + item.itemIdentifier;
                scopes.a(item.itemIdentifier, molecule);
            }
            return false;
        }
    };

    ArrayFilter<MainItemVO> shapeFilter = new ArrayFilter<MainItemVO>() {
        @Override
        public boolean test(MainItemVO item, int index) {
            return item.shape != null;
        }
    };

    @Override
    public Object build(SceneVO scene) {
        scopes.a();
        ArrayOps.findFirstInAll(objectVisitor, scene, scene.composite.sImages, scene.composite.sComposites, scene.composite.sLabels);
        helper.values.a();
        return scopes;
    }

    public ScopeSceneFactory(v<String, MoleculeState> result) {
        this.scopes = result;
    }

    /**
     * ItemVO is the object item and shapeModelVO the shape carrier; offsets are zero for a single
     * shape.
     */
    private void addShape(MainItemVO ItemVO, MainItemVO shapeModelVO, MoleculeState molecule, float xOffset, float yOffset) {

        // A missing "type" value hashes the empty string, so all untyped shapes share one code.
        helper.parse(shapeModelVO.customVars);
        h body = molecule.addBody(
                shapeModelVO.itemIdentifier,
                CommonUtils.firstNonNull(helper.getString("type"), "").hashCode(),
                shapeModelVO.shape.polygons
        );


        // Position uses the object item's x and y and origin the shape item's origin, both shifted
        // by the offsets and passed through m.a and m.b; scale and rotation come from the shape
        // item alone.
        body.b(m.a(ItemVO.x + xOffset), m.b(ItemVO.y + yOffset));
        body.a(m.a(shapeModelVO.originX + xOffset), m.b(shapeModelVO.originY + yOffset));
        body.d(shapeModelVO.scaleX, shapeModelVO.scaleY);
        body.a(shapeModelVO.rotation);
    }
}
