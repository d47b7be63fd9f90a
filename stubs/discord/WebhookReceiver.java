// Stand-in for Discord's webhook: prints each posted body, answers 204.
package discord;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class WebhookReceiver {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        // Any path and any body get 204 here, unlike Discord, which validates both.
        server.createContext("/", exchange -> {
            exchange.getRequestBody().transferTo(System.out);
            System.out.println();
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
    }
}
