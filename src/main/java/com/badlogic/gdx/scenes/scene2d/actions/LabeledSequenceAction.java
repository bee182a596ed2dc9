package com.badlogic.gdx.scenes.scene2d.actions;

/** just a sequence plus name */
public class LabeledSequenceAction extends SequenceAction {
    /**
     * Only a label for finding the sequence; how the steps run is the same as in SequenceAction.
     */
    public String name;
}
