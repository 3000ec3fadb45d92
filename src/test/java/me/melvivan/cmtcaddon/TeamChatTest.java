/*
 * Boots the stub server with the addon, sometimes beside a fake ChatManager plug-in, feeds it
 * console-style lines and checks the messages each sender recorded. Each test builds a fresh
 * server into the shared field before calling run, which sends lines through Bukkit.run and
 * returns the named player's live message list.
 */
package me.melvivan.cmtcaddon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import me.melvivan.cmtcaddon.main.Main;

import org.bukkit.Bukkit;
import org.junit.Test;

public class TeamChatTest {

    private static final String LOGGED_IN = "§7Du hast dich §aerfolgreich §7eingeloggt";
    private static final String USAGE = "§cBenutzung: §7/teamchat <login/logout>";

    private Bukkit server;

    /**
     * The returned list is the player's own inbox, created on first mention, so clearing it resets
     * what later calls return.
     */
    private List<String> run(String name, String... lines) throws Exception {
        for(String line : lines) {
            server.run(line);
        }
        return server.player(name).messages;
    }

    private static List<String> prefixed(String... messages) {
        return Stream.of(messages).map(message -> Main.prefix + message).toList();
    }

    @Test
    public void enablesOnlyBesideChatManager() throws Exception {
        Path config = Path.of("plugins/TeamChat/config.yml");
        // Deleting first makes the next assertion prove that enabling beside ChatManager writes
        // the config.
        Files.deleteIfExists(config);
        server = new Bukkit("ChatManager");
        assertTrue(Files.exists(config));
        // Without ChatManager loaded the test expects no executor on the command, so the stub
        // answers "Unknown command".
        server = new Bukkit();
        assertEquals(List.of("Unknown command"), run("Alice", "Alice /teamchat login"));
    }

    @Test
    public void teamchatLogsInAndOut() throws Exception {
        server = new Bukkit("ChatManager");
        // The final line has no player name, so it runs from the console, which gets the "must be
        // a player" reply.
        run("Alice", "op Alice", "op Bob", "op Carol", "Alice /teamchat login", "Bob /teamchat login", "Bob /teamchat logout",
                "Alice /teamchat login", "Bob /teamchat logout", "Alice /teamchat", "Alice /teamchat join", "/teamchat login");
        assertEquals(prefixed(LOGGED_IN, "§8» §aAlice", "§8» §aBob", "§8« §cBob", "§7Du bist §cbereits §7eingeloggt", USAGE, USAGE),
                run("Alice"));
        assertEquals(prefixed(LOGGED_IN, "§8» §aBob", "§7Du hast dich §causgeloggt", "§7Du bist §cnicht §7eingeloggt"), run("Bob"));
        assertEquals(List.of(), run("Carol"));
        // Dave is never made op, and the stub's hasPermission returns only the op flag.
        assertEquals(prefixed("§cKeine Rechte §8| §echatmanager.teamchat"), run("Dave", "Dave /teamchat login"));
        assertEquals(List.of("Du musst ein Spieler sein"), server.console.messages);
    }

    @Test
    public void teamChatReachesOnlyThoseLoggedIn() throws Exception {
        server = new Bukkit("ChatManager");
        run("Alice", "op Alice", "op Bob", "op Carol", "Alice /teamchat login", "Bob /teamchat login").clear();
        run("Bob").clear();
        List<String> team = List.of(Main.prefix + "§aAlice §8> §e hi ", "<Carol> hello");
        // Every "#tc" is stripped, so "#tc hi #tc" arrives as " hi "; Carol is not logged in, so
        // her "#tc hi" goes nowhere but her plain "hello" is broadcast.
        assertEquals(team, run("Alice", "Alice #tc hi #tc", "Carol #tc hi", "Carol hello"));
        assertEquals(team, run("Bob"));
        assertEquals(List.of(Main.prefix + "§cDu bist nicht eingeloggt", "<Carol> hello"), run("Carol"));
    }
}
