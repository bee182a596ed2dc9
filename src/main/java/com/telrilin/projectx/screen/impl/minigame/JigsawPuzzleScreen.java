/*
 * Shows the jigsaw minigame. It sets up a centred background scene that ignores touches, a centred
 * PuzzleBoard that setupScene loads from the screen's resource name, and the PuzzleMiniGame
 * instance as the controller.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.minigames.PuzzleMiniGame;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.components.autopsy.PuzzleBoard;

public class JigsawPuzzleScreen extends MiniGameScreen2 {
    /**
     * Touch is disabled so that the background takes no input, and the board receives the touches.
     */
    protected ParticleGroup group = ActorBuilders.ofIn(this, SceneLoader.load("base.bg.jigsaw_puzzle"))
            .align(CreateHelper.Align.CENTER).touchable(Touchable.disabled).build();
    PuzzleMiniGame puzzleGame = getInstance(PuzzleMiniGame.class);
    PuzzleBoard board = ActorBuilders.ofIn(this, new PuzzleBoard()).align(CreateHelper.Align.CENTER).build();

    @Override
    protected final Consumer getController() {
        return puzzleGame;
    }

    @Override
    protected final void setupScene() {
        board.loadBoard(getResourceName());
    }
}
