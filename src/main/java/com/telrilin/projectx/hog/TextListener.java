/*
 * Callback that receives a single piece of text.
 */
package com.telrilin.projectx.hog;

public interface TextListener {

	public void accept(String text);
}
