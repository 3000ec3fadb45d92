// Bukkit API stand-in: no registry here serves it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's event, this one has no recipients, format or message setter.
 */
public class AsyncPlayerChatEvent {

    public Player player;
    public String message;
    public boolean cancelled;

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
