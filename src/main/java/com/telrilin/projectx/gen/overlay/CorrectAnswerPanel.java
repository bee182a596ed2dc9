package com.telrilin.projectx.gen.overlay;

/**
 * Reports isCorrect from the inherited correct flag, which starts true and setCorrect changes.
 */
public class CorrectAnswerPanel extends AnswerPanel {

    @Override
    public final boolean isCorrect() {
        return correct;
    }
}
