/*
 * Shows a HogItem's name on a background, with enabled and disabled versions of both the
 * background and the text, plus a "preview" popup moved by a touch listener on the "size" child.
 * setData writes the name into the labels and negates the font size on x at Tier.LEVEL_3 and on y
 * at LEVEL_4. At LEVEL_5 it instead shuffles the inner letters of each word with a fixed seed.
 * When the item changes, it either queues a move of the view or plays glow actions that switch
 * from the previous name in text2 to the new one. setup stores background and preview measures,
 * which the listener's release writes back after a press has moved them.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.input.ListenerMode;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.strings.StringHelper;
import com.badlogic.gdx.math.d;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.protocol.activity.Tier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class WordPreviewView extends NamedGroup<HogItem> {
    /**
     * Chooses the text effect and is read on each setData call, so a change takes effect with the
     * next item.
     */
    public Tier previewMode;
    private e bg;
    private e disabledBg;
    private f text;
    private f text2;
    private f disabledText;
    private float previewOffset;
    private float bgHeight;
    private float bgWidth;
    /**
     * Set by setActive; when a change animates the view in, text is passed this flag.
     */
    private boolean enabled = true;
    private Random random = new Random();
    /**
     * Drawn once per view, so the same word always shuffles the same way within one view, while
     * separate views can differ.
     */
    private Long seed = random.nextLong();

    @Override
    public void setup() {
        super.setup();
        a(Touchable.childrenOnly);
        bg = (e) findActor("bg");
        disabledBg = (e) findActor("disabled_bg");
        text = (f) findActor("text");
        text2 = (f) findActor("text2");
        disabledText = (f) findActor("disabled_text");
        com.badlogic.gdx.scenes.scene2d.b glow = findActor("bgGlow");
        com.badlogic.gdx.scenes.scene2d.b effect = findActor("effectGlow");
        m.f(glow, effect);
        float visible = 0;
        m.a(visible, glow, effect);

        // ultraWide saves bgWidth, bgHeight and previewOffset from different fields than the
        // normal layout, and release writes back those same fields, so both branches must stay
        // matched.
        if (cm.common.gdx.api.screen.ScreenSize.ultraWide) {
            bgWidth = bg.t;
            bgHeight = bg.r_2;
            previewOffset = findActor("preview").r_2;
        } else {
            bgWidth = bg.u_2;
            previewOffset = findActor("preview").s_2;
        }
        addChildListener("size", com.badlogic.gdx.scenes.scene2d.utils.e.a(ListenerMode.TOUCH, inputListener));
        text2.b(false);
        setActive(true);
    }

    @Override
    public void setData(HogItem value) {
        // Read before super.setData replaces the key, so text2 can show the old name.
        HogItem prev = getKey();
        super.setData(value);
        a("preview", value);
        boolean flipX = previewMode == Tier.LEVEL_3;
        boolean flipY = previewMode == Tier.LEVEL_4;
        String word = value == null ? "" : value.name;
        if (previewMode == Tier.LEVEL_5 && !(StringHelper.isEmpty(word))) {
            // scramble the inner letters of every word with a fixed seed
            random.setSeed(seed);
            String[] parts = word.split("\\s+");
            ak buffer = TextBuilder.getInstance().buffer;
            for (int i = 0; i < parts.length; i++) {
                ArrayList<Character> chars = new ArrayList<>();

                char[] word1 = parts[i].toCharArray();
                int wordLen = word1.length;
                for (int j = 0; j < wordLen; j++) {
                    chars.add(word1[j]);
                }
                // Words of one or two characters stay as they are; for "house" only "ous" (indices
                // 1 to 3) is shuffled, keeping the first and last letters.
                if (wordLen > 2) {
                    Collections.shuffle(chars.subList(1, wordLen - 1), random);
                }
                for (int j = 0; j < wordLen; j++) {
                    buffer.a(chars.get(j));
                }

                // Runs of whitespace in the name come out as a single space.
                if (i < parts.length - 1) {
                    buffer.a(" ");
                }
            }
            word = buffer.toString();
        }
        text.a(word);
        disabledText.a(word);
        float fontSize = 40;
        fontSize = text.k(fontSize);
        // disabledText gets the same signed sizes, so both states flip alike.
        text.f(flipX ? -fontSize : fontSize, flipY ? -fontSize : fontSize);
        disabledText.f(flipX ? -fontSize : fontSize, flipY ? -fontSize : fontSize);

        // The previous item's name, or empty for none, shown while the glow actions play.
        text2.a(prev == null ? "" : prev.name);
        fontSize = text2.k(40f);
        text2.f(flipX ? -fontSize : fontSize, flipY ? -fontSize : fontSize);

        // Animates only when the item is a different object (reference comparison) and o() holds.
        if (value != prev && o()) {
            boolean bottomEdge = (cm.common.gdx.api.screen.ScreenSize.ultraWide ? -r_2 : s_2) < 0;
            if (bottomEdge && model != null) {
                j();
                if (cm.common.gdx.api.screen.ScreenSize.ultraWide) {
                    a(b.a(0, s_2, 0.3f, d.w));
                } else {
                    a(b.a(r_2, 0, 0.3f, d.w));
                }
                text.b(enabled);
                text2.b(false);
            } else {
                text.b(false);
                text2.b(true);
                addChildActions("bgGlow", b.d(0, 0, null), b.d(1, 0.5f, null), b.d(0, 0.5f, null),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(true, text), com.badlogic.gdx.scenes.scene2d.a.a.a(false, text2)
                );
                addChildActions("effectGlow",
                        b.d(0, 0, null), b.d(1, 0.5f, null), b.d(0, 0.5f, null)
                );
                // Clearing the item (model null) also queues a move of the view, with a different
                // target for ultraWide.
                if (model == null) {
                    j();
                    if (cm.common.gdx.api.screen.ScreenSize.ultraWide) {
                        a(b.a(1, b.a(t * 0.5f, s_2, 0.3f, d.w)));
                    } else {
                        a(b.a(1, b.a(r_2, -u_2 * .5f, 0.3f, d.w)));
                    }
                }
            }
        }
    }

    /**
     * Uses the absolute value of content.x_2, negated when flipped, so calling twice with the same
     * value keeps the same sign; for example, 12 becomes -12 both times.
     */
    public void setFlipped(boolean value) {
        AnimatedPopup popup = (AnimatedPopup) findActor("preview");
        popup.mirrored = value;

        float prev = Math.abs(popup.content.x_2);
        popup.content.g(value ? -prev : prev);
    }

    /**
     * Passes value to the bg/text pair and !value to the disabled pair; the "size" child is
     * touchable only while active. setup calls this with true.
     */
    public void setActive(boolean value) {
        enabled = value;
        m.a(value, bg, text);
        m.a(!value, disabledBg, disabledText);
        a("size", value ? Touchable.enabled : Touchable.disabled);
    }

    final com.badlogic.gdx.scenes.scene2d.utils.e inputListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public void a(InputEvent event) {
        }

        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            if (getKey() != null) {
                final float offset = 0;
                AnimatedPopup preview = (AnimatedPopup) findActor("preview");
                float h = preview.u_2;
                if (ScreenSize.ultraWide) {
                    bg.a(b.c(
                            b.d(b.a(h, offset, d.v), b.b(-h, offset, 0.2f, d.v)),
                            b.b(preview)
                    ));
                    f _text = text;
                    m.b(_text);
                    _text.a(b.d(0, 0.2f, null));
                    preview.c(previewOffset - h);
                } else {
                    bg.a(b.c(b.a(offset, h, d.v), b.b(preview)));
                    preview.d(h + previewOffset);
                }
            }
            return true;
        }

        @Override
        public void b(InputEvent event, float x, float y, int pointer, int button) {
            if (getKey() != null) {
                com.badlogic.gdx.scenes.scene2d.b preview = findActor("preview");
                // Release writes back the sizes and previewOffset saved in setup; on ultraWide it
                // also resets text's A.a to 1 after the press action on text.
                m.b(bg, preview, text);
                if (ScreenSize.ultraWide) {
                    text.A.a = 1;
                    bg.e(bgWidth);
                    bg.c(bgHeight);
                    preview.c(previewOffset);
                } else {
                    bg.f(bgWidth);
                    preview.d(previewOffset);
                }
            }
        }
    };
}
