// Stand-in of the OpenWeatherMap current-weather service, which can't be reached here: an HTTP
// server on 127.0.0.1 that answers /data/2.5/weather?q=<city> from cities.json beside this file
// (one answer a line, found by its name without regard to case) and gives the service's 404
// answer for a city that the file lacks. The app's URL stays as written: start() points the JVM's
// HTTP proxy at this server.
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class WeatherServer {

	private static HttpServer server;

	/** Starts the server once and points http.proxyHost and http.proxyPort at it. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/data/2.5/weather", WeatherServer::answer);
			server.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	private static void answer(HttpExchange exchange) throws IOException {
		String city = "";
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : (query == null ? "" : query).split("&")) {
			if (pair.startsWith("q=")) {
				city = URLDecoder.decode(pair.substring(2), "UTF-8");
			}
		}
		int code = 404;
		String body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
		for (String line : Files.readAllLines(Paths.get("stubs/weather/cities.json"))) {
			if (line.toLowerCase().contains(("\"name\":\"" + city + "\"").toLowerCase())) {
				code = 200;
				body = line;
			}
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
