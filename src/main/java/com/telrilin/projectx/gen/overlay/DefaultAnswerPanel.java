/*
 * A final CorrectAnswerPanel that adds nothing of its own.
 */
package com.telrilin.projectx.gen.overlay;

public final class DefaultAnswerPanel extends CorrectAnswerPanel {
}
