/*
 * Runs the StandIn server to check the day and season counter: a day passing, winter turning to
 * spring, a season shortened below the saved day, the setseason and setday commands with their
 * refusals, and the date kept across a restart.
 */
package mc.nologic.vivaldi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SeasonTest {

	@TempDir
	Path dir;

	@Test
	void aDayPasses() throws Exception {
		// 24020 ticks is just past one 24000-tick day, so day 1 becomes day 2.
		String out = StandIn.run(StandIn.enabled(dir, "season-duration: 2"), "1.17.1", "join alex", "wait 24020");
		assertTrue(out.contains("[alex] §eA new day begins: day 2 of §aspring"), out);
	}

	@Test
	void afterWintersLastDayComesSpring() throws Exception {
		// With a two-day season, day 2 of winter is its last, so the next day must bring spring,
		// day 1.
		String out = StandIn.run(StandIn.enabled(dir, "season-duration: 2"), "1.17.1", "vivaldi setseason winter", "vivaldi setday 2",
				"join alex", "wait 24020");
		assertTrue(out.contains("[Vivaldi] The season is now §aspring."), out);
		assertTrue(out.contains("[alex] §6The season turns: welcome to §aspring"), out);
		assertEquals("season: SPRING\ndate: 1\n", Files.readString(dir.resolve("plugins/Vivaldi/date.yml")));
	}

	@Test
	void aShortenedSeasonEndsOnTheNextDay() throws Exception {
		// The first run saves day 5 and stops; the second shortens the season to three days, below
		// the saved day.
		StandIn.run(StandIn.enabled(dir), "1.17.1", "vivaldi setday 5", "stop");
		String out = StandIn.run(StandIn.enabled(dir, "season-duration: 3"), "1.17.1", "join alex", "wait 24020");
		assertTrue(out.contains("[alex] §6The season turns: welcome to §esummer"), out);
	}

	@Test
	void setseason() throws Exception {
		// The alias ss takes the season in capitals, and setting the season starts it at day 1
		// although day 3 was set before.
		String out = StandIn.run(StandIn.enabled(dir), "1.17.1", "join alex", "vivaldi setday 3", "vivaldi ss WINTER", "vivaldi info");
		assertTrue(out.contains("[Vivaldi] The season is now §bwinter."), out);
		assertTrue(out.contains("[alex] §6The season turns: welcome to §bwinter"), out);
		assertTrue(out.contains("Today is day §f1§7 of §bWinter"), out);
	}

	@Test
	void setday() throws Exception {
		String out = StandIn.run(StandIn.enabled(dir), "1.17.1", "join alex", "vivaldi sd 2", "vivaldi info");
		assertTrue(out.contains("[Vivaldi] The day is now day 2 of §aSpring."), out);
		assertTrue(out.contains("[alex] §eA new day begins: day 2 of §aSpring"), out);
		assertTrue(out.contains("Today is day §f2§7"), out);
	}

	@Test
	void setseasonAndSetdayRefuseWrongArguments() throws Exception {
		// Against a two-day season, days 0 and 3 are both out of range, and a missing or
		// non-numeric day gets the number message.
		String out = StandIn.run(StandIn.enabled(dir, "season-duration: 2"), "1.17.1", "vivaldi setseason", "vivaldi setseason monsoon",
				"vivaldi setday 0", "vivaldi setday 3", "vivaldi setday", "vivaldi setday x", "vivaldi info");
		assertEquals(1, StandIn.count(out, "Name a season"), out);
		assertEquals(1, StandIn.count(out, "There is no season monsoon."), out);
		assertEquals(2, StandIn.count(out, "The day must be between 1 and the season's length."), out);
		assertEquals(2, StandIn.count(out, "Name the day as a number."), out);
		assertTrue(out.contains("Today is day §f1§7 of §aSpring"), out);
	}

	@Test
	void theSeasonIsKeptAcrossARestart() throws Exception {
		// The second run gets the folder as the first left it, enabled config and date.yml
		// included.
		StandIn.run(StandIn.enabled(dir), "1.17.1", "vivaldi setseason autumn", "vivaldi setday 4", "stop");
		String out = StandIn.run(dir, "1.17.1", "vivaldi info");
		assertTrue(out.contains("Today is day §f4§7 of §6Autumn"), out);
	}
}
