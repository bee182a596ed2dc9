/*
 * Declares operations on a collection of PuzzleSlice objects: clearing it, adding one slice or a
 * list of slices with a stub, and shuffling.
 */
package com.telrilin.projectx.screen.components.autopsy;

import com.telrilin.projectx.gen.overlay.PuzzleSlice;

import java.util.List;

public interface PuzzleSliceHandler {

    void clear();

    void addSlice(PuzzleSlice slice);

    void addSlices(PuzzleSlice stub, List<PuzzleSlice> slices);

    void shuffle();

}
