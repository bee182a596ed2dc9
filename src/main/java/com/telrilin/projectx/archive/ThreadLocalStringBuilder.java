package com.telrilin.projectx.archive;

import cm.common.gdx.text.Factory;
import cm.common.gdx.text.TextBuilder;

import com.badlogic.gdx.utils.StringBuilder;

/** Hands out one TextBuilder per thread, cleared on each use and shrunk once its buffer grows past 2000 chars. */
public final class ThreadLocalStringBuilder implements Factory {
	
	private final ThreadLocal<TextBuilder> builders = new ThreadLocal<TextBuilder>() {

		@Override
		protected TextBuilder initialValue() {
			return new TextBuilder();
		}

		@Override
		public TextBuilder get() {
			TextBuilder textBuilder = super.get();
			StringBuilder stringBuilder = textBuilder.buffer;
			// Example: a capacity of 8192 is cut down to a 2000-char array. Smaller buffers are
			// kept.
			if (stringBuilder.chars.length > 2000) {
				stringBuilder.setLength(2000);
				if (stringBuilder.length < stringBuilder.chars.length) {
					char[] trimmed = new char[stringBuilder.length]; // preserve our memory :)
					System.arraycopy(stringBuilder.chars, 0, trimmed, 0, stringBuilder.length);
					stringBuilder.chars = trimmed;
				}
			}
			// Cleared on every fetch. A builder held across another fetch on the same thread loses
			// its content.
			stringBuilder.setLength(0);
			return textBuilder;
		}
	};
	
	@Override
	public final Object create() {
		// The same thread always gets the same instance.
		return builders.get();
	}

}
