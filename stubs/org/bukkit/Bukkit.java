// Stand-in for the server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(server.players.values());
    }

    public static void broadcastMessage(String message) {
        System.out.println(message);
    }
}
