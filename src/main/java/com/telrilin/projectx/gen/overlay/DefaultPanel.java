/*
 * Adds nothing of its own and behaves exactly as BankItemWindow.
 */
package com.telrilin.projectx.gen.overlay;

public class DefaultPanel extends BankItemWindow {
}
