package com.telrilin.projectx.api.dialog;

import cm.common.util.functional.Consumer;

import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.screen.components.Completable;

/**
 * Data comes in through accept; complete ends the dialog.
 */
public interface Dialog<T> extends Consumer<T>, Completable {
	String getTitle();

	String getKey();

	DialogNode getStartNode();

	DialogNode findNode(String key);
}
