package com.telrilin.projectx.screen.impl.minigame;

import cm.common.util.functional.Consumer;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.api.minigames.ProtocolApiS;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.DecodingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Decoding mini-game: the activity's sequences are codes of symbol numbers, entered one code after
 * the other by tapping the symbols "symbol@<n>" in order. A wrong symbol starts the code again;
 * "code@<i>" marks the symbols entered so far. The game ends when the last code is entered.
 */
public class DecodingMinigameScreen extends MiniGameScreen2 {
    static final int MAX_CODE_LENGTH = 8;

    ProtocolApiS decodingApi = getInstance(ProtocolApiS.class);

    private ParticleGroup group;
    final List<List<Integer>> codes = new ArrayList<List<Integer>>();
    int code;
    int entered;

    @Override
    public final Consumer getController() {
        return decodingApi;
    }

    @Override
    public final void setupScene() {
        com.badlogic.gdx.scenes.scene2d.m.d(new b[]{group});
        group = (ParticleGroup) loadScene(StringUtils.joinPath(getResourceName(), "base.minigame.decoding"))
                .align(CreateHelper.Align.CENTER).build();
        DecodingActivity activity = (DecodingActivity) getRequest();
        codes.clear();
        for (List<Integer> sequence : new List[]{activity.sequence1, activity.sequence2, activity.sequence3, activity.sequence4}) {
            if (sequence != null && !sequence.isEmpty()) {
                codes.add(sequence);
            }
        }
        code = 0;
        entered = 0;
        for (final b symbol : group.H) {
            if (symbol.o_2 != null && symbol.o_2.startsWith("symbol@")) {
                final int value = Integer.parseInt(symbol.o_2.substring("symbol@".length()));
                symbol.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
                    @Override
                    public void a(InputEvent event) {
                        enter(value);
                    }
                });
            }
        }
        showProgress();
    }

    /** One tapped symbol: the next of the current code, or a mistake that restarts the code. */
    final void enter(int value) {
        if (code >= codes.size()) {
            return;
        }
        List<Integer> current = codes.get(code);
        if (current.get(entered) == value) {
            entered++;
            if (entered == current.size()) {
                code++;
                entered = 0;
                if (code == codes.size()) {
                    decodingApi.endGame();
                }
            }
        } else {
            entered = 0;
        }
        showProgress();
    }

    private void showProgress() {
        setTextValue("code_nr", (CharSequence) (Math.min(code + 1, codes.size()) + "/" + codes.size()));
        for (int i = 0; i < MAX_CODE_LENGTH; i++) {
            setEnabled("code@" + (i + 1), i < entered);
        }
    }
}
