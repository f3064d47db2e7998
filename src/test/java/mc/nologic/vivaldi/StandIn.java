package mc.nologic.vivaldi;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Starts the stand-in server with the plugin as its start does, each time in a class loader of its
 * own, as a new server process would, and returns what it printed.
 */
final class StandIn {

	// Console lines; a Runnable among them runs at that point, e.g. to edit a file.
	static String run(Path folder, String version, Object... lines) throws Exception {
		// The whole test class path is loaded anew below, so each run starts with fresh static
		// state.
		List<URL> urls = new ArrayList<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			urls.add(new File(entry).toURI().toURL());
		}
		Iterator<Object> script = List.of(lines).iterator();
		// The server reads its console here; null ends the script.
		BufferedReader console = new BufferedReader(Reader.nullReader()) {
			@Override
			public String readLine() {
				while (script.hasNext()) {
					Object line = script.next();
					if (line instanceof String) {
						return (String) line;
					}
					((Runnable) line).run();
				}
				return null;
			}
		};
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// With the platform loader as parent, no class of the test's own loader is shared with the
		// server.
		try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
			// Output is captured as UTF-8 so § codes survive.
			System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
			loader.loadClass("standin.StandInServer").getMethod("run", File.class, String.class, BufferedReader.class)
					.invoke(null, folder.toFile(), version, console);
		} finally {
			// Restored even if the server throws.
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	// A server folder whose config.yml enables the plugin, with the given extra lines.
	static Path enabled(Path folder, String... config) throws IOException {
		Path file = folder.resolve("plugins/Vivaldi/config.yml");
		Files.createDirectories(file.getParent());
		// Replaces any config.yml already there.
		Files.writeString(file, "enabled: true\n" + String.join("\n", config) + "\n");
		return folder;
	}

	static Runnable write(Path file, String text) {
		return () -> {
			try {
				Files.createDirectories(file.getParent());
				Files.writeString(file, text);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		};
	}

	static int count(String text, String part) {
		// The limit -1 keeps trailing empty parts, so a match at the end counts: count("aXX", "X")
		// is 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
