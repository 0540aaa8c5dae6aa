package me.Ruben.Perks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.rules.TemporaryFolder;

import standin.Console;
import standin.StandInPlayer;
import standin.StandInServer;

/**
 * A rule that starts the stand-in server in a new folder, with the built target/Perks.jar in its
 * plugins folder, enabled from plugin.yml, and Steve (op, the console's player) and Alex online.
 */
class StandIn extends TemporaryFolder {
	File folder;
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	StandInServer server;
	StandInPlayer steve;
	StandInPlayer alex;
	Console console;

	/** configLines, when given, are written to plugins/Perks/config.yml before the plug-in loads. */
	void start(String... configLines) throws Exception {
		folder = newFolder();
		new File(folder, "plugins/Perks").mkdirs();
		Files.copy(Paths.get(System.getProperty("perks.jar")), new File(folder, "plugins/Perks.jar").toPath());
		if (configLines.length > 0) {
			Files.write(config().toPath(), Arrays.asList(configLines));
		}
		server = new StandInServer(folder, new PrintStream(output, true, "UTF-8"));
		steve = server.join("Steve");
		steve.setOp(true);
		alex = server.join("Alex");
		server.loadPlugins();
		console = new Console(server, steve);
	}

	File config() {
		return new File(folder, "plugins/Perks/config.yml");
	}

	/** Types the lines at the console and returns what they printed. */
	String run(String... lines) throws Exception {
		output.reset();
		for (String line : lines) {
			console.handle(line);
		}
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}
}
