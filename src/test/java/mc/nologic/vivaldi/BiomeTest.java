/*
 * Starts the StandIn server and counts the chunk lines it prints for a joined player, checking the
 * biome sent for the season, in revert mode and for all loaded chunks.
 */
package mc.nologic.vivaldi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class BiomeTest {

	@TempDir
	Path dir;

	@ParameterizedTest
	@ValueSource(strings = {"1.16.5", "1.17.1"})
	void chunksAroundThePlayerTakeTheSeasonsBiome(String version) throws Exception {
		Path biomes = StandIn.enabled(dir).resolve("plugins/Vivaldi/biomes");
		// A renamed copy of the bundled plains.yml, placed in the biomes folder as a biome of the
		// user's own.
		String own = Files.readString(Path.of("src/main/resources/plains.yml")).replace("name: plains", "name: meadow");
		// Run at once, so the file exists before the server starts.
		StandIn.write(biomes.resolve("meadow.yml"), own).run();
		String out = StandIn.run(dir, version, "wait 200", "join alex", "wait 200",
				"vivaldi setseason winter", "wait 200");
		assertTrue(out.contains("[Vivaldi] Total custom biomes: 44."), out);
		// Eleven files in the folder, the added meadow.yml among them.
		assertEquals(11, biomes.toFile().list().length);
		// Nine chunks are sent in spring and, after setseason winter, nine in winter.
		assertEquals(9, StandIn.count(out, "vivaldi:plains_spring"), out);
		assertEquals(9, StandIn.count(out, "vivaldi:plains_winter"), out);
		assertTrue(out.contains("[alex] chunk -1,1 "), out);
	}

	@Test
	void revertModeGivesTheRevertBiomeBack() throws Exception {
		Path config = StandIn.enabled(dir).resolve("plugins/Vivaldi/config.yml");
		// The write runs only when the script reaches it, after the join and wait, so the reload
		// that follows picks up revert mode.
		String out = StandIn.run(dir, "1.17.1", "join alex", "wait 200", StandIn.write(config, "enabled: true\nrevert-mode: true\n"),
				"vivaldi reload", "vivaldi setseason spring", "wait 200");
		assertEquals(9, StandIn.count(out, "vivaldi:plains_spring"), out);
		assertEquals(9, StandIn.count(out, "minecraft:plains"), out);
		assertTrue(StandIn.run(dir, "1.17.1").contains("WARNING [Vivaldi] Revert mode is enabled!"));
	}

	@Test
	void allLoadedChunksChangeWhenSet() throws Exception {
		// With this option the count rises from nine to twenty-five.
		String out = StandIn.run(StandIn.enabled(dir, "modificate-all-loaded-chunks-instead: true"), "1.17.1", "join alex", "wait 200");
		assertEquals(25, StandIn.count(out, "vivaldi:plains_spring"), out);
	}
}
