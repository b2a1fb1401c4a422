// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {

    public enum Result { KICK_OTHER }

    private final Player player;
    public String message;

    public PlayerLoginEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void disallow(Result result, String message) {
        this.message = message;
    }
}
