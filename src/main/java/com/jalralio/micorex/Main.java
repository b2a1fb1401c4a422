/*
 * Enables the plugin by writing the default config, binding the mi command and registering two
 * listeners, each given this instance so they share its config and the maintenance.enabled flag.
 */
package com.jalralio.micorex;

import com.jalralio.micorex.commands.MICommand;
import com.jalralio.micorex.listeners.JoinListener;
import com.jalralio.micorex.listeners.MotdListener;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();

        getCommand("mi").setExecutor(new MICommand(this));

        getServer().getPluginManager().registerEvents(new JoinListener(this), this);
        getServer().getPluginManager().registerEvents(new MotdListener(this), this);

        getLogger().info("MI-CoreX Enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("MI-CoreX Disabled!");
    }

    public boolean isMaintenance() {
        return getConfig().getBoolean("maintenance.enabled");
    }

    /**
     * Saves right after setting so the flag persists across restarts, and isMaintenance returns
     * false when the key is absent.
     */
    public void setMaintenance(boolean state) {
        getConfig().set("maintenance.enabled", state);
        saveConfig();
    }
}
