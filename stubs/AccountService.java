// Stand-in for the account login web service (reader.account.login_ws), a sign-in and
// licence server that can't be had here. It always refuses: every login gets HTTP 400
// with an AuthenticationError. It prints each request that it gets.
// Run: java stubs/AccountService.java [port]   (port 8089 by default, as config.properties names)

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AccountService {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/account/login", exchange -> {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            byte[] body = "{\"error\":{\"code\":\"AuthenticationError\",\"message\":\"Login refused\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(400, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Account service stand-in on http://localhost:" + port + "/account/login");
    }
}
