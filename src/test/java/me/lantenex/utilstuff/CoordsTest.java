/*
 * Each check runs once for deaths with /death and once for bed enters with /bed, from CSV rows of
 * event, command and expected first line. The saved location is expected to be kept in
 * customdata.yml and read back after /utilstuff reload.
 */
package me.lantenex.utilstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The death and bed jobs: a death or a bed enter saves the location, /death or /bed shows it. */
class CoordsTest extends ServerTest {

    @BeforeEach
    void players() {
        run("join Steve", "join Alex", "op Steve");
    }

    @ParameterizedTest
    @CsvSource({"die, death, Your last death location:", "sleep, bed, Your last bed location:"})
    void savesAndShowsTheLocation(String event, String command, String firstLine) throws IOException {
        assertEquals(List.of("[Steve] There is no saved location."), run("Steve /" + command));

        // Block coordinates are floored, so 10.5 64 -3.2 is expected as X 10 Y 64 Z -4.
        run("tp Steve 10.5 64 -3.2", event + " Steve");
        assertEquals(List.of("[Steve] " + firstLine, "[Steve] X 10 Y 64 Z -4", "[Steve] World world"), run("Steve /" + command));

        run("tp Alex 1 70 2 world_nether", event + " Alex");
        assertEquals(List.of("[Steve] " + firstLine, "[Steve] X 1 Y 70 Z 2", "[Steve] World world_nether"),
                run("Steve /" + command + " Alex"));

        Path data = dir.toPath().resolve("plugins/UtilStuff/customdata.yml");
        // The replace only matches a saved YAML line ending in exactly x: 1, which here is Alex's
        // entry. Editing the file and reloading shows the command reads the reloaded data, while
        // Steve's own entry stays as it was.
        Files.writeString(data, Files.readString(data).replace("x: 1\n", "x: 5\n"));
        run("Steve /utilstuff reload");
        assertEquals("[Steve] X 5 Y 70 Z 2", run("Steve /" + command + " Alex").get(1));
        assertEquals("[Steve] X 10 Y 64 Z -4", run("Steve /" + command).get(1));
    }

    @ParameterizedTest
    @CsvSource({"death", "bed"})
    void refusesOfflineNamesAndPlayersWithoutThePermission(String command) {
        // An offline name is refused even for op Steve, and Alex is refused both for himself and
        // for another player.
        assertEquals(List.of("[Steve] That player is not online."), run("Steve /" + command + " Nobody"));
        assertEquals(List.of("[Alex] You don't have permission to do that."), run("Alex /" + command));
        assertEquals(List.of("[Alex] You don't have permission to do that."), run("Alex /" + command + " Steve"));
    }
}
