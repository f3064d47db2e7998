/*
 * Checks the files and commands around setup: a first start without enabling, keeping a user's
 * config while adding missing keys, command aliases and answers, reloading with another language
 * file, and tab completion.
 */
package mc.nologic.vivaldi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {

	@TempDir
	Path dir;

	@Test
	void firstStartWritesTheFilesAndStartsNothing() throws Exception {
		// The folder has no config yet, so the plugin writes its files and stays off.
		String out = StandIn.run(dir, "1.17.1", "vivaldi", "vivaldi info", "join alex", "wait 300");
		Path data = dir.resolve("plugins/Vivaldi");
		assertTrue(Files.exists(data.resolve("config.yml")) && Files.exists(data.resolve("date.yml")) && Files.exists(data.resolve("lang/en.yml")));
		assertTrue(out.contains("SEVERE [Vivaldi] Before using Vivaldi, you must enable the plugin in the config.yml."), out);
		// No coloured text and no chunk line may appear in the output.
		assertFalse(out.contains("§") || out.contains("chunk"), out);
	}

	@Test
	void startKeepsTheUsersSettingsAndAddsTheMissingKeys() throws Exception {
		// ConfigHelper's update keeps season-duration at 7 and adds the bundled keys the file
		// lacks.
		StandIn.run(StandIn.enabled(dir, "season-duration: 7"), "1.17.1");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(dir.resolve("plugins/Vivaldi/config.yml").toFile());
		assertEquals(7, config.getInt("season-duration"));
		assertTrue(config.getBoolean("enabled"));
		assertTrue(config.isSet("offset") && config.isSet("modificate-all-loaded-chunks-instead"));
	}

	@Test
	void commandsAnswer() throws Exception {
		String out = StandIn.run(StandIn.enabled(dir), "1.17.1", "vivaldi", "vivaldi h", "vivaldi i", "vivaldi foo");
		assertTrue(out.contains("§8[§aVivaldi§8]§r §7Vivaldi turns the seasons."), out);
		assertTrue(out.contains("§a/vivaldi setday <day>"), out);
		assertTrue(out.contains("Today is day §f1§7 of §aSpring"), out);
		assertTrue(out.contains("There is no command foo."), out);
	}

	@Test
	void reloadReadsTheLanguageTheConfigNames() throws Exception {
		Path data = StandIn.enabled(dir).resolve("plugins/Vivaldi");
		// A language file built from the bundled English one, with the prefix, the reload message
		// and spring's name replaced.
		String german = Files.readString(Path.of("src/main/resources/lang/en.yml")).replace("&8[&aVivaldi&8]&r", "&2[V]")
				.replace("&aVivaldi has been reloaded.", "&aNeu geladen.").replace("&aSpring", "&aLenz");
		// Both files are written after the start, so only the reload in the next script line can
		// pick them up.
		String out = StandIn.run(dir, "1.17.1", StandIn.write(data.resolve("lang/de.yml"), german),
				StandIn.write(data.resolve("config.yml"), "enabled: true\nlanguage: de\n"), "vivaldi r", "vivaldi info");
		assertTrue(out.contains("§aNeu geladen."), out);
		// The new prefix shows in place of the bundled one.
		assertTrue(out.contains("§2[V] §7Today is day §f1§7 of §aLenz"), out);
	}

	@Test
	void tabCompletion() throws Exception {
		String out = StandIn.run(StandIn.enabled(dir), "1.17.1", "tab vivaldi s", "tab vivaldi setseason w", "tab vivaldi setseason");
		assertTrue(out.contains("[setday, setseason]\n[winter]\n[]"), out);
	}
}
