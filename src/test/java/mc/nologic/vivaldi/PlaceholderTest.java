/*
 * Parses one text with the papi command before and after setseason winter and setday 3;
 * %vivaldi_foo% must stay as typed, and the season comes with its colour code.
 */
package mc.nologic.vivaldi;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaceholderTest {

	@TempDir
	Path dir;

	@Test
	void seasonAndDatePlaceholders() throws Exception {
		String text = "papi parse alex Season %vivaldi_season%, day %vivaldi_date% %vivaldi_foo%";
		String out = StandIn.run(StandIn.enabled(dir), "1.17.1", "join alex", text, "vivaldi setseason winter", "vivaldi setday 3", text);
		assertTrue(out.contains("Season §aSpring, day 1 %vivaldi_foo%\n"), out);
		assertTrue(out.contains("Season §bWinter, day 3 %vivaldi_foo%\n"), out);
	}
}
