/*
 * Tests /utilstuff: the three help pages, a usage line for any other argument, and reload, which
 * makes later commands read an edited config.yml.
 */
package me.lantenex.utilstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExtraConfigTest extends ServerTest {

    @BeforeEach
    void players() {
        run("join Steve", "join Alex", "op Steve");
    }

    @Test
    void showsThreeHelpPagesAndTheUsage() {
        List<String> first = run("Steve /utilstuff");
        // The page header is expected as the second output line of each page.
        assertEquals("[Steve] Page: [1/3]", first.get(1));
        assertEquals("[Steve] Use /utilstuff 2 to see second page", first.get(first.size() - 1));
        List<String> second = run("Steve /utilstuff 2");
        assertEquals("[Steve] Page: [2/3]", second.get(1));
        assertEquals("[Steve] - /inv: Look at a player's inventory", second.get(5));
        assertEquals("[Steve] Page: [3/3]", run("Steve /utilstuff 3").get(1));
        // A page number past 3 gets the usage line instead of a page.
        assertEquals(List.of("[Steve] Usage: /utilstuff or /utilstuff reload"), run("Steve /utilstuff 4"));
    }

    @Test
    void reloadReadsTheConfigAgainAndAlwaysNeedsItsPermission() throws IOException {
        Path config = dir.toPath().resolve("plugins/UtilStuff/config.yml");
        // The file is edited while the server runs, so the old values stay in effect until the
        // reload below.
        Files.writeString(config, Files.readString(config).replace("disable-permissions: false", "disable-permissions: true")
                .replace("Your food is already full.", "Still full."));
        assertEquals(List.of("[Alex] You don't have permission to do that."), run("Alex /utilstuff reload"));
        // The old text still shows, so the edit is not picked up without a reload.
        assertEquals(List.of("[Steve] Your food is already full."), run("Steve /feed"));

        assertEquals(List.of("[Steve] The plugin was reloaded!"), run("Steve /utilstuff reload"));
        assertEquals(List.of("[Steve] Still full."), run("Steve /feed"));
        // With disable-permissions now true, non-op Alex can use /feed.
        assertEquals(List.of("[Alex] Still full."), run("Alex /feed"));
        // Reload still refuses Alex with permissions disabled, and only the utilstuff.reload node
        // lets him in.
        assertEquals(List.of("[Alex] You don't have permission to do that."), run("Alex /utilstuff reload"));
        assertEquals(List.of("[Alex] The plugin was reloaded!"), run("perm Alex utilstuff.reload", "Alex /utilstuff reload"));
    }
}
