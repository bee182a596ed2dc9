package com.telrilin.projectx.screen.popup;

import cm.common.gdx.text.ArrayOps;
import cm.common.util.functional.Consumer;

import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.screen.DialogPopup;

public class KeyRewardPopup extends DialogPopup implements Consumer {
    /**
     * Entries come in pairs: a lockbox type, then the name of its key element.
     */
    private static final Object[] keyLabels = {LockboxType.TWO, "topKey",
            LockboxType.ONE, "secretKey",
            LockboxType.ZERO, "confidentialKey"};

    public KeyRewardPopup() {
        super("base.popup.key_reward");
    }

    @Override
    public void accept(Object item) {
        ConsumableItem keyItem = (ConsumableItem) item;
        setTextValue("description", keyItem.name);

        // key
        hideElements("topKey", "secretKey", "confidentialKey");
        // All three keys are hidden above; the label found for the item's lockbox type is then
        // shown together with close.
        String keyItemLabel = (String) ArrayOps.findPairedValue(keyItem.tier, keyLabels);
        showActors(keyItemLabel, "close");
    }
}
