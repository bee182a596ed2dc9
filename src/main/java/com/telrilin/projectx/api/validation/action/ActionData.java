/*
 * Contract every action payload keeps: it is Persistable and can be converted into its protocol
 * object through toProtocol.
 */
package com.telrilin.projectx.api.validation.action;

import cm.common.serial.Persistable;

public interface ActionData extends Persistable {
    org.apache.thrift.b toProtocol();
}
