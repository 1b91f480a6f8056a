/*
 * Tests /god, which switches invisibility, invulnerability and flight together. A bare call
 * toggles it, and a number of seconds schedules a task that switches it off again. The checks
 * cover the sender, a named player and all, comparing the messages and the three flags read
 * through god.
 */
package me.lantenex.utilstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GodModeTest extends ServerTest {

    @BeforeEach
    void players() {
        run("join Steve", "join Alex", "op Steve");
    }

    /** Invisible, invulnerable and may fly, as "true true true". */
    private String god(String name) {
        Player player = player(name);
        return player.isInvisible() + " " + player.isInvulnerable() + " " + player.getAllowFlight();
    }

    @Test
    void switchesTheSenderOnAndOffAndForSomeSeconds() {
        assertEquals(List.of("[Steve] God mode enabled."), run("Steve /god"));
        assertEquals("true true true", god("Steve"));
        assertEquals(List.of("[Steve] God mode disabled."), run("Steve /god"));
        assertEquals("false false false", god("Steve"));

        assertEquals(List.of("[Steve] God mode enabled."), run("Steve /god 2"));
        // At 20 ticks a second, 2 seconds is 40 ticks, so after 39 ticks nothing has happened and
        // the flags are still on.
        assertEquals(List.of(), ticks(39));
        assertEquals("true true true", god("Steve"));
        // The fortieth tick runs the task, which prints the off message and clears all three
        // flags.
        assertEquals(List.of("[Steve] God mode disabled."), ticks(1));
        assertEquals("false false false", god("Steve"));
    }

    @Test
    void switchesAnotherPlayer() {
        assertEquals(List.of("[Alex] God mode enabled.", "[Steve] Steve, you put the player in god mode."), run("Steve /god Alex"));
        assertEquals("true true true", god("Alex"));
        assertEquals(List.of("[Alex] God mode disabled.", "[Steve] Steve, you took the player out of god mode."), run("Steve /god Alex"));
        assertEquals("false false false", god("Alex"));

        assertEquals(List.of("[Alex] God mode enabled.", "[Steve] Steve, you put the player in god mode."), run("Steve /god Alex 1"));
        // For Alex with 1 second the task fires at tick 20, and the sender's confirmation is
        // expected from it too.
        assertEquals(List.of("[Alex] God mode disabled.", "[Steve] Steve, you took the player out of god mode."), ticks(20));
        assertEquals("false false false", god("Alex"));
    }

    @Test
    void switchesEveryone() {
        // With all, each player gets their own message followed by a notice to Steve, in join
        // order, so Steve sees one notice for himself and one for Alex.
        List<String> on = List.of("[Steve] God mode enabled.", "[Steve] A player was put in god mode.",
                "[Alex] God mode enabled.", "[Steve] A player was put in god mode.");
        List<String> off = List.of("[Steve] God mode disabled.", "[Steve] A player was taken out of god mode.",
                "[Alex] God mode disabled.", "[Steve] A player was taken out of god mode.");
        assertEquals(on, run("Steve /god all"));
        assertEquals("true true true", god("Alex"));
        assertEquals(off, run("Steve /god all"));
        assertEquals("false false false", god("Alex"));

        assertEquals(on, run("Steve /god all 2"));
        assertEquals("true true true", god("Alex"));
        // The timed form gives the same on lines, and after 40 ticks the task switches both
        // players off, giving the same lines as the untimed off.
        assertEquals(off, ticks(40));
        assertEquals("false false false", god("Alex"));
    }

    @Test
    void needsThePermission() {
        // Alex is refused in both forms, and neither player's flags change.
        assertEquals(List.of("[Alex] You don't have permission to do that."), run("Alex /god"));
        assertEquals(List.of("[Alex] You don't have permission to do that."), run("Alex /god all"));
        assertEquals("false false false", god("Alex"));
        assertEquals("false false false", god("Steve"));
    }
}
