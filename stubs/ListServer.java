// Stand-in for the host the server list is downloaded from (not reachable here): a small HTTP server
// on 127.0.0.1 that answers every request with the list file it is given. The program reaches it
// as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so no address in the code
// changes. Start: java stubs/ListServer.java PORT FILE
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ListServer {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path file = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(file);
            System.out.println("list requested: " + exchange.getRequestMethod() + ", " + body.length + " bytes served");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("list server on 127.0.0.1:" + port + " serving " + file);
    }
}
