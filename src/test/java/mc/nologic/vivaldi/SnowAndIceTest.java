/*
 * Checks snow and ice near a joined player: melting outside winter, snow kept in winter, water
 * kept liquid in winter unless the blocker is switched off, and melting switched off.
 */
package mc.nologic.vivaldi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SnowAndIceTest {

	@TempDir
	Path dir;

	@Test
	void snowAndIceMeltAroundThePlayer() throws Exception {
		String out = StandIn.run(StandIn.enabled(dir), "1.17.1", "join alex", "setblock 0 4 0 snow", "setblock 2 3 2 podzol",
				"setblock 2 4 2 snow", "setblock 1 3 1 ice", "setblock 100 4 100 snow", "wait 400",
				"block 0 4 0", "block 0 3 0", "block 2 4 2", "block 2 3 2", "block 1 3 1", "block 100 4 100");
		// In order: snow near the player melted, the ground beneath is grass, podzol stays, ice
		// became water, and the snow at 100,100 stays.
		assertTrue(out.endsWith("AIR\nGRASS_BLOCK\nAIR\nPODZOL\nWATER\nSNOW\n"), out);
	}

	@Test
	void winterWaterFreezesOnlyWithoutTheBlocker() throws Exception {
		String[] lines = {"join alex", "vivaldi setseason winter", "wait 200", "setblock 1 3 1 water", "wait 100", "block 1 3 1"};
		// The cast hands the array over as the lines themselves.
		assertTrue(StandIn.run(StandIn.enabled(dir), "1.17.1", (Object[]) lines).endsWith("WATER\n"));
		assertTrue(StandIn.run(StandIn.enabled(dir, "disable-ice-forming-in-winter: false"), "1.17.1", (Object[]) lines).endsWith("ICE\n"));
	}

	@Test
	void meltingBranches() throws Exception {
		String[] snow = {"join alex", "setblock 0 3 0 dirt", "setblock 0 4 0 snow", "setblock 1 4 1 snow", "wait 400", "block 0 4 0", "block 0 3 0", "block 1 4 1"};
		String spring = StandIn.run(StandIn.enabled(dir), "1.17.1", (Object[]) snow);
		// Dirt under melted snow may stay dirt or turn to grass; either passes.
		assertTrue(spring.endsWith("AIR\nDIRT\nAIR\n") || spring.endsWith("AIR\nGRASS_BLOCK\nAIR\n"), spring);

		// Reuses the enabled folder; after setseason winter new snow stays.
		String winter = StandIn.run(dir, "1.17.1", "vivaldi setseason winter", "wait 200", "setblock 1 4 1 snow", "wait 400", "block 1 4 1");
		assertTrue(winter.endsWith("SNOW\n"), winter);

		String disabled = StandIn.run(StandIn.enabled(dir, "enable-snow-melting: false"), "1.17.1", (Object[]) snow);
		assertTrue(disabled.contains("WARNING [Vivaldi] Snow melting simulation is disabled."), disabled);
		// Both placed snow layers remain.
		assertEquals(2, StandIn.count(disabled, "SNOW\n"), disabled);
	}
}
