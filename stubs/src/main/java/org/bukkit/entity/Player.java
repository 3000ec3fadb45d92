// Bukkit API stand-in: no registry here serves it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public boolean op;

    public Player(String name) {
        super(name);
    }

    public boolean hasPermission(String permission) {
        return op;
    }
}
