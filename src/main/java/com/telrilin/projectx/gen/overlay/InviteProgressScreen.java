/*
 * Fills an invite counter label with a localized caption and sizes the "invite_prog" image by the
 * share of invites done.
 */
package com.telrilin.projectx.gen.overlay;

import com.telrilin.projectx.l10n.Localization;

public final class InviteProgressScreen extends NamedGroup<Object>
{
  public final void setInviteProgress(String caption, int current, int total)
  {
    com.badlogic.gdx.scenes.scene2d.ui.f lbl = (com.badlogic.gdx.scenes.scene2d.ui.f)findActor("invite_counter");
    // caption is a key in the "base" bundle, formatted with current and total as its two
    // arguments.
    lbl.a(Localization.format("base", caption, new Object[] { Integer.valueOf(current), Integer.valueOf(total) }));
    
    com.badlogic.gdx.scenes.scene2d.ui.e progress = (com.badlogic.gdx.scenes.scene2d.ui.e)findActor("invite_prog");
    // The value is this group's t scaled by current/total and capped at t; with t 200, 3 of 4
    // gives 150 and 5 of 4 gives 200.
    progress.e(Math.min(this.t, current * this.t / total));
    com.badlogic.gdx.scenes.scene2d.m.b(current > 0, new com.badlogic.gdx.scenes.scene2d.b[] { progress });
  }
}
