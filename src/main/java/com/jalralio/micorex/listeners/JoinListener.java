/*
 * Refuses logins during maintenance mode: while the flag in Main is set, a non-op whose name is
 * not in the allowed list is denied with the configured kick-message.
 */
package com.jalralio.micorex.listeners;

import com.jalralio.micorex.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class JoinListener implements Listener {

    private final Main plugin;

    public JoinListener(Main plugin) {
        this.plugin = plugin;
    }

    private String color(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

    @EventHandler
    public void onJoin(PlayerLoginEvent e) {
        Player p = e.getPlayer();

        if (!plugin.isMaintenance()) return;

        if (p.isOp()) return;

        // equalsIgnoreCase matches names however they were stored, and since ops returned earlier
        // they never need a list entry.
        boolean allowed = plugin.getConfig()
                .getStringList("allowed")
                .stream()
                .anyMatch(name -> name.equalsIgnoreCase(p.getName()));

        if (!allowed) {
            e.disallow(PlayerLoginEvent.Result.KICK_OTHER,
                    color(plugin.getConfig().getString("kick-message")));
        }
    }
}
