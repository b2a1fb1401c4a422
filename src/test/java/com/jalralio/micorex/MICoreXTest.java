package com.jalralio.micorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MICoreXTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(tmp.getRoot());
    }

    private String run(String... lines) throws Exception {
        for (String line : lines) {
            server.run(line.split(" "));
        }
        String text = out.toString("UTF-8");
        out.reset();
        return text;
    }

    @Test
    public void maintenanceOnOffAndRestart() throws Exception {
        run("join Ann op", "join Bob", "join Steve", "mi add steve");
        assertEquals("Bob was kicked: §cMaintenance!\n§c⚠ MI Mode Enabled!\nMOTD: §cBack soon\n"
                + "Steve joined\nCarl was refused: §cMaintenance!\nEve joined\nMI-CoreX Disabled!\n",
                run("mi on", "ping", "join Steve", "join Carl", "join Eve op", "stop"));
        server = new Server(tmp.getRoot());
        assertEquals("MI-CoreX Enabled!\nCarl was refused: §cMaintenance!\n"
                + "§a✔ MI Mode Disabled!\nMOTD: A Minecraft Server\nCarl joined\n", run("join Carl", "mi off", "ping", "join Carl"));
    }

    @Test
    public void commandsNeedAdminAndKeepList() throws Exception {
        run("join Bob", "mi add Steve", "mi add steve", "mi add Ann", "mi remove STEVE");
        assertTrue(Files.readString(tmp.getRoot().toPath().resolve("MI-CoreX/config.yml")).endsWith("allowed:\n- ann\n"));
        assertTrue(run("mi help").contains("§e/mi on §7- Enable MI Mode\n"));
        assertEquals("[Bob] §cNo permission!\n§cUsage: /mi add <player>\n/mi <on|off|add|remove> [player]\n",
                run("as Bob mi", "mi add", "mi nope"));
    }
}
