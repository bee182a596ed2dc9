/*
 * Shows the autopsy hint text and moves a speech bubble next to it. clearState loads the HUD
 * scene, looks up its "bubble" and "item_name" actors and queues itemHintTask on the scene.
 * itemHintTask pops the next pending scope from AutopsyApi and types either that item's name or a
 * done message. jokeTask types a random joke instead. Both then measure the typed text and send
 * the bubble toward its end. render sets scene to null, so clearState must run again before the
 * scene is used.
 */
package com.telrilin.projectx.screen.components.autopsy;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.api.minigames.AutopsyApi;
import com.telrilin.projectx.api.minigames.scope.AutopsyItem;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.components.ActorLerpAction;
import com.telrilin.projectx.screen.components.TypewriterTextAction;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.TextFormatter;

/** HUD of the autopsy minigame: item hint and speech bubble */
public final class AutopsyHud extends c implements Resettable {
  public ParticleGroup scene;
  private f itemNameLabel;
  private e bubble;

  private AutopsyApi minigameService = AppCore.getService(AutopsyApi.class);

  public AutopsyHud() {
    a(Touchable.childrenOnly);
  }

  @Override
  public final void clearState() {
    // Each call loads a new HUD scene and replaces the old reference; it must hold actors named
    // "bubble" and "item_name" of the cast types, or the lookups below fail.
    scene = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.minigame.autopsy.hud")).touchable(Touchable.childrenOnly).fillParent().build();

    bubble = (e) scene.findActor("bubble");
    itemNameLabel = (f) scene.findActor("item_name");
    itemNameLabel.a(true);
    itemNameLabel.a("");

    // itemHintTask is paired with 0.5 in an action on the scene, so the first hint starts from
    // that action, not directly from clearState.
    scene.a(com.badlogic.gdx.scenes.scene2d.a.b.a(.5f, com.badlogic.gdx.scenes.scene2d.a.b.b(itemHintTask)));
  }

  /**
   * Ten keys in the "base" bundle; jokeTask picks one at random, so a new joke needs a key here
   * and its text in that bundle.
   */
  private String[] jokes = ArrayOps.copy(new String[] {
      "m.autopsy.joke.1",
      "m.autopsy.joke.2",
      "m.autopsy.joke.3",
      "m.autopsy.joke.4",
      "m.autopsy.joke.5",
      "m.autopsy.joke.6",
      "m.autopsy.joke.7",
      "m.autopsy.joke.8",
      "m.autopsy.joke.9",
      "m.autopsy.joke.10"
  });

	public Runnable itemHintTask = new Runnable() {
    @Override
    public void run() {
      // A null scope means nothing is pending, which selects the done message.
      AutopsyItem scope = minigameService.popPendingScope();
      if(scope == null) {
        String text = Localization.getString("base", "m.mg.autopsy.hud.done");
        itemNameLabel.a(TypewriterTextAction.create(text, 40));
      } else {
        String text = TextFormatter.format(Localization.getString("base", "mg.autopsy.hud.item-name"), scope.name);
        itemNameLabel.a(TypewriterTextAction.create(text, 40));

        // move bubble near the item name position
        e bubble = AutopsyHud.this.bubble;
        com.badlogic.gdx.graphics.g2d.e layout = itemNameLabel.v();
        BitmapFont font = itemNameLabel.a_.font;
        // measure the text with markup enabled
        boolean previousMarkupEnabled = font.getData().q;
        // Localized text can carry markup; with parsing on, tags are not measured as glyphs, so
        // the measured end matches what the label shows.
        font.getData().q = true;
        layout.a(font, text, 0, text.length(), font.getColor(), itemNameLabel.t, 1, true, null);
        // The earlier flag is restored right after measuring, so any other use of this font keeps
        // its own setting.
        font.getData().q = previousMarkupEnabled;
        bubble.a(ActorLerpAction.create(layout.b_3 + m.c(210f), layout.c + m.d(200f), com.badlogic.gdx.math.d.w));
      }
    }
  };

	public Runnable jokeTask = new Runnable() {
    @Override
    public void run() {
      String text = Localization.getString("base", ArrayOps.random(jokes));
      // Same flow as itemHintTask, but typed with 80 instead of 40, and it never touches the
      // pending scopes.
      itemNameLabel.a(TypewriterTextAction.create(text, 80));

      // move bubble near the item name position
      e bubble = AutopsyHud.this.bubble;
      com.badlogic.gdx.graphics.g2d.e layout = itemNameLabel.v();
      BitmapFont font = itemNameLabel.a_.font;
      // measure the text with markup enabled
      boolean previousMarkupEnabled = font.getData().q;
      font.getData().q = true;
      layout.a(font, text, 0, text.length(), font.getColor(), itemNameLabel.t, 1, true, null);
      font.getData().q = previousMarkupEnabled;
      bubble.a(ActorLerpAction.create(layout.b_3 + m.c(210f), layout.c + m.d(200f), com.badlogic.gdx.math.d.w));
    }
  };

  @Override
  public final void render() {
    scene.i();
    scene = null;
  }

}
