/*
 * Tests /feed for the sender or a named player: feeding to 20 and setting an exact food level with
 * set. It also checks refusals for offline names and for non-op players, asserting both the
 * messages and the food levels.
 */
package me.lantenex.utilstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FeedTest extends ServerTest {

    @BeforeEach
    void players() {
        run("join Steve", "join Alex", "op Steve");
    }

    @Test
    void feedsAndSetsOwnFood() {
        // New players start at food 20, so the first plain feed only reports that it is full.
        assertEquals(List.of("[Steve] Your food is already full."), run("Steve /feed"));
        assertEquals(List.of("[Steve] Your food was set to 5"), run("Steve /feed set 5"));
        assertEquals(5, player("Steve").getFoodLevel());
        assertEquals(List.of("[Steve] You were fed."), run("Steve /feed"));
        assertEquals(20, player("Steve").getFoodLevel());
    }

    @Test
    void feedsAndSetsAnotherPlayersFood() {
        assertEquals(List.of("[Steve] That player's food is already full."), run("Steve /feed Alex"));
        // For another player, the target's message is expected before the sender's confirmation.
        assertEquals(List.of("[Alex] Your food was set to 6", "[Steve] The player's food was set."), run("Steve /feed set Alex 6"));
        assertEquals(6, player("Alex").getFoodLevel());
        assertEquals(List.of("[Alex] You were fed by Steve", "[Steve] The player was fed."), run("Steve /feed Alex"));
        assertEquals(20, player("Alex").getFoodLevel());
    }

    @Test
    void refusesOfflineNamesAndPlayersWithoutThePermission() {
        // The plain form and the set form answer an offline name with different texts.
        assertEquals(List.of("[Steve] That player doesn't exist or is offline."), run("Steve /feed Nobody"));
        assertEquals(List.of("[Steve] That player is not online."), run("Steve /feed set Nobody 3"));
        // Steve's food is lowered to 4 so the last check can show that Alex's refused /feed Steve
        // left it unchanged instead of refilling it.
        run("Steve /feed set 4");
        assertEquals(List.of("[Alex] You don't have the permission for that."), run("Alex /feed set 2"));
        assertEquals(List.of("[Alex] You don't have the permission for that."), run("Alex /feed Steve"));
        assertEquals(20, player("Alex").getFoodLevel());
        assertEquals(4, player("Steve").getFoodLevel());
    }
}
