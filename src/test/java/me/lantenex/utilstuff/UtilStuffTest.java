/*
 * Checks what enabling the plugin sets up: config.yml, customdata.yml with its two default
 * entries, and an executor for each of the nine commands. It covers /inv for an op, for a player
 * granted utilstuff.inv and for an offline name. It also checks that commands typed at the console
 * only print the console text and leave the player unchanged.
 */
package me.lantenex.utilstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import me.lantenex.utilstuff.commands.ChatClear;
import me.lantenex.utilstuff.commands.CoordsBed;
import me.lantenex.utilstuff.commands.CoordsDead;
import me.lantenex.utilstuff.commands.ExtraConfig;
import me.lantenex.utilstuff.commands.Feed;
import me.lantenex.utilstuff.commands.GameMode;
import me.lantenex.utilstuff.commands.GodMode;
import me.lantenex.utilstuff.commands.Heal;
import me.lantenex.utilstuff.commands.SeeInv;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class UtilStuffTest extends ServerTest {

    @Test
    void enableWritesConfigAndDataAndRegistersTheCommands() throws Exception {
        File folder = new File(dir, "plugins/UtilStuff");
        assertTrue(new File(folder, "config.yml").isFile());
        // A fresh data file is expected to hold just the two default entries, as plain key and
        // text lines.
        assertEquals(List.of("PlayerLastDead: Players coords of last dead", "PlayerLastBed: Players coords of last bed"),
                Files.readAllLines(new File(folder, "customdata.yml").toPath()));

        UtilStuff plugin = JavaPlugin.getPlugin(UtilStuff.class);
        Map<String, Class<?>> executors = Map.of("death", CoordsDead.class, "bed", CoordsBed.class, "cc", ChatClear.class,
                "utilstuff", ExtraConfig.class, "heal", Heal.class, "feed", Feed.class, "inv", SeeInv.class,
                "god", GodMode.class, "gm", GameMode.class);
        // The command name is passed as the assertion message, so a failure shows which command
        // has the wrong executor.
        executors.forEach((name, type) -> assertInstanceOf(type, plugin.getCommand(name).getExecutor(), name));
    }

    @Test
    void invOpensTheTargetsInventory() {
        run("join Steve", "join Alex", "op Steve");

        // Opening an inventory prints nothing, so success is checked through Steve's open
        // inventory being Alex's.
        assertEquals(List.of(), run("Steve /inv Alex"));
        assertEquals(player("Alex").getInventory(), player("Steve").getOpenInventory());

        assertEquals(List.of("[Steve] That player is not online."), run("Steve /inv Nobody"));
    }

    @Test
    void invNeedsThePermission() {
        run("join Steve", "join Alex");

        // Neither player is op here, so Steve is refused until he is granted the utilstuff.inv
        // node.
        assertEquals(List.of("[Steve] You don't have permission to do that."), run("Steve /inv Alex"));
        run("perm Steve utilstuff.inv", "Steve /inv Alex");
        assertEquals(player("Alex").getInventory(), player("Steve").getOpenInventory());
    }

    @Test
    void commandsTypedAtTheConsoleOnlyPrintTheConsoleText() {
        run("join Steve");
        // Steve's info line is taken before the console commands and compared after them, to show
        // that none of them changed Steve.
        String before = run("info Steve").get(0);
        for (String command : List.of("/death Steve", "/bed Steve", "/cc all", "/utilstuff reload", "/heal set Steve 1",
                "/inv Steve", "/god all", "/gm 1 all")) {
            assertEquals(List.of("This command can only be used by a player."), run(command), command);
        }
        // /feed answers the console with a different text from the other commands.
        assertEquals(List.of("Only a player can use this command."), run("/feed set Steve 1"));
        assertEquals(before, run("info Steve").get(0));
    }
}
