// Bukkit API and Minecraft server stand-in: no registry here serves them.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit extends PluginManager {

    public static Bukkit server;

    public final Map<String, Player> players = new LinkedHashMap<String, Player>();
    public final Map<String, Command> commands = new HashMap<String, Command>();
    public final CommandSender console = new CommandSender("Console");

    public Bukkit(String... loaded) throws Exception {
        server = this;
        for(String name : loaded) {
            plugins.put(name, new Plugin() {});
        }
        Map<String, String> yml = new HashMap<String, String>();
        for(String line : new String(Bukkit.class.getResourceAsStream("/plugin.yml").readAllBytes(), "UTF-8").split("\n")) {
            String[] kv = line.split(": *", 2);
            if(line.matches("  \\w+:")) {
                commands.put(kv[0].trim(), new Command());
            } else {
                yml.put(kv[0], kv[1]);
            }
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.name = yml.get("name");
        plugins.put(plugin.name, plugin);
        plugin.onEnable();
        System.out.println(plugin.name + (getPlugin(plugin.name) != null ? " is enabled" : " has disabled itself"));
    }

    public static void main(String[] args) throws Exception {
        new Bukkit(args);
        Scanner in = new Scanner(System.in, "UTF-8");
        while(in.hasNextLine()) {
            server.run(in.nextLine());
        }
    }

    public static PluginManager getPluginManager() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    public void run(String line) throws Exception {
        String[] words = line.split(" ", 2);
        if(line.startsWith("/")) {
            dispatch(console, line);
        } else if(words.length < 2) {
            player(line);
        } else if(words[0].equals("op")) {
            player(words[1]).op = true;
        } else if(words[1].startsWith("/")) {
            dispatch(player(words[0]), words[1]);
        } else {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent();
            event.player = player(words[0]);
            event.message = words[1];
            // Unlike Bukkit, every @EventHandler method is called with the chat event whatever its
            // parameter type, and on the calling thread.
            for(Listener listener : listeners) {
                for(Method method : listener.getClass().getMethods()) {
                    if(method.isAnnotationPresent(EventHandler.class)) {
                        method.invoke(listener, event);
                    }
                }
            }
            // Unlike Bukkit, recipients and format are ignored: every player gets the raw text as
            // "<name> message".
            if(!event.cancelled) {
                for(Player all : players.values()) {
                    all.sendMessage("<" + words[0] + "> " + words[1]);
                }
            }
        }
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        Command command = commands.get(words[0]);
        if(command == null || command.executor == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
