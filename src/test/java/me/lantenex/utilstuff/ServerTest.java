package me.lantenex.utilstuff;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Starts the stand-in server in a new folder with the plugin loaded from plugin.yml, as the start
 * command does, and feeds it console lines.
 */
public abstract class ServerTest {

    /**
     * JUnit gives each test a new folder, so config and data never carry over between tests.
     */
    @TempDir
    protected File dir;
    protected Console console;

    @BeforeEach
    void start() throws Exception {
        console = new Console(dir);
        console.load(getClass().getClassLoader());
    }

    /** Carries out the console lines and returns what they printed, a line each. */
    protected List<String> run(String... lines) {
        return printed(() -> {
            for (String line : lines) {
                console.handle(line);
            }
        });
    }

    /** Lets the given number of ticks pass and returns what the scheduled tasks printed. */
    protected List<String> ticks(long ticks) {
        return printed(() -> console.getServer().getScheduler().advance(ticks));
    }

    private static List<String> printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Only text written to System.out is caught; the old stream is put back even when the
        // action throws.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        // Split at line breaks; a final newline adds no empty entry.
        return buffer.toString(StandardCharsets.UTF_8).lines().toList();
    }

    protected Player player(String name) {
        // Null for a name that is not online.
        return console.getServer().getPlayerExact(name);
    }
}
