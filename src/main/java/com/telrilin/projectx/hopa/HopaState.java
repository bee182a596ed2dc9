/*
 * Holds a current node, the node last passed to setNode, and a done flag exposed as the Selectable
 * selection state.
 */
package com.telrilin.projectx.hopa;

import cm.common.util.Selectable;
import com.telrilin.projectx.hopa.node.NodeInfo;

public final class HopaState implements Selectable {

	/** null until a node is set */
	public NodeInfo node;
	NodeInfo initialNode;
	private boolean done;

	@Override
	public final boolean isSelected() {
		return done;
	}

	@Override
	public final void setSelected(boolean select) {
		done = select;
	}

	/**
	 * Both fields are set together, so initialNode keeps this value even if node is later
	 * reassigned directly.
	 */
	public final void setNode(NodeInfo nextNode) {
		this.node = nextNode;
		this.initialNode = nextNode;
	}

	public final boolean isEmpty() {
		return node == null;
	}
}
