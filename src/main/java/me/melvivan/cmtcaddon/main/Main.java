/*
 * Plugin entry point that wires up the command and listener and saves the config only when a
 * plugin named ChatManager is loaded, otherwise disabling itself; prefix starts every message the
 * addon sends.
 */
package me.melvivan.cmtcaddon.main;

import me.melvivan.cmtcaddon.commands.TeamChatCMD;
import me.melvivan.cmtcaddon.listeners.TCListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public Plugin main;

    public static String prefix = "§a.• §3TeamChat §8| ";

    @Override
    public void onEnable() {
        this.main = this;
        PluginManager pm = Bukkit.getPluginManager();

        if(pm.getPlugin("ChatManager") != null) {
            registerCommands();
            registerEvents();
            loadConfig();
        } else {
            pm.disablePlugin(this.main);
        }

    }

    public void loadConfig() {
        // copyDefaults merges the default values into the loaded config so that saveConfig writes
        // them out to config.yml.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }

    public void registerEvents() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new TCListener(),this);
    }

    public void registerCommands() {
        // teamchat must be declared in plugin.yml, because getCommand returns null for a command
        // the plugin does not declare.
        this.getCommand("teamchat").setExecutor(new TeamChatCMD());
    }

}
