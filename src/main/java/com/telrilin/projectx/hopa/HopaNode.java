/*
 * Wraps one protocol node for the graph, holding its NodeInfo, its child and parent edges, and a
 * visited flag that the graph walks read and set. Equality and hashing use only nodeId, so two
 * wrappers with the same id act as one map key.
 */
package com.telrilin.projectx.hopa;

import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.protocol.activity.ActivityType;

public final class HopaNode {

	public Array<HopaNode> children = new Array<HopaNode>();
	public Array<HopaNode> parents = new Array<HopaNode>();
	public boolean visited;
	/**
	 * Set while HopaGraph.load wires edges; it is true when the parent wired last to this node is
	 * a goal, and searchNext reads it.
	 */
	boolean hasParent;
	public final com.telrilin.projectx.protocol.activity.HopaNode protocol;
	public NodeInfo info;
	private String nodeName;

	public HopaNode(com.telrilin.projectx.protocol.activity.HopaNode protoNode) {
		this.protocol = protoNode;
		nodeName = protoNode.name;
		info = new NodeInfo(protoNode);
	}
	
	@Override
	public String toString() {
		return info.nodeId;
	}
	
	@Override
	public int hashCode() {
		return this.info.nodeId.hashCode();
	}
	
	@Override
	public boolean equals(Object o) {
		return o != null && (o instanceof HopaNode) && ((HopaNode)o).info.nodeId.equals(this.info.nodeId);
	}

	public final boolean isStart() {
		return info.type == ActivityType.START;
	}

	public final boolean isFinal() { return info.isFinal; }

	public final boolean isEnd() {
		return info.type == ActivityType.END;
	}
}
