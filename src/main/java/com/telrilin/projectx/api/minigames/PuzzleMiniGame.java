/*
 * Snaps jigsaw slices together into groups and keeps a board handler in step through notices.
 * tryConnect finds a neighbour within minConnectDistance and merges the two groups and their
 * shared relations list in joinSlices. It then animates the slice; when the chain reaches its
 * Runnable, group members are pushed into place, the group is freed and connectedEvent fires.
 * onNotice answers these events by calling the board, and updateTimer tests slices with
 * connectionMatcher so the highlight is switched off once no match remains.
 */
package com.telrilin.projectx.api.minigames;

import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.MathUtils;
import cm.common.util.array.PairMatcher;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.math.Vector2;
import com.telrilin.projectx.gen.overlay.PuzzlePoint;
import com.telrilin.projectx.gen.overlay.PuzzleSlice;
import com.telrilin.projectx.gen.overlay.PuzzleSliceRef;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.JigsawPuzzleContext;
import com.telrilin.projectx.screen.components.autopsy.PuzzleSliceHandler;

import java.util.ArrayList;
import java.util.List;

public class PuzzleMiniGame extends MiniGameApi implements Consumer {
	private static final String startConnectEvent = TAG + "EVENT_PUZZLE_START_CONNECT";
	static final String connectedEvent = TAG + "EVENT_PUZZLE_CONNECTED";

	private static final String highlightEvent = TAG + "EVENT_PUZZLE_HIGHLIGHT";
	private static final String highlightOffEvent = TAG + "EVENT_PUZZLE_HIGHLIGHT_OFF";

	/**
	 * Also appears as the hard-coded 35.0f input bound of the duration mapping in tryConnect.
	 */
	private static int minConnectDistance = 35;

	public PuzzleSliceHandler board;

	private JigsawPuzzleContext data;
	private ArrayList<PuzzlePoint> pendingPoints = new ArrayList<PuzzlePoint>();
	private ArrayList<PuzzlePoint> selectedPoints = new ArrayList<PuzzlePoint>();

	@Override public final void accept(Object dataFromServer) {
		data = (JigsawPuzzleContext) dataFromServer;
	}

	@Override public final void onNotice(Notice notice) {
		super.onNotice(notice);
		// With no board, notices reach only the superclass handler.
		if (board != null) {
			if (notice.is(highlightOffEvent)) {
				// Argument 0 is the list updateTimer passes, normally the slices field.
				for (PuzzleSlice s : notice.<List<PuzzleSlice>>getArg(0)) {
					s.setHighlighted(false);
				}
			}
			if (notice.is(highlightEvent)) {
				notice.getArg(0);
				notice.getArg(1);

				board.shuffle();
			}
			if (notice.is(startConnectEvent)) {
				board.clear();
			}
			if (notice.is(connectedEvent)) {
				PuzzleSlice finished = notice.getArg(0);
				board.addSlice(finished);
			}
		}
	}

	private boolean connected = false;
	public final PairMatcher<PuzzleSlice, PuzzleSlice> connectionMatcher = new PairMatcher<PuzzleSlice, PuzzleSlice>() {
		@Override public boolean test(PuzzleSlice item1, PuzzleSlice item2) {
			boolean connectState = false;
			// Slices sharing a group id never match, including two ungrouped slices with id 0,
			// unlike canJoin.
			if (item1.groupId != item2.groupId && item1.offsetTo(item2).len() < minConnectDistance && item1.isNeighbor(item2)) {
				connected = connectState = true;
				// Arguments are passed as item2, item1.
				fireNotice(highlightEvent, item2, item1);
			}
			return connectState;
		}
	};
	public ArrayList<PuzzleSlice> slices = new ArrayList<PuzzleSlice>();

	/**
	 * Returns true only when a join has started; false when no neighbour qualifies or when any
	 * exception is thrown inside, since the catch discards it.
	 */
	public final boolean tryConnect(final PuzzleSlice slice, final List<PuzzleSlice> neighbors, final Runnable callback) {
		try {
			for (PuzzleSliceRef nr : slice.neighbors) {
				Vector2 dragOffset = slice.offsetTo(nr.piece);
				if (dragOffset.len() < minConnectDistance) {
					// Example: groups 0 and 0 or 3 and 7 may join, 5 and 5 may not.
					if (slice.state == PuzzleSlice.State.Free && canJoin(nr.piece.groupId, slice.groupId)) {
						resetInitial(slice);
						joinSlices(slice, nr, neighbors);
						fireNotice(startConnectEvent, slice, neighbors);
						for (PuzzleSlice s : neighbors) {
							if (s.groupId == slice.groupId) {
								com.badlogic.gdx.scenes.scene2d.m.a(false, s);
							}
						}

						Runnable animationStart = new Runnable() {
							@Override public void run() {
								pushNeighbors(slice);
								setGroupState(PuzzleSlice.State.Free, slice.groupId, neighbors);
								fireNotice(connectedEvent, slice);

								// slice and all neighbours are in the same group
								if (slice.getGroup().size() == neighbors.size()) {
									board.addSlices(slice, neighbors);
								}
								CommonUtils.runIfPresent(callback);
							}
						};
						// move the slice onto its neighbour, then run the callbacks
						PuzzleSlice target = nr.piece;
						slice.attaching = true;
						Vector2 offset = slice.offsetTo(target);
						float duration = MathUtils.clamp(MathUtils.map(offset.len(), 0.0f, 35.0f, 0.0f, 2.0f), 0.5f, 2.0f) / 10.0f;
						slice.a(com.badlogic.gdx.scenes.scene2d.a.a.b(
								com.badlogic.gdx.scenes.scene2d.a.b.b(offset.x, offset.y, duration, null),
								com.badlogic.gdx.scenes.scene2d.a.a.d(com.badlogic.gdx.scenes.scene2d.a.a.a(animationStart),
										com.badlogic.gdx.scenes.scene2d.a.a.a(slice.afterAttach))));
						// Stops at the first neighbour that joins, so later neighbours are not
						// examined in this call.
						return true;
					}
				} else if (slice.state != PuzzleSlice.State.Near && slice.state != PuzzleSlice.State.Initial) {
					slice.setState(PuzzleSlice.State.Free);
				}
			}
		} catch (Exception ex) {
		}
		return false;
	}

