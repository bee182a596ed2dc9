/*
 * Keeps an image name plus a name and id parsed from it. setImage sets the label image, takes the
 * text after ">" and splits it on "-": part 1 becomes name and part 2 buildingId, defaulting to
 * -1.
 */
package com.telrilin.projectx.screen.components.autopsy;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.k;

public final class SearchAreaBuildingItem extends k implements ImageSetter {
    int buildingId;
    com.badlogic.gdx.scenes.scene2d.ui.e label = ActorBuilders.emptyImage(this).tint().build();
    public String name;

    public SearchAreaBuildingItem() {
        name = "";
    }

    @Override
    public final void setImage(String imageName) {
        label.b(imageName);

        String[] split = TextBuilder.getInstance().setText(imageName).afterString(">").toString().split("-");

        // For example, "x>a-Hall-7" gives name Hall and id 7; fewer than two parts makes this
        // indexing throw.
        this.name = split[1];
        this.buildingId = StringUtils.parseInt(split[2], -1);
    }

    @Override
    public final String toString() {
        return "SearchAreaBuildingItem [id=" + this.buildingId + ", name=" + this.name + "]";
    }
}
