/*
 * Sends chat lines starting with "#tc" only to logged-in team members instead of the public chat;
 * a sender who is not logged in gets an error and the line is dropped.
 */
package me.melvivan.cmtcaddon.listeners;

import me.melvivan.cmtcaddon.commands.TeamChatCMD;
import me.melvivan.cmtcaddon.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class TCListener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();

        if(e.getMessage().startsWith("#tc")) {
            if(TeamChatCMD.tc.contains(p)) {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    if(TeamChatCMD.tc.contains(all)) {
                        // Cancelling suppresses the normal public broadcast of the line.
                        e.setCancelled(true);
                        // replace strips every "#tc" in the text, not just the leading one, so
                        // "#tc hi #tc" becomes " hi ".
                        String msg = e.getMessage().replace("#tc","");
                        all.sendMessage(Main.prefix + "§a" + p.getName() + " §8> §e" + msg);
                    }
                }
            } else {
                e.setCancelled(true);
                p.sendMessage(Main.prefix + "§cDu bist nicht eingeloggt");
            }
        }
    }
}