	private static boolean canJoin(int idTarget, int idCurrent) {
		// A target id of 0 allows joining even when both ids match.
		return idTarget != idCurrent || idTarget == 0;
	}

	public static void resetInitial(PuzzleSlice slice) {
		// Only Initial changes; other states are left as they are.
		if (slice.state == PuzzleSlice.State.Initial) {
			slice.setState(PuzzleSlice.State.Free);
		}
	}

	private synchronized void joinSlices(PuzzleSlice slice, PuzzleSliceRef nearSlice, List<PuzzleSlice> neighbors) {
		// calculate group id
		int groupId, currentTargetGrup = nearSlice.piece.groupId, thisGrup = slice.groupId;
		// Example: ids 0 and 7 give 7 and both are set directly; 4 and 9 give 9, and every slice
		// in neighbors labelled 4 or 9 becomes 9.
		if (currentTargetGrup == 0 && thisGrup == 0) {
			groupId = MathUtils.randomIntInRange(1, Integer.MAX_VALUE);
		} else {
			groupId = Math.max(currentTargetGrup, thisGrup);
		}
		// set group id
		if (currentTargetGrup == 0 || thisGrup == 0) {
			nearSlice.piece.setGroupId(groupId);
			slice.setGroupId(groupId);
		} else {
			setGroupId(slice.groupId, groupId, neighbors);
			setGroupId(nearSlice.piece.groupId, groupId, neighbors);
		}


		PuzzleSlice target = nearSlice.piece;
		List<PuzzleSlice> fromRelations = slice.relations;
		List<PuzzleSlice> toRelations = target.relations;
		// After this block the slice, the target and every member all refer to one shared List, so
		// later changes through any member are seen by all.
		if (fromRelations != null && toRelations != null) {
			fromRelations.addAll(toRelations);
			toRelations = null;
		}
		List<PuzzleSlice> targetRelations = fromRelations != null ? fromRelations : toRelations;
		if (targetRelations == null) {
			targetRelations = new ArrayList<PuzzleSlice>();
		}
		if (!targetRelations.contains(slice)) {
			targetRelations.add(slice);
		}
		if (!targetRelations.contains(target)) {
			targetRelations.add(target);
		}

		slice.relations = targetRelations;
		target.relations = targetRelations;
		for (PuzzleSlice s : target.relations) {
			s.relations = slice.relations;
		}

		slice.refreshGroup();
		ArrayOps.sortInPlace(target.relations, PuzzleSlice.ORDER);
		// The group stays Near until the animation's Runnable sets it back to Free.
		setGroupState(PuzzleSlice.State.Near, groupId, neighbors);
	}

	private static void setGroupId(int originalGroup, int targetGroup, List<PuzzleSlice> list) {
		// Only slices in the passed list are relabelled; slices outside it keep the old id.
		for (PuzzleSlice s : list) {
			if (s.groupId == originalGroup) {
				s.setGroupId(targetGroup);
			}
		}
	}

	private static void setGroupState(PuzzleSlice.State state, int groupId, List<PuzzleSlice> list) {
		for (PuzzleSlice s : list) {
			if (s.groupId == groupId) {
				s.setState(state);
			}
		}
	}

	public static void pushNeighbors(PuzzleSlice slice) {
		for (PuzzleSlice ns : slice.getGroup()) {
			if (ns == slice) {
				continue;
			}
			Vector2 offset = ns.offsetTo(slice);
			// Members already within 2 units of the slice are left where they are.
			if (offset.len() > 2) {
				com.badlogic.gdx.scenes.scene2d.m.a(ns, offset.x, offset.y);
			}
		}
	}

	@Override protected final void updateTimer(float gdxDeltaTime) {
		super.updateTimer(gdxDeltaTime);
		// test connection states
		ArrayList<PuzzleSlice> all = slices;
		// check whether any pair can connect
		if (!ArrayOps.anyMatch(all, connectionMatcher)) {
			// connected is set by connectionMatcher, so highlightOffEvent fires only once, on the
			// change from a match to none.
			if (connected) {
				fireNotice(highlightOffEvent, slices);
				connected = false;
			}
		}
	}

	@Override public final void setup() {
		super.setup();
		// Set after super.setup(), so this value replaces whatever the superclass assigns there.
		speed = 1.5f;

		registerType(PuzzleMiniGame.class);
	}

	/**
	 * Returns null before accept.
	 */
	@Override public final String getId() {
		return data == null ? null : data.id;
	}

	@Override public final GateType getType() {
		return GateType.JIGSAW_PUZZLE;
	}
}
