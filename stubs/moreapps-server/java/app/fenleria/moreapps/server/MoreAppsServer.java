/*
 * Stand-in for the more-apps web service (not available): answers GET /apps?p=<platform> with the
 * JSON array of apps of that platform read from apps.json, and serves the icons/*.png it names.
 * Anything else gives 404. JDK only (com.sun.net.httpserver).
 */
package app.fenleria.moreapps.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoreAppsServer {

	public static final int DEFAULT_PORT = 8765;
	/** Folder holding apps.json and icons/ when run from the project root. */
	public static final Path DEFAULT_DIR = Paths.get("stubs/moreapps-server");

	private static final Pattern APP = Pattern.compile("\\{[^{}]*\\}");
	private static final Pattern ICON = Pattern.compile("/icons/[A-Za-z0-9_-]+\\.png");

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		Path dir = args.length > 1 ? Paths.get(args[1]) : DEFAULT_DIR;
		HttpServer server = start(port, dir);
		System.out.println("more-apps stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/apps");
	}

	public static HttpServer start(int port) throws IOException {
		return start(port, DEFAULT_DIR);
	}

	/** Starts on 127.0.0.1:port (0 picks a free port); stop it with stop(0). */
	public static HttpServer start(int port, Path dir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			try {
				handle(exchange, dir, server.getAddress().getPort());
			} finally {
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	private static void handle(HttpExchange exchange, Path dir, int port) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.equals("/apps")) {
			String platform = param(exchange.getRequestURI().getRawQuery(), "p");
			String json = new String(Files.readAllBytes(dir.resolve("apps.json")), StandardCharsets.UTF_8)
					.replace("127.0.0.1:" + DEFAULT_PORT, "127.0.0.1:" + port);
			StringJoiner result = new StringJoiner(",", "[", "]");
			Matcher m = APP.matcher(json);
			while (m.find()) {
				if (platform != null && m.group().matches("(?s).*\"platform\"\\s*:\\s*\""
						+ Pattern.quote(platform) + "\".*"))
					result.add(m.group());
			}
			send(exchange, 200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
		} else if (ICON.matcher(path).matches() && Files.isRegularFile(dir.resolve(path.substring(1)))) {
			send(exchange, 200, "image/png", Files.readAllBytes(dir.resolve(path.substring(1))));
		} else {
			send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static String param(String query, String name) throws IOException {
		if (query == null)
			return null;
		for (String pair : query.split("&")) {
			String[] kv = pair.split("=", 2);
			if (URLDecoder.decode(kv[0], "UTF-8").equals(name))
				return kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
		}
		return null;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
