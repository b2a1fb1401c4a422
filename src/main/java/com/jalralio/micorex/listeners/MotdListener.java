package com.jalralio.micorex.listeners;

import com.jalralio.micorex.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class MotdListener implements Listener {

    private final Main plugin;

    public MotdListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPing(ServerListPingEvent e) {
        if (!plugin.isMaintenance()) return;

        e.setMotd(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("motd")));
    }
}
