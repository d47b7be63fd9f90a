/*
 * Runs the plugin end to end: writes a config aimed at a local receiver, runs the reload and
 * update commands, and checks the captured standard output.
 */
package com.telsarex.update;

import static org.junit.Assert.assertTrue;

import discord.WebhookReceiver;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Bukkit;
import org.junit.Test;

public class UpdateAnnouncerTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final UpdateAnnouncer plugin = new UpdateAnnouncer();

    private String update(int port) throws Exception {
        // Written before updatereload runs, so the reload picks up role 42 and this port.
        Files.writeString(Path.of("plugins/UpdateAnnouncer/config.yml"), "mention-role-id: 42\nwebhook-url: http://127.0.0.1:" + port);
        plugin.getCommand("updatereload").execute(Bukkit.getServer(), "", null);
        plugin.getCommand("update").execute(Bukkit.getServer(), "", "New_Map Added \"spawn\"".split(" "));
        return out.toString();
    }

    @Test
    public void updateIsAnnounced() throws Exception {
        // Swapped in before the receiver starts, so the bodies it prints land in the same buffer.
        System.setOut(new PrintStream(out));
        plugin.onEnable();
        WebhookReceiver.main(new String[] {"18765"});
        var posted = update(18765);
        assertTrue(posted.contains("New Map\n§7Added \"spawn\""));
        assertTrue(posted.contains("{\"content\":\"<@&42>\",\"embeds\":[{\"title\":\"Update: New Map\","
                + "\"description\":\"Added \\\"spawn\\\"\",\"color\":16755200}]}\n§aUpdate broadcasted"));
        // Nothing listens on port 1, so sending fails; out is never reset, so this output still
        // holds the first run's text.
        assertTrue(update(1).contains("§cFailed to send"));
    }
}
