/*
 * Sends one webhook message: builds JSON with an optional role mention and one embed, posts it on
 * a new HttpClient, and returns true only for a 2xx status, otherwise logging the status or
 * exception.
 */
package com.telsarex.update.discord;

import com.telsarex.update.UpdateAnnouncer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class WebhookClient {
    public static boolean sendWebhook(String url, long roleId, String title, String description, int color) {
        // A roleId of 0 leaves content empty; 42 gives <@&42>.
        String json = "{\"content\":\"" + (roleId == 0 ? "" : "<@&" + roleId + ">")
                + "\",\"embeds\":[{\"title\":\"" + escape(title)
                + "\",\"description\":\"" + escape(description)
                + "\",\"color\":" + color + "}]}";
        try {
            int status = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(json)).build(),
                    HttpResponse.BodyHandlers.discarding()).statusCode();
            // Integer division accepts every 2xx status, e.g. 204 / 100 == 2.
            if (status / 100 == 2) return true;
            UpdateAnnouncer.getInstance().getLogger().warning("Discord webhook returned status " + status);
        } catch (Exception e) {
            UpdateAnnouncer.getInstance().getLogger().warning("Discord webhook failed: " + e);
        }
        return false;
    }

    private static String escape(String text) {
        // Backslashes are doubled first so the ones added before quotes are not doubled again.
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
