/*
 * Writes a properties file to a temporary folder and loads it through PropertiesParser. It checks
 * that comment lines are skipped and unicode escapes decoded. A trailing backslash joins the next
 * line without its leading spaces. A bare key maps to an empty string, and a missing file loads as
 * empty.
 */
package cm.common.gdx.api.bundle;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.utils.v;

import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesParserTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void readsKeysValuesEscapesAndContinuedLines() throws Exception {
		java.nio.file.Files.write(tmp.newFile("strings.properties").toPath(),
				"# comment\ntitle = Case \\u00e9\nlong=one \\\n    two\nempty\n".getBytes(StandardCharsets.UTF_8));
		v<String, String> p = PropertiesParser.load(new Files(tmp.getRoot(), tmp.getRoot()).c("strings.properties"));
		assertEquals("Case \u00e9", p.a("title"));
		assertEquals("one two", p.a("long"));
		assertEquals("", p.a("empty"));
		assertEquals(3, p.a);
	}

	@Test public void aMissingFileGivesAnEmptyResult() {
		assertEquals(0, PropertiesParser.load(new Files(tmp.getRoot(), tmp.getRoot()).c("none.properties")).a);
	}
}
