/*
 * Shows a language choice as a flag image plus the language's own name, chosen by the code of a
 * ChapterStatus.
 */
package com.telrilin.projectx.gen.overlay;

import com.telrilin.projectx.protocol.rpc.ChapterStatus;

public class LanguageItem extends SelectableGroup {
	@Override
	public final void setData(Object value) {
		ChapterStatus data = (ChapterStatus) value;
		super.setData(data);
		switch (data.code) {
			case 1: {
				setImage("flag", "base-generic>FR");
				setText("text", "FRANÇAIS");
			} break;
			case 2: {
				setImage("flag", "base-generic>IT");
				setText("text", "ITALIANO");
			} break;
			case 3: {
				setImage("flag", "base-generic>DE");
				setText("text", "DEUTSCH");
			} break;
			case 4: {
				setImage("flag", "base-generic>ES");
				setText("text", "ESPAÑOL");
			} break;
			case 5: {
				setImage("flag", "base-generic>RU");
				setText("text", "РУССКИЙ");
			} break;
			// Every code not handled above, including 0 and negative codes, falls back to English
			// with the US flag.
			default: {
				setText("text", "ENGLISH");
				setImage("flag", "base-generic>US");
			}
		}
	}
}
