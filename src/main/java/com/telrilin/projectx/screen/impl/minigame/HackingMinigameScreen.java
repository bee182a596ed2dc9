/*
 * Runs the hacking minigame. The nine FlipCard slots item@1 to item@9 each get a shuffled list of
 * the symbols with text, and their cards close again every 3 to 5 seconds. parseSymbols turns the
 * activity password into the target sequence remaining, which is shown as a faded answer row. One
 * symbol at a time is taken from the front of remaining and given to a random slot. A click on a
 * slot whose isCurrentCardSelected is false plays "wrong". Otherwise the selected card is copied
 * into correctRow, and the next symbol is given out until remaining is empty, at which point
 * protocolApi.endGame is called.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.array.ArrayFilter;
import cm.common.util.array.ArrayFilterView;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.minigames.ProtocolApiAd;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.gen.overlay.FlipCard;
import com.telrilin.projectx.gen.overlay.SelectableGroup;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.HackingActivity;
import com.telrilin.projectx.screen.components.ActorRowGroup;

import java.util.ArrayList;
import java.util.List;

public class HackingMinigameScreen extends MiniGameScreen2 {
    ProtocolApiAd protocolApi = getInstance(ProtocolApiAd.class);

    private ParticleGroup group;
    private List<String> symbolNames;
    private List<Actor> remaining;
    /**
     * Must stay above the two rows, because field initializers run in textual order and a later
     * declaration would leave scale at 0 when the rows are built.
     */
    float scale = 0.65f;
    ActorRowGroup correctRow = ActorBuilders.ofIn(this, new ActorRowGroup()).name("correct1").scale(scale).build();
    ActorRowGroup answerRow = ActorBuilders.ofIn(this, new ActorRowGroup()).name("answer").alpha(0.25f).scale(scale).build();

    /**
     * These names are both the slots filled in setupScene and the listener targets, so they must
     * match actor names in the scene.
     */
    String[] itemNames = {"item@1", "item@2", "item@3", "item@4", "item@5", "item@6", "item@7", "item@8", "item@9",};

    @Override
    protected final Consumer getController() {
        return protocolApi;
    }


    /**
     * Keeps an actor only when m.j on it gives a non-empty string.
     */
    static ArrayFilter<Actor> nonEmptyFilter = new ArrayFilter<Actor>() {
        @Override
        public final boolean test(Actor item, int index) {
            return !StringUtils.isEmpty(com.badlogic.gdx.scenes.scene2d.m.j(item));
        }
    };

    /**
     * Used for the per-slot variant lists, while parseSymbols uses nonEmptyFilter directly.
     */
    static ArrayFilter<Actor> nonEmptyFilterView = new ArrayFilterView<Actor>(nonEmptyFilter);

    @Override
    protected final void setupScene() {
        tutorialActive = true;
        ActorBuilders.ActorBuilder<ParticleGroup> sceneBuilder = loadScene(StringUtils.joinPath(getResourceName(), "base.minigame.hacking"));
        // The previous group is passed to m.d before it is replaced; on the first setup it is
        // null.
        com.badlogic.gdx.scenes.scene2d.m.d(new Actor[]{group});
        group = sceneBuilder.align(CreateHelper.Align.CENTER).build();

        // The request must be a HackingActivity, or the cast throws.
        HackingActivity hackingActivity = (HackingActivity) getRequest();
        symbolNames = ArrayOps.toList(itemNames);
        showList(symbolNames);
        for (final String name : symbolNames) {
            // The H list of "symbols" is filtered again for each slot, passed to trimTo with 10
            // and shuffled, so each slot gets its own order.
            List<Actor> variants = ArrayOps.filterInto(((com.badlogic.gdx.scenes.scene2d.c) findActor("symbols")).H,
                    new ArrayList<Actor>(), nonEmptyFilterView);
            ArrayOps.trimTo(variants, 10);
            ArrayOps.shuffle(variants);
            setValue(name, variants);
            // The runnable closes the card and schedules itself again after a random 3 to 5
            // seconds. The chain ends once findActor no longer finds the slot.
            runAction(new Runnable() {
                @Override
                public final void run() {
                    FlipCard card = (FlipCard) findActor(name);
                    if (card != null) {
                        card.close();
                        runActionAfter(this, CommonUtils.randomFloat(3.0F, 5.0F));
                    }
                }
            });
        }
        com.badlogic.gdx.scenes.scene2d.utils.e.b((FlipCard) findActor("item"));
        // Must come after the scene is loaded, because parseSymbols reads the "symbols" actor.
        remaining = parseSymbols(hackingActivity.password);

        answerRow.layout();
        correctRow.layout();
        float spacing = com.badlogic.gdx.scenes.scene2d.m.a(96.0F);
        answerRow.setSpacing(spacing);
        correctRow.setSpacing(spacing);

        // One image per target symbol, in the same order as remaining.
        for (Actor actor : remaining) {
            answerRow.addActor(ActorBuilders.imageNamedIn((com.badlogic.gdx.scenes.scene2d.ui.a) this, (String) null)
                    .bindImage(actor).build());
        }
        CreateHelper.a(answerRow, CreateHelper.a, CreateHelper.Align.CENTER_BOTTOM, 0.0F,
                com.badlogic.gdx.scenes.scene2d.m.d(80.0F));
        CreateHelper.a(correctRow, answerRow, CreateHelper.Align.BOTTOM_LEFT);

        group.attach(findActor("tutorial"), answerRow);
        group.attach(findActor("tutorial"), correctRow);

        // remaining must hold at least one symbol here, because remove(0) on an empty list throws.
        setDataValue(CommonUtils.pickRandomElement(symbolNames), remaining.remove(0));

        addListeners(itemNames, new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent item) {
                FlipCard card = (FlipCard) item.f;
                // A wrong pick leaves remaining unchanged. It shows "wrong", then clears it and
                // "selected" after 1.3 seconds.
                if (!card.isCurrentCardSelected()) {
                    card.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
                            SelectableGroup.toAction(card, true, "wrong"),
                            SelectableGroup.toAction(card, false, "selected"),
                            com.badlogic.gdx.scenes.scene2d.a.a.b(1.3F),
                            SelectableGroup.toAction(card, false, "wrong"),
                            SelectableGroup.toAction(card, false, "selected")));
                    ActorBuilders.labelFrom(HackingMinigameScreen.this, Font.roboto_condensed_xl).text("WRONG").alignInt(CreateHelper.Align.CENTER_TOP, 0, -100).
                            action(com.badlogic.gdx.scenes.scene2d.a.a.b(com.badlogic.gdx.scenes.scene2d.a.a.b(),
                                    com.badlogic.gdx.scenes.scene2d.a.a.c())).build();
                } else {
                    if (card.selectedCard != null) {
                        card.playResult(false);
                        correctRow.addActor(ActorBuilders.imageNamedIn((com.badlogic.gdx.scenes.scene2d.ui.a) HackingMinigameScreen.this,
                                (String) null).bindImage(card.selectedCard).build());
                    }
                    // Checked after the copy. With password "AB", setup gives out A and leaves
                    // [B]. The first correct click gives out B and leaves []. The second correct
                    // click finds remaining empty and ends the game.
                    if (ArrayOps.isEmpty(remaining)) {
                        card.playResult(false);
                        ActorBuilders.labelFrom(HackingMinigameScreen.this, Font.roboto_condensed_xl).text("GAME END").alignInt(CreateHelper.Align.CENTER_TOP, 0, -100).
                                action(com.badlogic.gdx.scenes.scene2d.a.a.b(com.badlogic.gdx.scenes.scene2d.a.a.b(),
                                        com.badlogic.gdx.scenes.scene2d.a.a.c())).build();
                        com.badlogic.gdx.scenes.scene2d.m.f(new Actor[]{group});
                        HackingMinigameScreen.this.getStage().j();
                        protocolApi.endGame();
                    } else {
                        card.playResult(true);
                        ActorBuilders.labelFrom(HackingMinigameScreen.this, Font.roboto_condensed_xl).text("Correct").alignInt(CreateHelper.Align.CENTER_TOP, 0, -100).
                                action(com.badlogic.gdx.scenes.scene2d.a.a.b(com.badlogic.gdx.scenes.scene2d.a.a.b(),
                                        com.badlogic.gdx.scenes.scene2d.a.a.c())).build();
                        // selectedCard is cleared before the next symbol is given out, so the next
                        // correct click copies only a newly selected card.
                        card.selectedCard = null;
                        setDataValue(CommonUtils.pickRandomElement(symbolNames), remaining.remove(0));
                    }
                }
            }
        });
    }

    /**
     * symbol must not be null. Each character is passed to symbols.o as a one-character name, so
     * "4A4" yields three entries in password order, repeats included.
     */
    private List<Actor> parseSymbols(String symbol) {
        com.badlogic.gdx.scenes.scene2d.c symbols = (com.badlogic.gdx.scenes.scene2d.c) findActor("symbols");
        List<Actor> result = new ArrayList<Actor>();
        if (!symbol.isEmpty()) {
            for (char c : symbol.toCharArray()) {
                result.add(symbols.o(String.valueOf(c)));
            }
        } else {
            // no password given: pick random symbols with text
            result = ArrayOps.filterInto(symbols.H, result, nonEmptyFilter);
            // The random fallback is passed to trimTo with 4 and then shuffled.
            ArrayOps.trimTo(result, 4);
            ArrayOps.shuffle(result);
        }
        return result;
    }
}
