/*
 * Shows one chapter config as a line of its localized name and case number, and hands touch
 * handling to its delete button.
 */
package com.telrilin.projectx.gen.overlay;

public class ConfigCaseView extends NamedGroup {
    com.telrilin.projectx.api.config.ConfigApi configApi = cm.common.gdx.app.AppCore.getService(com.telrilin.projectx.api.config.ConfigApi.class);

    @Override
    public final void setData(Object config) {
        com.telrilin.projectx.protocol.config.ChapterDataConfig chapterData = (com.telrilin.projectx.protocol.config.ChapterDataConfig) config;
        super.setData(chapterData);
        // The case number is read from model after super.setData, so it comes from the config just
        // stored; a name "Harbor" with case 3 gives "Harbor - Case #3".
        setText("message_text", com.telrilin.projectx.l10n.Localization.getString("base", chapterData.locKeyName) + " - Case #"
                + configApi.getCaseNumber((com.telrilin.projectx.protocol.config.ChapterDataConfig) model));
    }

    @Override
    public void setup() {
        super.setup();
    }

    @Override
    public boolean a(com.badlogic.gdx.scenes.scene2d.f event) {
        return findActor("btn_delete").a(event);
    }
}
