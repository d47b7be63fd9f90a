/*
 * Handles /update by checking permission and requiring at least two arguments. It builds a title
 * and description, then broadcasts each line of the configured or default in-game format with
 * placeholders filled and & color codes translated. It then posts the same update through
 * WebhookClient when a webhook URL is configured, and reports the outcome to the sender.
 */
package com.telsarex.update.commands;

import com.telsarex.update.UpdateAnnouncer;
import com.telsarex.update.discord.WebhookClient;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UpdateCommand implements CommandExecutor {
    private final UpdateAnnouncer plugin;
    public UpdateCommand(UpdateAnnouncer plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("sunset.update")) {
            sender.sendMessage(ChatColor.RED + "You don't have permission to use this command.");
            return true;
        }
        // Title and description are both required, so "/update New_Map" alone is rejected.
        if (args.length < 2) {
            sender.sendMessage(ChatColor.RED + "Usage: /update <title> <description>");
            sender.sendMessage(ChatColor.GRAY + "Tip: Use_underscores_for_spaces in the title if needed.");
            return true;
        }
        // For args ["New_Map", "Added", "spawn"], title becomes "New Map" and description "Added
        // spawn"; underscores in the description are kept.
        String title = args[0].replace('_', ' ');
        String description = Stream.of(args)
                .skip(1)
                .collect(Collectors.joining(" "));

        List<String> format = plugin.getConfig().getStringList("in-game-format");
        if (format == null || format.isEmpty()) {
            // Стандартный формат, если в конфиге не задан свой
            format = List.of(
                    "",
                    "&8&l&m----------------------------------------------------",
                    "&6&lUpdate &7» &f{title}",
                    "&7{description}",
                    "&8&l&m----------------------------------------------------",
                    ""
            );
        }
        for (String line : format) {
            // Placeholders are substituted before color translation, so & codes typed in the title
            // or description also become colors.
            String processed = ChatColor.translateAlternateColorCodes('&',
                    line.replace("{title}", title)
                            .replace("{description}", description)
            );
            Bukkit.getServer().broadcastMessage(processed);
        }

        String url = plugin.getConfig().getString("webhook-url", "");
        long roleId = plugin.getConfig().getLong("mention-role-id", 0L);
        int color = plugin.getConfig().getInt("embed-color", 0xFFAA00);

        // A blank URL, or one still containing REPLACE_ME, counts as unset; the in-game broadcast
        // has already happened either way.
        if (url != null && !url.isBlank() && !url.contains("REPLACE_ME")) {
            // Returns true on success; the embed title gets an "Update: " prefix.
            boolean ok = WebhookClient.sendWebhook(
                    url,
                    roleId,
                    "Update: " + title,
                    description,
                    color
            );
            if (ok) {
                sender.sendMessage(ChatColor.GREEN + "Update broadcasted in-game and to Discord.");
            } else {
                sender.sendMessage(ChatColor.RED + "Failed to send Discord webhook. Check console for details.");
            }
        } else {
            sender.sendMessage(ChatColor.RED + "Discord webhook URL not set in config.yml!");
        }
        // Always true, so Bukkit never prints its own usage text; usage errors are reported above
        // instead.
        return true;
    }
}
