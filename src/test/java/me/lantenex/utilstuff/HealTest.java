/*
 * Tests healing to full health and setting an exact health with set, for the sender or a named
 * online player. /heal and /cure are expected to act the same.
 */
package me.lantenex.utilstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HealTest extends ServerTest {

    @BeforeEach
    void players() {
        run("join Steve", "join Alex", "op Steve");
    }

    @Test
    void healsAndSetsOwnHealth() {
        // /cure accepts the same set form as /heal.
        assertEquals(List.of("[Steve] Your health was set to 7"), run("Steve /cure set 7"));
        assertEquals(7, player("Steve").getHealth());

        assertEquals(List.of("[Steve] You were healed."), run("Steve /cure"));
        assertEquals(20, player("Steve").getHealth());

        // Health is already 20 from the line before, so heal only reports that it is full.
        assertEquals(List.of("[Steve] Your health is already full."), run("Steve /heal"));
    }

    @Test
    void healsAndSetsAnotherPlayersHealth() {
        // In the set form the target name comes before the value.
        assertEquals(List.of("[Alex] Your health was set to 4", "[Steve] The player's health was set."),
                run("Steve /heal set Alex 4"));
        assertEquals(4, player("Alex").getHealth());

        assertEquals(List.of("[Alex] You were healed by Steve", "[Steve] The player was healed."), run("Steve /cure Alex"));
        assertEquals(20, player("Alex").getHealth());

        assertEquals(List.of("[Steve] That player is not online."), run("Steve /cure Nobody"));
    }

    @Test
    void withoutThePermissionNothingChanges() {
        assertEquals(List.of("[Alex] You don't have permission to do that."), run("Alex /heal set 2"));
        assertEquals(List.of("[Alex] You don't have permission to do that."), run("Alex /heal set Steve 2"));
        assertEquals(20, player("Alex").getHealth());
        // Both refused forms leave each player's health at the starting 20.
        assertEquals(20, player("Steve").getHealth());
    }
}
