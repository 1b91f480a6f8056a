/*
 * Tests /gm, which takes the mode as a number or a word, even a shortened word, and applies it to
 * the sender, a named player or everyone.
 */
package me.lantenex.utilstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameModeTest extends ServerTest {

    @BeforeEach
    void players() {
        run("join Steve", "join Alex", "op Steve");
    }

    @Test
    void setsOwnModeByNumberOrWord() {
        // The number 1 is expected to mean creative.
        assertEquals(List.of("[Steve] Your game mode is now creative."), run("Steve /gm 1"));
        assertEquals(GameMode.CREATIVE, player("Steve").getGameMode());
        // The prefix adve is enough to pick adventure.
        assertEquals(List.of("[Steve] Your game mode is now adventure."), run("Steve /gm adve"));
        assertEquals(GameMode.ADVENTURE, player("Steve").getGameMode());
    }

    @Test
    void setsAnotherPlayersModeOrEveryones() {
        assertEquals(List.of("[Alex] Your game mode is now spectator.", "[Steve] Steve, you put the player in spectator."),
                run("Steve /gm spec Alex"));
        assertEquals(GameMode.SPECTATOR, player("Alex").getGameMode());
        // Only the target changes, and the sender stays in survival.
        assertEquals(GameMode.SURVIVAL, player("Steve").getGameMode());
        assertEquals(List.of("[Steve] That player is not online."), run("Steve /gm 1 Nobody"));
        // An offline target leaves the sender's mode untouched instead of applying the mode to the
        // sender.
        assertEquals(GameMode.SURVIVAL, player("Steve").getGameMode());

        // With all, the announcement goes to each online player in join order.
        assertEquals(List.of("[Steve] Everyone is now in creative.", "[Alex] Everyone is now in creative."), run("Steve /gm crea all"));
        assertEquals(GameMode.CREATIVE, player("Alex").getGameMode());
        assertEquals(GameMode.CREATIVE, player("Steve").getGameMode());
    }

    @Test
    void needsThePermission() {
        // Non-op Alex is refused in every form (own, named or all), and no mode changes.
        assertEquals(Collections.nCopies(3, "[Alex] You don't have permission to do that."),
                run("Alex /gm 1", "Alex /gm 1 Steve", "Alex /gm 1 all"));
        assertEquals(GameMode.SURVIVAL, player("Alex").getGameMode());
        assertEquals(GameMode.SURVIVAL, player("Steve").getGameMode());
    }
}
