package com.telrilin.projectx.screen.test.components;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * A test row that can be tapped: a tap selects it and deselects the other rows of its parent.
 */
public class TestComponentActor extends TestComponent {

    @Override
    public void setup() {
        super.setup();
        a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                if (k_2 != null) {
                    for (com.badlogic.gdx.scenes.scene2d.b row : k_2.H) {
                        if (row instanceof TestComponentActor && row != TestComponentActor.this) {
                            ((TestComponentActor) row).setSelected(false);
                        }
                    }
                }
                setSelected(true);
            }
        });
    }
}
