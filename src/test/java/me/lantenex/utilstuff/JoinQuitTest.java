/*
 * Tests the join title and the plugin's own join and quit lines. It also checks that after
 * enable-join-quit-message is switched off and the config reloaded, the server's own joined the
 * game and left the game lines come through.
 */
package me.lantenex.utilstuff;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class JoinQuitTest extends ServerTest {

    @Test
    void sendsTheTitleAndReplacesTheJoinAndQuitMessages() {
        // The title goes only to the joining player, and the join line goes to everyone online,
        // including the joiner.
        assertEquals(List.of("[Steve] title: Welcome / Have a good time", "[Steve] Steve joined the server"), run("join Steve"));
        assertEquals(List.of("[Alex] title: Welcome / Have a good time", "[Steve] Alex joined the server",
                "[Alex] Alex joined the server"), run("join Alex"));
        // Alex has already left when the quit line is sent, so only Steve sees it.
        assertEquals(List.of("[Steve] Alex left the server"), run("quit Alex"));
    }

    @Test
    void keepsTheServersMessagesWhenSwitchedOff() throws IOException {
        run("join Steve", "op Steve");
        Path config = dir.toPath().resolve("plugins/UtilStuff/config.yml");
        Files.writeString(config, Files.readString(config).replace("enable-join-quit-message: true", "enable-join-quit-message: false"));
        // The edited flag only takes effect after this reload, which op Steve sends so the
        // permission check passes.
        run("Steve /utilstuff reload");

        assertEquals(List.of("[Alex] title: Welcome / Have a good time", "[Steve] Alex joined the game",
                "[Alex] Alex joined the game"), run("join Alex"));
        assertEquals(List.of("[Steve] Alex left the game"), run("quit Alex"));
    }
}
