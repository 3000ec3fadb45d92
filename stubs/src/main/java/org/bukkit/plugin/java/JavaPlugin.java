// Bukkit API stand-in: no registry here serves it.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

// The settings are the plug-in itself, with no defaults: config.yml is written empty.
public abstract class JavaPlugin implements Plugin {

    public String name;

    public void onEnable() {
    }

    public JavaPlugin getConfig() {
        return this;
    }

    public JavaPlugin options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
    }

    public void saveConfig() {
        try {
            Files.write(Files.createDirectories(Path.of("plugins", name)).resolve("config.yml"), new byte[0]);
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Command getCommand(String name) {
        return Bukkit.server.commands.get(name);
    }
}
