/*
 * Starts the StandIn server once on an enabled folder and checks that Bukkit enables the plugin as
 * version 1.0.0 and that info reports spring, day 1.
 */
package mc.nologic.vivaldi;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	Path dir;

	@Test
	void startLoadsThePluginOfPluginYmlAndEnablesIt() throws Exception {
		String out = StandIn.run(StandIn.enabled(dir), "1.17.1", "vivaldi info");
		assertTrue(out.contains("[Vivaldi] Enabling Vivaldi v1.0.0"), out);
		assertTrue(out.contains("Today is day §f1§7 of §aSpring"), out);
	}
}
