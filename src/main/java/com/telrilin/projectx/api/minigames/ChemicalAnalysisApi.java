/*
 * Runs a molecule matching minigame: molecules drift through an upper area while matching cells
 * wait in a lower row of up to four slots, and dropping a molecule onto the cell of the same
 * molecule type captures it. accept must store the context before start, which builds one cell
 * plus one molecule per requested molecule, adds extra decoy molecules by difficulty ratio, and
 * moves cells from a pending queue into free slots. Each capture frees a slot, pulls in the next
 * pending cell, and ends the game once no cells remain. State changes are reported as notices for
 * the view to create, move and remove actors.
 */
package com.telrilin.projectx.api.minigames;

import com.badlogic.gdx.utils.SnapshotArray;
import com.telrilin.projectx.api.minigames.scope.MoleculeSceneActor;
import com.telrilin.projectx.api.minigames.scope.MoleculeSlotActor;
import com.telrilin.projectx.api.minigames.scope.SceneItem;
import com.telrilin.projectx.api.minigames.scope.SceneItemListener;
import com.telrilin.projectx.api.minigames.scope.ScopeGeneration;
import com.telrilin.projectx.api.minigames.scope.ScopeGeneration.MoleculeType;
import com.telrilin.projectx.model.geometry.ScaledRect;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisContext;
import com.telrilin.projectx.protocol.activity.GateType;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.NoticeDispatcher;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.MathUtils;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.CommonUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class ChemicalAnalysisApi extends ScopeSetApi implements Consumer<ChemicalAnalysisContext> {
public static final String NOTICE_PREFIX = NoticeDispatcher.classTag(ChemicalAnalysisApi.class);
public static final String EVENT_OBJECT_GENERATED = NOTICE_PREFIX + "EVENT_OBJECT_GENERATED";
public static final String EVENT_OBJECT_REMOVED = NOTICE_PREFIX + "EVENT_OBJECT_REMOVED";
public static final String EVENT_OBJECTS_READY = NOTICE_PREFIX + "EVENT_OBJECTS_READY";
public static final String EVENT_CELL_ENTER = NOTICE_PREFIX + "EVENT_CELL_ENTER";
public static final String EVENT_CELL_EXIT = NOTICE_PREFIX + "EVENT_CELL_EXIT";
public static final String EVENT_EMPTY_CELL_ENTER = NOTICE_PREFIX + "EVENT_EMPTY_CELL_ENTER";
public static final String EVENT_GAME_RESET = NOTICE_PREFIX + "EVENT_GAME_RESET";
public static final String EVENT_MOLECULE_CAPTURED = NOTICE_PREFIX + "EVENT_MOLECULE_CAPTURED";
/**
 * Every generated cell and molecule is registered here by addItem; updateTimer ticks the listeners
 * of these items, tryCapture removes captured molecules and reset clears all of them.
 */
public final com.badlogic.gdx.utils.ah<SceneItem> activeItems = new com.badlogic.gdx.utils.ah<SceneItem>(0);
@SuppressWarnings("SpellCheckingInspection")
public static enum MoleculesIds {
	/**
	 * Each entry gives an asset code and the unscaled width and height that createMolecule applies
	 * to a molecule's model.
	 */
	Type0("2mol1", 165, 193),
	Type1("3mol1", 244, 263),
	Type2("3mol2", 244, 263),
	Type3("4mol1", 244, 263),
	Type4("4mol6", 266, 278),
	Type5("4mol7", 266, 278),
	Type6("4mol8", 266, 278),
	Type7("5mol1", 266, 278),
	Type8("5mol4", 266, 278),
	Type9("5mol5", 266, 278),
	Type10("6mol2", 266, 278),
	Type11("7mol1", 266, 278);
	public final String code;
	public final int width;
	public final int height;

	MoleculesIds(String code, int width, int height) {
		this.code = code;
		this.width = width;
		this.height = height;
	}
}
private ChemicalAnalysisContext config2;
/**
 * These margins and the grid height are declared above the two areas because instance fields
 * initialise in source order; moved below, the areas would be built with zeros. With these values
 * the molecule area starts at y 430 and is 2400 by 930 before scaling, and the cell area sits
 * below it at y 100 with height 330.
 */
private int marginX = 100;
private int marginY = 100;
private int gridHeight = 330;

/**
 * area for molecules
 */
public final ScaledRect moleculeArea = new ScaledRect(marginX, gridHeight + marginY, 2600 - marginX * 2, 930).scaleToScreen();
/**
 * for placing new cells
 */
public final ScaledRect cellArea = new ScaledRect(marginX, marginY, moleculeArea.getWidth(), gridHeight).scaleToScreen();
@SuppressWarnings("SpellCheckingInspection")
public static enum SlotId {
	/**
	 * Weights rise from the middle outwards; start only uses slot3 to slot6, sorted by ascending
	 * weight, so slot4 and slot5 (weight 1) are filled before slot3 and slot6 (weight 2).
	 */
	slot1(4), slot2(3), slot3(2), slot4(1), slot5(1), slot6(2), slot7(3), slot8(4);
	int weight;
	SlotId(int weight) {
		this.weight = weight;
	}
}

/**
 * Cells created but not yet shown in a slot, consumed from the front in creation order.
 */
private ArrayList<SceneItem> pendingCells = new ArrayList<SceneItem>();
/**
 * to order slot ids by weight in generate
 */
private Comparator<SlotId> slotComparator = new Comparator<SlotId>() {
	@Override
public final int compare(SlotId o1, SlotId o2) {
		return MathUtils.compareInts(o1.weight, o2.weight);
}
};
/**
 * Slots currently free; tryCapture pushes a freed slot back to the front so it is reused first.
 */
private ArrayList<SlotId> freeSlots = new ArrayList<SlotId>();
/**
 * Number of cells created at start, reported alongside the remaining count in notices.
 */
private int initialCount;
/**
 * Cells currently sitting in a slot; incremented when a cell enters and decremented on each
 * capture.
 */
private int placedCount;

/**
 * Must run before start and getId, which both read this context.
 */
@Override
public final void accept(ChemicalAnalysisContext data) {
	config2 = data;
}

@Override
public final void start() {
	int complexity = config2.complexity;
	List<Short> moleculesArray = config2.molecules;
	super.start();
	// set data
	Difficulty difficulty = Difficulty.fromLevel(complexity);
	// fill slots
	ArrayOps.fillFrom(freeSlots, ArrayOps.asList(SlotId.slot3, SlotId.slot4, SlotId.slot5, SlotId.slot6));
	// Sorting makes the first fillFreeSlots call place cells into the lowest weight slots first.
	ArrayOps.sortInPlace(freeSlots, slotComparator);

	ArrayList<MoleculeType> moleculesToGenerate = new ArrayList<MoleculeType>();
	// Each index i of the molecules list is a count of MoleculeType number i; indexes past the
	// enum fall back to Type11, so counts 2 and 1 produce two of the first type and one of the
	// second.
	for (int i = 0; i < moleculesArray.size(); i++) {
		for (short j = 0; j < moleculesArray.get(i); j++) {
			moleculesToGenerate.add(ArrayOps.getOrDefault(MoleculeType.values(), i, MoleculeType.Type11));
		}
	}
	// shuffle
	Random random = MathUtils.getRandom();
	int itemCount = moleculesToGenerate.size();
	// Swaps each position with a random position in the whole list, so the order of cells and of
	// their molecules no longer follows the configured order.
	for (int i = 0; i < itemCount; i++) {
		int toIndex = random.nextInt(itemCount);
		if (i != toIndex) {
			// swap
			MoleculeType fromItem = moleculesToGenerate.get(i);
			moleculesToGenerate.set(i, moleculesToGenerate.get(toIndex));
			moleculesToGenerate.set(toIndex, fromItem);
		}
	}
	// Cells must be created first: createCells makes one molecule per entry, and spawnMolecules
	// then only adds molecules past the original entries.
	createCells(difficulty, moleculesToGenerate);
	spawnMolecules(difficulty, moleculesToGenerate);
	// At this point every cell is still pending, so this equals the number of requested molecules.
	initialCount = pendingCells.size();

	// The remaining count equals initialCount here because placedCount is still zero.
	postValue2(EVENT_OBJECTS_READY, getTimeLimit(), initialCount);
	// Animated entry for the first batch; refills after a capture pass false instead.
	fillFreeSlots(true);
}

@Override
public final void reset() {
	super.reset();
	activeItems.clear();
	pendingCells.clear();
	initialCount = 0;
	placedCount = 0;
	post(EVENT_GAME_RESET);
	freeSlots.clear();
}

/**
 * Extra molecules beyond one per cell are computed as the list size times the difficulty ratio,
 * truncated: 10 molecules on Hard_2 (0.6) gives 6, while ratio 0 levels give 0. Only entries from
 * the original size onwards are turned into molecules, since createCells already made one for each
 * earlier entry.
 */
private void spawnMolecules(Difficulty difficulty, ArrayList<MoleculeType> moleculesToGenerate) {
	int additionalCount = (int) (moleculesToGenerate.size() * difficulty.ratio);
	int cellCount = moleculesToGenerate.size();
	ArrayOps.addIfAbsent(moleculesToGenerate, additionalCount);
	for (int i = cellCount; i < moleculesToGenerate.size(); i++) {
		createMolecule(difficulty, moleculesToGenerate.get(i));
	}
}

/**
 * Moves cells from the front of the pending queue into free slots until one of the two runs out,
 * posting a cell enter notice for each, and returns how many were placed.
 */
private int fillFreeSlots(boolean animated) {
	int added = 0;
	while (Math.min(freeSlots.size(), pendingCells.size()) > 0) {
		placedCount++;
		SceneItem item = pendingCells.remove(0);
		item.slot = freeSlots.remove(0);
		postValue3(EVENT_CELL_ENTER, item, item.slot, animated);
		added++;
	}
	return added;
}

/**
 * For each molecule type builds a 200 by 200 cell placed in the cell area and queued as pending,
 * and also builds its matching molecule, so every cell has at least one molecule that can fill it.
 */
private void createCells(Difficulty difficulty, ArrayList<MoleculeType> moleculesToGenerate) {
	for (MoleculeType moleculeType : moleculesToGenerate) {
		AppCore.getService(ScopeGeneration.class);
		ChemicalAnalysisApi api = AppCore.getService(ChemicalAnalysisApi.class);
		SceneItem model = new SceneItem();
		model.actorClass = MoleculeSlotActor.class;
		model.itemType = ScopeGeneration.ItemType.Cell;
		ScaledRect area = api.cellArea;
		model.model.setScaledSize(200.0f, 200.0f);
		ScopeGeneration.placeInArea(model, area);
		model.moleculeType = moleculeType;
		addItem(model);
		pendingCells.add(model);
		createMolecule(difficulty, moleculeType);
	}
}

/**
 * Builds a drifting molecule in the molecule area, sized from its MoleculesIds when the type has
 * one, with movement, bounds, turning, drift and capture behaviour attached as listeners.
 */
private void createMolecule(Difficulty difficulty, MoleculeType moleculeType) {
	ScopeGeneration generation = AppCore.getService(ScopeGeneration.class);
	ChemicalAnalysisApi api = AppCore.getService(ChemicalAnalysisApi.class);
	MoleculesIds ids = moleculeType.getMoleculeIds();
	SceneItem model = new SceneItem();
	model.actorClass = MoleculeSceneActor.class;
	ScaledRect area = api.moleculeArea;
	if (ids != null) {
		model.model.setScaledSize(ids.width, ids.height);
	}
	ScopeGeneration.placeInArea(model, area);
	model.moleculeType = moleculeType;
	model.itemType = ScopeGeneration.ItemType.Molecule;
	// Initial speed is a random value in the difficulty's range, for example 150 to 210 on Medium.
	model.velocity.setLength_2(CommonUtils.randomBetween(difficulty.minAmount, difficulty.maxAmount));
	ScopeGeneration.initMovement(model);
	model.addListener(new ScopeGeneration.RandomTurnListener(generation));
	model.addListener(generation.moveListener);
	model.addListener(generation.boundsListener);
	model.addListener(new ScopeGeneration.ReleaseDriftListener(generation));
	model.addListener(new ScopeGeneration.CaptureOnDropListener(generation, api));
	addItem(model);
}

/**
 * Posts the generated notice before registering the item, so observers see each item as it is
 * created.
 */
private void addItem(SceneItem model) {
	postValue2(EVENT_OBJECT_GENERATED, model, model.actorClass);
	activeItems.add(model);
}

/**
 * Runs each listener's onTick on every untouched item, so items being dragged are not moved by
 * their behaviours. The begin and end calls iterate snapshots, letting listeners add or remove
 * items or listeners during the loop.
 */
@Override
protected final void updateTimer(float delta) {
	super.updateTimer(delta);

	// update objects
	SnapshotArray<SceneItem> targetArray = activeItems;
	Object[] items = targetArray.begin();
	int itemCount = targetArray.size;
	for (int i = 0; i < itemCount; i++) {
		SceneItem model = (SceneItem) items[i];
		if (model.touched)
			continue;
		SnapshotArray<SceneItemListener> listeners = model.listeners;
		Object[] behaviors = listeners.begin();
		int behaviorCount = listeners.size;
		for (int j = 0; j < behaviorCount; j++) {
			((SceneItemListener) behaviors[j]).onTick(model, delta);
		}
		listeners.end();
	}
	targetArray.end();
}

/**
 * A molecule matches only a cell that currently occupies a slot and expects the same molecule
 * type, so pending or already captured cells never match.
 */
public static boolean isMatch(SceneItem molecule, SceneItem cell) {
	return molecule != null && cell != null && molecule.itemType == ScopeGeneration.ItemType.Molecule && cell.itemType == ScopeGeneration.ItemType.Cell && cell.slot != null && cell.moleculeType == molecule.moleculeType;
}

/**
 * Level is matched against the context's complexity; min and max set the molecule speed range and
 * ratio sets the fraction of extra molecules.
 */
public enum Difficulty {
	Custom(-1, 50, 110, 0.0f),
	Easy(0, 50, 110, 0.0f),
	Medium(1, 150, 210, 0.0f),
	Hard(2, 250, 310, 0.0f),
	Easy_2(3, 50, 110, 0.2f),
	Medium_2(4, 150, 210, 0.4f),
	Hard_2(5, 250, 310, 0.6f);
	public final int minAmount;
	public final int maxAmount;
	private final int level;
	private final float ratio;

	Difficulty(int level, int minAmount, int maxAmount, float ratio) {
		this.level = level;
		this.minAmount = minAmount;
		this.maxAmount = maxAmount;
		this.ratio = ratio;
	}

	/**
	 * Unknown levels fall back to Easy.
	 */
	static Difficulty fromLevel(int targetLevel) {
		for (Difficulty difficulty : Difficulty.values()) {
			if (difficulty.level == targetLevel)
				return difficulty;
		}
		return Easy;
	}

}

@Override
public final String getId() {
	return config2.id;
}

/**
 * Counts cells still to be filled, pending plus placed: with six cells and four slots it starts at
 * 6 and drops by one per capture.
 */
private int getTimeLimit() {
	return pendingCells.size() + placedCount;
}

/**
 * Places the molecule into the cell if they match and overlap.
 *
 * @return true if the molecule was captured by the cell
 */
public final boolean tryCapture(SceneItem selectableModel, SceneItem placableModel) {
	// Overlap is tested in both argument orders, so a capture counts when either rectangle reports
	// overlapping the other.
	if (isMatch(selectableModel, placableModel)) {
		boolean found = ScaledRect.overlaps(selectableModel.model, placableModel.model) || ScaledRect.overlaps(placableModel.model, selectableModel.model);
		if (found) {
			// The freed slot goes to the front of the free list, so the next pending cell enters
			// the slot just emptied.
			freeSlots.add(0, placableModel.slot);
			placedCount--;
			placableModel.slot = null;

			// If a pending cell took the freed slot, the captured cell exits; with no pending
			// cells left the slot is reported as an empty cell instead.
			if (fillFreeSlots(false) > 0) {
				postValue1(EVENT_CELL_EXIT, placableModel);
			} else {
				postValue1(EVENT_EMPTY_CELL_ENTER, placableModel);
			}
			SnapshotArray<SceneItem> items = activeItems;
			items.begin();
			int itemCount = items.size;
			for (int i = 0; i < itemCount; i++) {
				SnapshotArray<SceneItemListener> listeners = selectableModel.listeners;
				listeners.begin();
				listeners.end();
			}
			items.end();

			// remove item from stage
			activeItems.removeValue(selectableModel, false);
			selectableModel.dispose();
			postValue1(EVENT_OBJECT_REMOVED, selectableModel);

			// Posts the remaining count after the capture; when it reaches zero every cell has
			// been filled and the game ends.
			postValue4(EVENT_MOLECULE_CAPTURED, getTimeLimit(), initialCount, selectableModel, placableModel);
			if (getTimeLimit() == 0) {
				endGame();
			}
			return true;
		}
	}
	return false;
}

@Override
public final GateType getType() {
	return GateType.VALUE_8;
}
}
