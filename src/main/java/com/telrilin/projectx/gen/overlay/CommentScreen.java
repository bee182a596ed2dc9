/*
 * Shows a node's comment. setData formats node.text through ChapterApi2, puts it into the
 * comment_text label, and sizes the comment_bg image around it with padding measured in the font's
 * space width. The stored space width is later used by a(float, float) to keep the comment a
 * two-space margin inside the screen width. HideTask runs the same hide step later, as a Runnable.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.node.NodeInfo;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.api.screen.ScreenSize;

public final class CommentScreen extends HopaActor {

    @Override
    public void setup() {
        super.setup();
    }

    @Override
    public void setData(NodeInfo nodeInfo) {
        super.setData(nodeInfo);

        com.badlogic.gdx.scenes.scene2d.m.b(0.0f, this);
        com.badlogic.gdx.scenes.scene2d.m.b(false, this);
        com.badlogic.gdx.scenes.scene2d.ui.f comment_text = (com.badlogic.gdx.scenes.scene2d.ui.f) f("comment_text");

        // Without the label the method returns before the text, background and spaceWidth are set,
        // so the clamp in a(float, float) keeps its earlier spaceWidth, initially 0.
        if (comment_text == null) {
            return;
        }

        CharSequence text = AppCore.getService(ChapterApi2.class).getFormattedText(nodeInfo.text);
        comment_text.a(text);
        float height = comment_text.a_.font.getLineHeight();
        // Kept in a field because a(float, float) needs it for its margin.
        spaceWidth = comment_text.a_.font.getSpaceWidth();
        // position and size of back image
        com.badlogic.gdx.scenes.scene2d.ui.e back = (com.badlogic.gdx.scenes.scene2d.ui.e) f("comment_bg");
        // The background is four space widths wider than the label's x() and one line height
        // taller than its b().
        back.c(comment_text.x() + 4 * spaceWidth, comment_text.b() + height);
        com.badlogic.gdx.scenes.scene2d.m.a((com.badlogic.gdx.scenes.scene2d.b) this,
                (com.badlogic.gdx.scenes.scene2d.b) back);
        // The offset of two space widths is half the extra width added above.
        CreateHelper.a(comment_text, back, CreateHelper.Align.CENTER_LEFT, 2 * spaceWidth, 0);
    }

    private float spaceWidth;

    public void setNode(NodeInfo nodeInfo) { setData(nodeInfo); }

    /** True when there is nothing to say: no node, a node without text, or no label to show it. */
    public boolean isHidden() {
        return model == null || cm.common.util.misc.StringUtils.isBlank(model.text) || f("comment_text") == null;
    }

    @Override
    public void a(float x, float y) {
        // Example: with screen width 800, spaceWidth 5 and t 200, x 700 gives 900, which is more
        // than 790, so x is moved to 590. An x of 3 is raised to 10.
        if (t + x > ScreenSize.width - spaceWidth * 2) {
            //move to left
            x = ScreenSize.width - t - spaceWidth * 2;
        } else if (x <= spaceWidth * 2) {
            x = spaceWidth * 2;
        }

        super.a(x, y);
    }

    /**
     * Runnable that holds its CommentScreen and hides it when run.
     */
    public static final class HideTask implements Runnable {

        // Fields
        final CommentScreen screen;

        // Constructors
        public HideTask( final CommentScreen commentscreen ) {
            super();
            this.screen = commentscreen;
        }

        // Methods
        @Override
        public void run() {
            // The same call setData makes on entry.
            com.badlogic.gdx.scenes.scene2d.m.b( false, screen );
        }
    }
}
