/*
 * Checks that leaving a bed at time 1000 restores food, and health when it is low, to 20 with a
 * greeting. At time 15000 it is expected to print nothing and change nothing.
 */
package me.lantenex.utilstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class BedLeaveTest extends ServerTest {

    @Test
    void leavingABedInTheMorningRestoresWhatIsLow() {
        run("join Steve", "join Alex", "time 1000");
        player("Steve").setFoodLevel(3);
        player("Alex").setFoodLevel(3);
        player("Alex").setHealth(5);

        assertEquals(List.of("[Steve] Good morning, your food is restored."), run("sleep Steve", "wake Steve"));
        assertEquals(20, player("Steve").getFoodLevel());

        // Alex never ran sleep, yet a wake alone is expected to restore both values, and the
        // message names him because both were low.
        assertEquals(List.of("[Alex] Good morning Alex, your health and food are restored."), run("wake Alex"));
        assertEquals(20, player("Alex").getFoodLevel());
        assertEquals(20, player("Alex").getHealth());
    }

    @Test
    void leavingABedAtNightChangesNothing() {
        run("join Steve", "time 15000");
        player("Steve").setFoodLevel(3);

        assertEquals(List.of(), run("sleep Steve", "wake Steve"));
        assertEquals(3, player("Steve").getFoodLevel());
    }
}
