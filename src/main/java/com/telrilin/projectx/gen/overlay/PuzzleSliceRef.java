/*
 * Pairs a PuzzleSlice with an int index in two public, mutable fields.
 */
package com.telrilin.projectx.gen.overlay;

public class PuzzleSliceRef {
    public PuzzleSlice piece;
    public int index;
}
