// Stand-in for the server API.
package org.bukkit.plugin.java;

import dev.dejvokep.boostedyaml.YamlDocument;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {

    private final Server server = Bukkit.getServer();
    private YamlDocument config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return new Logger(server.dataFolder.getName(), null) {
            public void info(String message) {
                System.out.println(message);
            }
        };
    }

    public Command getCommand(String name) {
        return server.commands.get(name);
    }

    public YamlDocument getConfig() {
        try {
            if (config == null) {
                config = YamlDocument.create(new File(server.dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
            }
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        getConfig();
    }

    public void saveConfig() {
        try {
            getConfig().save();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
