// Stand-in for the server and its console.
package org.bukkit;

import dev.dejvokep.boostedyaml.YamlDocument;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {

    public final Map<String, Player> players = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    public final File dataFolder;
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        Bukkit.server = this;
        YamlDocument yml = YamlDocument.create(Server.class.getResourceAsStream("/plugin.yml"));
        dataFolder = new File(pluginsFolder, yml.getString("name"));
        for (String command : yml.getSection("commands").getRoutesAsStrings(false)) {
            commands.put(command, new Command(yml.getString("commands." + command + ".usage")));
        }
        plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            server.run(line.split(" "));
        }
        server.run("stop");
    }

    public void run(String... words) throws Exception {
        CommandSender sender = this;
        switch (words[0]) {
            case "join":
                PlayerLoginEvent login = call(new PlayerLoginEvent(new Player(words[1], words.length > 2)));
                if (login.message == null) {
                    players.put(words[1], login.getPlayer());
                }
                System.out.println(words[1] + (login.message == null ? " joined" : " was refused: " + login.message));
                return;
            case "ping":
                System.out.println("MOTD: " + call(new ServerListPingEvent("A Minecraft Server")).motd);
                return;
            case "stop":
                plugin.onDisable();
                return;
            case "as":
                sender = players.get(words[1]);
                words = Arrays.copyOfRange(words, 2, words.length);
        }
        Command command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.usage.replace("<command>", words[0]));
        }
    }

    private <T> T call(T event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event;
    }

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }
}
