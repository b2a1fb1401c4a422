/*
 * Handles the mi admin command, which switches maintenance mode and edits the allowed-player list
 * in the plugin config. A sender without mi.admin is refused first, and with no arguments or help
 * the sender gets the usage lines. Turning the mode on kicks every online non-op not in the list,
 * and JoinListener then blocks later logins using the same flag and list. Add and remove rewrite
 * the list lowercased so matching ignores case.
 */
package com.jalralio.micorex.commands;

import com.jalralio.micorex.Main;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MICommand implements CommandExecutor {

    private final Main plugin;

    public MICommand(Main plugin) {
        this.plugin = plugin;
    }

    private String color(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // This check runs before argument parsing, so even help is hidden from senders lacking
        // mi.admin, and returning true stops Bukkit from also printing the usage text.
        if (!sender.hasPermission("mi.admin")) {
            sender.sendMessage(color("&cNo permission!"));
            return true;
        }

        if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
            sender.sendMessage(color("&6&lMI-CoreX &7- Help"));
            sender.sendMessage(color("&7------------------------"));
            sender.sendMessage(color("&e/mi on &7- Enable MI Mode"));
            sender.sendMessage(color("&e/mi off &7- Disable MI Mode"));
            sender.sendMessage(color("&e/mi add <player> &7- Allow player"));
            sender.sendMessage(color("&e/mi remove <player> &7- Remove player"));
            sender.sendMessage(color("&7------------------------"));
            return true;
        }

        // Lowercasing makes /mi ON work like /mi on, and an unknown subcommand falls through to
        // return false.
        switch (args[0].toLowerCase()) {
            case "on":
                plugin.setMaintenance(true);
                // Ops and allowed names stay online, and everyone else is kicked with the
                // configured kick-message.
                Bukkit.getOnlinePlayers().forEach(p -> {
                    if (!p.isOp() && !isAllowed(p.getName())) {
                        p.kickPlayer(color(plugin.getConfig().getString("kick-message")));
                    }
                });
                Bukkit.broadcastMessage(color("&c⚠ MI Mode Enabled!"));
                return true;

            case "off":
                plugin.setMaintenance(false);
                Bukkit.broadcastMessage(color("&a✔ MI Mode Disabled!"));
                return true;

            case "add":
                if (args.length < 2) {
                    sender.sendMessage(color("&cUsage: /mi add <player>"));
                    return true;
                }
                // Lowercasing the copy means an existing entry such as Steve is found when adding
                // steve, so it is not added twice.
                List<String> allowed = plugin.getConfig().getStringList("allowed")
                        .stream()
                        .map(String::toLowerCase)
                        .collect(Collectors.toList());

                if (!allowed.contains(args[1].toLowerCase())) {
                    allowed.add(args[1].toLowerCase());
                }

                // The whole list is written back, so after any add every entry in the file is
                // lowercase.
                plugin.getConfig().set("allowed", allowed);
                plugin.saveConfig();

                sender.sendMessage(color("&aAdded: " + args[1]));
                return true;

            case "remove":
                if (args.length < 2) {
                    sender.sendMessage(color("&cUsage: /mi remove <player>"));
                    return true;
                }
                List<String> list = plugin.getConfig().getStringList("allowed")
                        .stream()
                        .map(String::toLowerCase)
                        .collect(Collectors.toList());

                // A name not in the list leaves it unchanged, and List.remove drops only one
                // occurrence.
                list.remove(args[1].toLowerCase());

                plugin.getConfig().set("allowed", list);
                plugin.saveConfig();

                sender.sendMessage(color("&cRemoved: " + args[1]));
                return true;
        }

        // This is reached only for an unrecognised subcommand, and false makes Bukkit show the
        // command's usage from the plugin descriptor.
        return false;
    }

    /**
     * Both sides are lowercased, so hand-written entries in mixed case still match the online
     * name.
     */
    private boolean isAllowed(String name) {
        return plugin.getConfig().getStringList("allowed")
                .stream()
                .map(String::toLowerCase)
                .anyMatch(n -> n.equals(name.toLowerCase()));
    }
}
