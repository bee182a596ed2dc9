/*
 * Declares one no-argument complete() callback for implementers to provide.
 */
package com.telrilin.projectx.screen.components;

public interface Completable {
    void complete();
}
