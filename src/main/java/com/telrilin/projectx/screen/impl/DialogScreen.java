/*
 * Runs a dialog activity driven by DialogQueue notices. next_dialog shows the given DialogNode in
 * the dialog view, and finish_dialog clears and deactivates that view, then checks the context's
 * collecting items through PopupManager. Only when that check calls back does onDialogFinished
 * finish the activity and pop the screen. The view is made active again each time notices are
 * registered.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.util.functional.Consumer;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.dialog.NodeDialog;
import com.telrilin.projectx.dialogue.DialogueBase;
import com.telrilin.projectx.dialogue.DialogueOverlay;
import com.telrilin.projectx.protocol.activity.DialogContext;
import com.telrilin.projectx.protocol.activity.DialogNode;

public class DialogScreen extends AbstractChapterScreen {
    /**
     * NodeDialog is the controller returned by getController.
     */
    NodeDialog service = new NodeDialog();
    
    DialogueOverlay mainView = ActorBuilders.ofIn(this, new DialogueOverlay()).h();
    DialogueBase dialogView = ActorBuilders.ofIn(this, new DialogueBase()).h();
    
    @Override
    protected Consumer getController() {
        return service;
    }
    
    public DialogScreen() {
        // Subscribes this screen to DialogQueue notices.
        addNoticeTypes(new Class[]{DialogQueue.class});
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        dialogView.setActive(true);
    }

    @Override
    public void onNotice(Notice notice) {
        // Other notices are ignored, and super.onNotice is not called.
        if (notice.is("next_dialog")) {
            dialogView.a((DialogNode) notice.getArg(0));
        } else if (notice.is("finish_dialog")) {
            dialogView.a((DialogNode) null);
            dialogView.setActive(false);
            // data must be a non-null DialogContext here. Unlike the cutscene screen, there is
            // no null guard.
            AppCore.getService(PopupManager.class).checkInventoryItems(((DialogContext) data).collectingItems, onDialogFinished);
        }
    }

    private Runnable onDialogFinished = new Runnable() {
        @Override
        public void run() {
            finishActivity();
            manager.popScreen();
        }
    };
    
}
