/*
 * Stand-in for the app's own REST API server (the one GalveTroApiInterface talks to), which can't
 * be had here. An HTTP server on a free loopback port, state in memory: accounts with password,
 * plan and artists; session tokens; scheduled posts; uploaded images; social connections. Figures
 * come from Figures. Answers are ApiResponse JSON (status, code, message, data) with snake_case
 * names; errors are HTTP 200 with 401 (login), 498 (session), 402 (plan) or another code.
 * An account's plan is unpaid until a test's own call to setPlan changes it.
 */
package apiserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class ApiServer {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String API = "/api/v1/";

    private final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, Image> images = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "api-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final String root;

    private ApiServer(String email, String password) throws IOException {
        accounts.put(email, new Account(email, password));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        root = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /**
     * Starts on a free loopback port with one account (unpaid, no artists). The server's threads
     * are daemons, so the JVM's exit also ends it.
     */
    public static ApiServer start(String email, String password) throws IOException, InterruptedException {
        ApiServer server = new ApiServer(email, password);
        // The dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(server.http::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The value for ApiSettings' API URL setting. */
    public String baseUrl() {
        return root + API;
    }

    /** The value for ApiSettings' social site URL setting. */
    public String siteUrl() {
        return root;
    }

    /**
     * Sets the account's plan ("pro", "free", "pro_expired"...) and its expiry (null: none);
     * the access level follows the plan.
     */
    public synchronized void setPlan(String email, String plan, String expiresAt) {
        Account account = accounts.get(email);
        account.plan = plan;
        account.planExpiresAt = expiresAt;
        account.accessLevel = "pro".equals(plan) ? "pro"
                : "free".equals(plan) || "pro_expired_free".equals(plan) ? "free" : "locked_out";
    }


    /** Opens a session for the account, as a login would, and gives its token. */
    public synchronized String openSession(String email) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, accounts.get(email));
        return token;
    }

    /** Ends the account's sessions: their tokens are then expired (498). */
    public synchronized void expireSessions(String email) {
        sessions.values().removeIf(account -> account.email.equals(email));
    }

    /** Adds an artist, with no social network connected, and gives its uuid. */
    public synchronized String addArtist(String email, String name) {
        Account account = accounts.get(email);
        Artist artist = new Artist();
        artist.artistUuid = UUID.nameUUIDFromBytes((email + "/" + account.artists.size()).getBytes(StandardCharsets.UTF_8)).toString();
        artist.name = name;
        artist.avatarUrl = root + "/avatars/" + artist.artistUuid + ".png";
        account.artists.add(artist);
        return artist.artistUuid;
    }

    /** Connects the artist to a network, as its connect page does. */
    public synchronized void connect(String email, String artistUuid, String network) {
        connect(accounts.get(email), network, artistUuid);
    }

    /** Publishes a post of the artist on the given networks now, as the app's post now does. */
    public synchronized void publish(String email, String artistUuid, String message, String... networks) {
        JsonObject json = new JsonObject();
        json.addProperty("artist_uuid", artistUuid);
        json.addProperty("message_text", message);
        json.add("providers", gson.toJsonTree(networks));
        insertPost(accounts.get(email), json);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            Request request = new Request(exchange, uri.getRawQuery());
            if (path.startsWith(API)) {
                api(exchange, exchange.getRequestMethod() + " " + path.substring(API.length()), request);
            } else if (path.startsWith("/images/") && image(path.substring(8)) != null) {
                Image image = image(path.substring(8));
                send(exchange, 200, image.contentType, image.bytes);
            } else if (path.startsWith("/avatars/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", avatar(path.substring(9, path.length() - 4)));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized Image image(String id) {
        return images.get(id);
    }

    private void api(HttpExchange exchange, String route, Request request) throws IOException {
        if (route.matches("GET connections/\\w+/(success|failure)")) {
            String result = route.substring(route.lastIndexOf('/') + 1);
            send(exchange, 200, "text/html", ("<html><body>Connection " + result + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            Object data;
            synchronized (this) {
                data = route(exchange, route, request);
            }
            if (data instanceof Redirect) {
                exchange.getResponseHeaders().set("Location", ((Redirect) data).location);
                exchange.sendResponseHeaders(302, -1);
                return;
            }
            body.put("status", "success");
            body.put("code", 0);
            body.put("data", data);
        } catch (ApiError error) {
            body.put("status", "error");
            body.put("code", error.code);
            body.put("message", error.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(HttpExchange exchange, String route, Request request) throws IOException {
        if (route.equals("POST login")) {
            return login(exchange, request.json());
        }
        Account account = sessions.get(exchange.getRequestHeaders().getFirst("Authorization"));
        if (account == null) {
            throw new ApiError(498, "Session token missing or expired");
        }
        if (route.equals("GET user_details")) {
            return account;
        }
        if (!account.paid()) {
            throw new ApiError(402, "Subscription expired");
        }
        if (route.startsWith("GET connections/")) {
            return connect(account, route.substring(16), request.get("artist_uuid"));
        }
        if (route.startsWith("PUT connections/disconnect/")) {
            Artist artist = account.artist(request.get("artist_uuid"));
            String network = route.substring(27);
            boolean removed = artist.providers.removeIf(provider -> provider.name.equals(network));
            return Collections.singletonMap("disconnected", removed ? Collections.singletonList(network) : new ArrayList<>());
        }
        switch (route) {
            case "GET artists":
                return Collections.singletonMap("artists", Figures.page(account.artists, request.integer("page_num"), request.integer("page_size")));
            case "GET stats":
                return Figures.stats(account.artist(request.get("artist_uuid")), request.date("start_date"), request.date("end_date"));
            case "GET stats/today":
                LocalDate today = LocalDate.now(ZoneOffset.UTC);
                return Figures.stats(account.artist(request.get("artist_uuid")), today, today);
            case "GET trends/sources":
                return Figures.trendsSources();
            case "GET trends/dates":
                return Figures.trends(account, request.date("start_date"), request.date("end_date"),
                        request.get("trend_type"), request.get("sale_type"), request.all("sources[]"));
            case "GET trends/countries":
            case "GET trends/markets":
            case "GET trends/songs":
            case "GET trends/releases":
                return Figures.top(route.substring(11), account, request.get("sale_type"), request.date("start_date"),
                        request.date("end_date"), request.integer("page_num"), request.integer("page_size"));
            case "GET transactions":
                return Figures.transactions(account, request.date("start_date"), request.date("end_date"),
                        request.integer("page_num"), request.integer("page_size"));
            case "GET activities":
                Artist artist = account.artist(request.get("artist_uuid"));
                List<Post> published = new ArrayList<>();
                for (Post post : posts.values()) {
                    if (post.completed && post.artistUuid.equals(artist.artistUuid)) {
                        published.add(post);
                    }
                }
                return Figures.activities(artist, published, root, request.date("start_date"), request.date("end_date"),
                        request.integer("page_num"), request.integer("page_size"));
            case "GET share":
                String artistPart = account.artists.isEmpty() ? "" : account.artists.get(0).artistUuid;
                return String.format("%s/social_media_report/%s?from=%s&to=%s", root, artistPart,
                        request.date("start_date"), request.date("end_date"));
            case "POST posts":
                return insertPost(account, request.json());
            case "GET posts/scheduled":
                return scheduledPosts(account.artist(request.get("artist_uuid")), Boolean.parseBoolean(request.get("show_completed")),
                        request.integer("page_num"), request.integer("page_size"));
            case "DELETE posts":
                posts.remove(post(account, request).postUuid);
                return null;
            case "POST publish":
                publish(post(account, request));
                return null;
            case "POST images":
                byte[] bytes = exchange.getRequestBody().readAllBytes();
                if (bytes.length == 0) {
                    throw new ApiError(400, "Empty image");
                }
                String id = UUID.randomUUID().toString();
                images.put(id, new Image(exchange.getRequestHeaders().getFirst("Content-Type"), bytes));
                return Collections.singletonMap("url", root + "/images/" + id);
            default:
                throw new ApiError(404, "Unknown endpoint: " + route);
        }
    }

    private Account login(HttpExchange exchange, JsonObject loginData) {
        Account account = accounts.get(string(loginData, "email"));
        if (account == null || !account.password.equals(string(loginData, "password"))) {
            throw new ApiError(401, "Wrong email or password");
        }
        exchange.getResponseHeaders().set("Authorization", openSession(account.email));
        return account;
    }

    /**
     * The connect page: the provider's own sign-in is out of reach, so the network is connected at
     * once and the page redirects to the success page (to the failure page for an unknown artist).
     */
    private Redirect connect(Account account, String network, String artistUuid) {
        String page = baseUrl() + "connections/" + network;
        Artist artist = account.artists.stream().filter(a -> a.artistUuid.equals(artistUuid)).findFirst().orElse(null);
        if (artist == null || !Arrays.asList(Figures.NETWORKS).contains(network)) {
            return new Redirect(page + "/failure?artist_uuid=" + artistUuid);
        }
        if (!artist.connected(network)) {
            Provider provider = new Provider();
            provider.name = network;
            provider.identifier = network + "-" + artist.artistUuid.substring(0, 8);
            artist.providers.add(provider);
        }
        return new Redirect(page + "/success?artist_uuid=" + artistUuid);
    }

    private Map<String, String> insertPost(Account account, JsonObject json) {
        Post post = new Post();
        post.artistUuid = account.artist(string(json, "artist_uuid")).artistUuid;
        post.postUuid = UUID.randomUUID().toString();
        post.messageText = string(json, "message_text");
        post.providers = strings(json, "providers");
        post.images = strings(json, "image_urls");
        posts.put(post.postUuid, post);
        if ("true".equals(string(json, "scheduled"))) {
            post.postedAt = string(json, "scheduled_time");
        } else {
            publish(post);
        }
        Map<String, String> ident = new LinkedHashMap<>();
        ident.put("artist_uuid", post.artistUuid);
        ident.put("post_uuid", post.postUuid);
        return ident;
    }

    private List<Post> scheduledPosts(Artist artist, boolean showCompleted, int pageNum, int pageSize) {
        List<Post> result = new ArrayList<>();
        for (Post post : posts.values()) {
            if (post.artistUuid.equals(artist.artistUuid) && (showCompleted || !post.completed)) {
                result.add(post);
            }
        }
        result.sort((one, other) -> String.valueOf(one.postedAt).compareTo(String.valueOf(other.postedAt)));
        return Figures.page(result, pageNum, pageSize);
    }

    private Post post(Account account, Request request) {
        Artist artist = account.artist(request.get("artist_uuid"));
        Post post = posts.get(request.get("post_uuid"));
        if (post == null || !post.artistUuid.equals(artist.artistUuid)) {
            throw new ApiError(404, "Unknown post");
        }
        return post;
    }

    private static void publish(Post post) {
        post.completed = true;
        post.postedAt = LocalDateTime.now(ZoneOffset.UTC).format(DATE_TIME);
    }

    /** A plain square in a colour of the artist's own, as its avatar. */
    private static byte[] avatar(String artistUuid) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(Figures.seeded(artistUuid).nextInt(360) / 360f, 0.6f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    private static String string(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static List<String> strings(JsonObject json, String name) {
        List<String> result = new ArrayList<>();
        if (json.has(name) && json.get(name).isJsonArray()) {
            json.getAsJsonArray(name).forEach(element -> result.add(element.getAsString()));
        }
        return result;
    }

    /** An error answer: ApiResponse with status "error", this code and message. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Redirect {
        final String location;

        Redirect(String location) {
            this.location = location;
        }
    }

    /** Query values (decoded, repeated names kept) and the body of one request. */
    private static final class Request {
        private final Map<String, List<String>> query = new HashMap<>();
        private final HttpExchange exchange;

        Request(HttpExchange exchange, String rawQuery) {
            this.exchange = exchange;
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.computeIfAbsent(decode(parts[0]), key -> new ArrayList<>()).add(parts.length > 1 ? decode(parts[1]) : "");
            }
        }

        String get(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        List<String> all(String name) {
            return query.getOrDefault(name, Collections.emptyList());
        }

        int integer(String name) {
            try {
                return get(name) == null ? 0 : Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Not a number: " + name);
            }
        }

        LocalDate date(String name) {
            try {
                return LocalDate.parse(String.valueOf(get(name)));
            } catch (RuntimeException e) {
                throw new ApiError(400, "Not a date (yyyy-MM-dd): " + name);
            }
        }

        JsonObject json() throws IOException {
            try {
                return JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "Body is not a JSON object");
            }
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
    }

    /** An account; Gson writes it as the app's UserDetails (password and artists left out). */
    static final class Account {
        final String email;
        final String userUuid;
        final float balance;
        String plan = "free";
        String planExpiresAt;
        String accessLevel = "free";
        String countryWebsite;
        final transient String password;
        final transient List<Artist> artists = new ArrayList<>();

        Account(String email, String password) {
            this.email = email;
            this.password = password;
            userUuid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
            balance = Figures.seeded(email).nextInt(100000) / 100f;
        }

        /** Pro access, and an expiry (its date) that is not yet past. */
        boolean paid() {
            try {
                return "pro".equals(accessLevel) && (planExpiresAt == null
                        || !LocalDate.parse(planExpiresAt.substring(0, 10)).isBefore(LocalDate.now(ZoneOffset.UTC)));
            } catch (RuntimeException e) {
                return false;
            }
        }

        Artist artist(String artistUuid) {
            for (Artist artist : artists) {
                if (artist.artistUuid.equals(artistUuid)) {
                    return artist;
                }
            }
            throw new ApiError(404, "Unknown artist: " + artistUuid);
        }
    }

    /** An artist as the app's Artist reads it. */
    static final class Artist {
        String artistUuid;
        String name;
        String avatarUrl;
        final List<Provider> providers = new ArrayList<>();

        boolean connected(String network) {
            return providers.stream().anyMatch(provider -> provider.name.equals(network));
        }
    }

    static final class Provider {
        String identifier;
        String name;
    }

    /** A post as the app's ScheduledPost reads it; completed once published. */
    static final class Post {
        String postUuid;
        String messageText;
        String postedAt;
        List<String> providers;
        List<String> images;
        transient String artistUuid;
        transient boolean completed;
    }

    private static final class Image {
        final String contentType;
        final byte[] bytes;

        Image(String contentType, byte[] bytes) {
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
            this.bytes = bytes;
        }
    }
}
