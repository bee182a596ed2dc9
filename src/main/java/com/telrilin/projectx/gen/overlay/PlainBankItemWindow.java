/*
 * BankItemWindow with no added behaviour, relying only on the base setup and scaling.
 */
package com.telrilin.projectx.gen.overlay;

public class PlainBankItemWindow extends BankItemWindow {
}
