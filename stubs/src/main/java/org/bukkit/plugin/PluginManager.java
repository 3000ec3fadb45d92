// Bukkit API stand-in: no registry here serves it.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Listener;

public class PluginManager {

    public final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
    public final List<Listener> listeners = new ArrayList<Listener>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Unlike Bukkit, where getPlugin still finds a disabled plug-in, this removes it, so getPlugin
     * then returns null.
     */
    public void disablePlugin(Plugin plugin) {
        plugins.values().remove(plugin);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }
}
