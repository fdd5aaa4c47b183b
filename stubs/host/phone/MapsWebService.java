package phone;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maps web service (a server that can't be had): on 127.0.0.1 it answers the
 * nearby search from stubs/places.tsv (type, "lat,lng", name) within the radius, and directions as
 * one leg of great-circle distance at a speed per mode. Bad input gets INVALID_REQUEST.
 */
public class MapsWebService {
    /**
     * Only these modes exist here. Transit, which the real directions service offers, fails the
     * lookup and gets INVALID_REQUEST.
     */
    private static final Map<String, Double> METRES_PER_SECOND = Map.of("driving", 13.9, "bicycling", 4.2, "walking", 1.4);

    /** Starts the service and returns its base URL. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/maps/api/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&"))
                query.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            String json;
            try {
                json = exchange.getRequestURI().getPath().endsWith("/nearbysearch/json") ? nearby(query) : directions(query);
            } catch (RuntimeException badInput) {
                json = "{\"status\":\"INVALID_REQUEST\",\"results\":[],\"routes\":[]}";
            }
            byte[] body = json.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/maps/";
    }

    private static String nearby(Map<String, String> query) throws IOException {
        StringBuilder results = new StringBuilder();
        for (String line : Files.readAllLines(Paths.get("stubs/places.tsv"))) {
            String[] place = line.split("\t");
            if (place[0].equals(query.get("type")) && metres(query.get("location"), place[1]) <= Integer.parseInt(query.get("radius")))
                results.append(results.length() == 0 ? "" : ",").append("{\"name\":\"").append(place[2])
                        .append("\",\"geometry\":{\"location\":{\"lat\":").append(place[1].replace(",", ",\"lng\":")).append("}}}");
        }
        return "{\"status\":\"" + (results.length() == 0 ? "ZERO_RESULTS" : "OK") + "\",\"results\":[" + results + "]}";
    }

    private static String directions(Map<String, String> query) {
        // Uses straight-line distance at a fixed speed per mode, whereas the real service measures
        // a road route with its own timings.
        double metres = metres(query.get("origin"), query.get("destination"));
        long minutes = (long) Math.ceil(metres / METRES_PER_SECOND.get(query.get("mode")) / 60);
        String distance = "imperial".equals(query.get("units")) ? String.format("%.1f mi", metres / 1609.344) : String.format("%.1f km", metres / 1000);
        return "{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"distance\":{\"text\":\"" + distance + "\"},\"duration\":{\"text\":\""
                + minutes + (minutes == 1 ? " min" : " mins") + "\"}}]}]}";
    }

    /** Great-circle distance between two "lat,lng" points. */
    private static double metres(String from, String to) {
        String[] a = from.split(","), b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[0])), lat2 = Math.toRadians(Double.parseDouble(b[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(Double.parseDouble(b[1]) - Double.parseDouble(a[1])) / 2), 2);
        return 12742000 * Math.asin(Math.sqrt(h));
    }
}
