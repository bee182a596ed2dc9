/*
 * Collects the StatefulImageButton children of H into a list during setup and attaches to each an
 * object whose a(InputEvent) callback selects that button. Selecting runs
 * SelectableUtils.selectOnlyInList over the list, then onSelectListener if set. setup must run
 * before selectIndex.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.util.Callbacks;
import cm.common.util.SelectableUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.screen.components.StatefulImageButton;

import java.util.ArrayList;

public final class SelectableComponentList extends NamedGroup<Object> {

    private ArrayList<StatefulImageButton> selectedComponents = new ArrayList<>();
    public Callbacks.Consumer<StatefulImageButton> onSelectListener;

    @Override
    public final void setup() {
        super.setup();
        // Clearing first means a repeat setup lists each button only once.
        selectedComponents.clear();

        for (com.badlogic.gdx.scenes.scene2d.b actor : H) {
            if (actor instanceof StatefulImageButton) {
                final StatefulImageButton button = (StatefulImageButton) actor;
                selectedComponents.add(button);

                button.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
                    @Override
                    public void a(InputEvent event) {
                        selectComponent(button);
                    }
                });

            }
        }
    }

    public final void selectIndex(final int idx) {
        if (idx >= 0 && idx < selectedComponents.size()) {
        }
        // idx counts only StatefulImageButton children, in child order; ArrayList.get throws
        // IndexOutOfBoundsException when idx is outside the list.
        selectComponent(selectedComponents.get(idx));
    }

    private void selectComponent(final StatefulImageButton button) {
        SelectableUtils.selectOnlyInList(button, selectedComponents);
        // The listener runs after the list's selection is updated, on both the a(InputEvent) path
        // and selectIndex.
        if (onSelectListener != null) {
            onSelectListener.accept(button);
        }
    }

}
