/*
 * Bukkit plugin entry point that, on enable, writes the default config if none exists, binds the
 * "update" command to UpdateCommand and binds "updatereload" to an inline executor that checks a
 * permission and then reloads the config. Enable and disable are logged only while log-to-console
 * is true.
 */
package com.telsarex.update;

import com.telsarex.update.commands.UpdateCommand;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateAnnouncer extends JavaPlugin {
    private static UpdateAnnouncer instance;
    @Override
    public void onEnable() {
        // Set only here, so getInstance returns null until the plugin has been enabled.
        instance = this;
        saveDefaultConfig();
        getCommand("update").setExecutor(new UpdateCommand(this));
        getCommand("updatereload").setExecutor((sender, command, label, args) -> {
            if (!sender.hasPermission("sunset.update.reload")) {
                sender.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
                return true;
            }
            // UpdateCommand reads getConfig on every run, so reloaded values apply to the next
            // /update.
            reloadConfig();
            sender.sendMessage(ChatColor.GREEN + "UpdateAnnouncer configuration reloaded.");
            return true;
        });
        // A missing log-to-console key counts as true.
        if (getConfig().getBoolean("log-to-console", true)) getLogger().info("UpdateAnnouncer enabled.");
    }
    @Override
    public void onDisable() {
        if (getConfig().getBoolean("log-to-console", true)) getLogger().info("UpdateAnnouncer disabled.");
    }
    public static UpdateAnnouncer getInstance() {
        return instance;
    }
}
