/*
 * Tests /cc with op Steve and non-op Alex: clearing your own chat, everyone's chat or one named
 * player's chat. Each case is expected as 100 blank lines to every cleared player, followed by the
 * notices.
 */
package me.lantenex.utilstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChatClearTest extends ServerTest {

    @BeforeEach
    void players() {
        run("join Steve", "join Alex", "op Steve");
    }

    /**
     * Builds an expected output as a copy of first with the then lines appended, so the list
     * passed in is left unchanged.
     */
    private static List<String> lines(List<String> first, String... then) {
        List<String> lines = new ArrayList<>(first);
        lines.addAll(List.of(then));
        return lines;
    }

    @Test
    void clearsOwnChat() {
        assertEquals(lines(Collections.nCopies(100, "[Steve] "), "[Steve] Your chat was cleared."), run("Steve /cc"));
    }

    @Test
    void clearsEveryonesChat() {
        List<String> blank = new ArrayList<>();
        // The blank lines are expected to interleave, one to Steve and then one to Alex in each of
        // the 100 rounds, which gives 200 blank lines in join order.
        for (int i = 0; i < 100; i++) {
            blank.addAll(List.of("[Steve] ", "[Alex] "));
        }
        assertEquals(lines(blank, "[Steve] The chat was cleared by Steve.", "[Alex] The chat was cleared by Steve."),
                run("Steve /cc all"));
    }

    @Test
    void clearsAnotherPlayersChat() {
        assertEquals(lines(Collections.nCopies(100, "[Alex] "), "[Steve] Steve, you cleared that player's chat.",
                "[Alex] Your chat was cleared by Steve."), run("Steve /cc Alex"));
        // Nobody never joined, so it counts as offline even for op Steve.
        assertEquals(List.of("[Steve] That player is not online."), run("Steve /cc Nobody"));
    }

    @Test
    void needsThePermission() {
        // Alex is not op, so all three forms are refused with the same line.
        assertEquals(Collections.nCopies(3, "[Alex] You don't have permission to do that."),
                run("Alex /cc", "Alex /cc all", "Alex /cc Steve"));
    }
}
