package com.telrilin.projectx.l10n;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.api.ChapterServices;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class L10nBundleTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void localeKeysWinAndMissingOnesComeFromTheRootFile() throws Exception {
		Gdx.app = ChapterServices.androidApp();
		java.nio.file.Files.write(tmp.newFile("base.properties").toPath(), "a=1\nb=2\n".getBytes(StandardCharsets.UTF_8));
		java.nio.file.Files.write(tmp.newFile("base_fr.properties").toPath(), "a=X\n".getBytes(StandardCharsets.UTF_8));
		Files files = new Files(tmp.getRoot(), tmp.getRoot());
		L10nBundle bundle = L10nBundle.createOverlay(files.c("base.properties"), files.c("base_fr.properties"), Locale.FRENCH);
		assertEquals("X", bundle.get("a"));
		assertEquals("2", bundle.get("b"));
		assertEquals("???c???", bundle.get("c"));
	}
}
