/*
 * Handles /teamchat login and logout for players with the chatmanager.teamchat permission, keeping
 * logged-in players in a static list that the chat listener also reads. Each change is announced
 * to everyone currently on the list, while every other case only messages the sender.
 */
package me.melvivan.cmtcaddon.commands;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.melvivan.cmtcaddon.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamChatCMD implements CommandExecutor {

    /**
     * Shared with TCListener, which reads it from the asynchronous chat event; a copy-on-write
     * list lets those reads run while commands add or remove players.
     */
    public static List<Player> tc = new CopyOnWriteArrayList<Player>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("chatmanager.teamchat")) {
                if(args.length == 1) {
                    if(args[0].equalsIgnoreCase("login")) {
                        if(!tc.contains(p)) {
                            // Adding before the broadcast means the new member also receives their
                            // own join notice.
                            tc.add(p);
                            p.sendMessage(Main.prefix + "§7Du hast dich §aerfolgreich §7eingeloggt");
                            for(Player all : Bukkit.getOnlinePlayers()) {
                                if(tc.contains(all)) {
                                    all.sendMessage(Main.prefix + "§8» §a" + p.getName());
                                }
                            }
                            return true;
                        } else {
                            p.sendMessage(Main.prefix + "§7Du bist §cbereits §7eingeloggt");
                        }
                    } else if(args[0].equalsIgnoreCase("logout")) {
                        if(tc.contains(p)) {
                            // Removing first keeps the leaving player out of the leave notice,
                            // which only players still listed receive.
                            tc.remove(p);
                            p.sendMessage(Main.prefix + "§7Du hast dich §causgeloggt");
                            for(Player all : Bukkit.getOnlinePlayers()) {
                                if(tc.contains(all)) {
                                    all.sendMessage(Main.prefix + "§8« §c" + p.getName());
                                }
                            }
                            return true;
                        } else {
                            p.sendMessage(Main.prefix + "§7Du bist §cnicht §7eingeloggt");
                        }
                    } else {
                        p.sendMessage(Main.prefix + "§cBenutzung: §7/teamchat <login/logout>");
                    }
                } else {
                    p.sendMessage(Main.prefix + "§cBenutzung: §7/teamchat <login/logout>");
                }
            } else {
                p.sendMessage(Main.prefix + "§cKeine Rechte §8| §echatmanager.teamchat");
            }
        } else {
            sender.sendMessage("Du musst ein Spieler sein");
        }
        // Returning true in every branch stops Bukkit from printing the command's usage text,
        // since wrong usage is already answered by the messages above.
        return true;
    }
}
