/*
 * Part of the stand-in for the app's REST API server (see ApiServer): the figures the app charts
 * and lists (stats, trends, top lists, transactions, history). Each comes from draws seeded with
 * the request's own inputs (account, artist, network, day, sale type), so the same request always
 * gives the same answer, a day shows the same figures in every range that holds it, and pages cut
 * one list.
 */
package apiserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.SplittableRandom;
import java.util.UUID;
import java.util.stream.Collectors;

final class Figures {
    static final String[] NETWORKS = {"facebook", "instagram", "twitter", "youtube", "soundcloud", "mixcloud"};
    /** The counters each network's posts have, as the app shows them. */
    private static final Map<String, String[]> COUNTERS = Map.of(
            "facebook", new String[]{"likes", "comments", "shares"},
            "twitter", new String[]{"retweets", "favorites"},
            "instagram", new String[]{"likes", "comments"},
            "soundcloud", new String[]{"playbacks", "downloads", "comments", "favorites"},
            "youtube", new String[]{"views", "likes", "comments", "dislikes"},
            "mixcloud", new String[]{"views"});
    private static final String[] MARKETS = {"California", "Texas", "Florida", "New York", "Pennsylvania",
            "Illinois", "Ohio", "Georgia", "North Carolina", "Michigan", "New Jersey", "Virginia", "Washington",
            "Arizona", "Massachusetts"};
    private static final String[] RELEASE_TYPES = {"Album", "Single", "EP"};

    private Figures() {
    }

    static SplittableRandom seeded(Object... parts) {
        byte[] key = Arrays.deepToString(parts).getBytes(StandardCharsets.UTF_8);
        return new SplittableRandom(UUID.nameUUIDFromBytes(key).getMostSignificantBits());
    }

    /** Page pageNum (from 1; 0 reads as 1) of pageSize rows; a pageSize of 0 gives every row. */
    static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        if (pageSize <= 0) {
            return rows;
        }
        int from = (int) Math.min(rows.size(), (Math.max(pageNum, 1) - 1L) * pageSize);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    /** The days from start to end, both included; none when end is before start. */
    static List<LocalDate> days(LocalDate start, LocalDate end) {
        return end.isBefore(start) ? new ArrayList<>() : start.datesUntil(end.plusDays(1)).collect(Collectors.toList());
    }

    /** A DailyStats: one entry a day, a row for each network, zeros for those not connected. */
    static List<Map<String, Object>> stats(ApiServer.Artist artist, LocalDate start, LocalDate end) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (LocalDate day : days(start, end)) {
            List<Map<String, Object>> counts = new ArrayList<>();
            for (String network : NETWORKS) {
                boolean on = artist.connected(network);
                SplittableRandom base = seeded(artist.artistUuid, network);
                SplittableRandom today = seeded(artist.artistUuid, network, day);
                int age = Math.floorMod(day.toEpochDay(), 3650);
                counts.add(json("provider", network,
                        "total_followers", on ? base.nextInt(1000, 20000) + age * base.nextInt(1, 5) : 0,
                        "new_followers", on ? today.nextInt(200) : 0,
                        "lost_followers", on ? today.nextInt(50) : 0,
                        "total_plays", on ? base.nextInt(5000, 100000) + age * base.nextInt(5, 50) : 0,
                        "new_plays", on ? today.nextInt(1000) : 0));
            }
            result.add(json("date", day.toString(), "counts", counts));
        }
        return result;
    }

    /** The sources the trends come from, for each sale type. */
    static List<Map<String, Object>> trendsSources() {
        return Arrays.asList(json("type", "streams", "sources", Collections.singletonList("spotify")),
                json("type", "downloads", "sources", Arrays.asList("itunes", "amazon")));
    }

    /** One quantity a day: the sum over the sources asked for. */
    static List<Map<String, Object>> trends(ApiServer.Account account, LocalDate start, LocalDate end,
                                            String trendType, String saleType, List<String> sources) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (LocalDate day : days(start, end)) {
            int quantity = 0;
            for (String source : sources) {
                quantity += seeded(account.email, trendType, saleType, source, day).nextInt("downloads".equals(saleType) ? 200 : 1000);
            }
            result.add(json("date", day.toString(), "quantity", quantity));
        }
        return result;
    }

    /** A top list ("countries", "markets", "songs" or "releases"), ranked by quantity. */
    static List<Map<String, Object>> top(String list, ApiServer.Account account, String saleType, LocalDate start,
                                         LocalDate end, int pageNum, int pageSize) {
        SplittableRandom random = seeded(account.email, list, saleType, start, end);
        int days = (int) Math.min(3650, Math.max(1, ChronoUnit.DAYS.between(start, end) + 1));
        List<String> names = new ArrayList<>(Arrays.asList(list.equals("countries") ? Locale.getISOCountries() : MARKETS));
        Collections.shuffle(names, new Random(random.nextLong()));
        int count = list.equals("songs") || list.equals("releases") ? 5 + random.nextInt(36) : Math.min(names.size(), 5 + random.nextInt(36));
        String quantity = list.equals("releases") ? "album_quantity" : list.equals("songs") ? "quantity" : "units_sold";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Map<String, Object> row = json("rank", 0, quantity, random.nextInt(1, 100 * days + 1));
            String artist = account.artists.isEmpty() ? account.email
                    : account.artists.get(random.nextInt(account.artists.size())).name;
            String releaseType = RELEASE_TYPES[random.nextInt(RELEASE_TYPES.length)];
            switch (list) {
                case "countries":
                    row.put("country", names.get(i));
                    break;
                case "markets":
                    row.put("market", names.get(i));
                    break;
                case "songs":
                    row.putAll(json("artist", artist, "song_title", "Track " + (i + 1),
                            "release_title", "Release " + (random.nextInt(count) + 1), "release_type", releaseType));
                    break;
                default:
                    row.putAll(json("artist", artist, "album_title", "Release " + (i + 1), "release_type", releaseType,
                            "song_quantity", random.nextInt(1, 100 * days + 1)));
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparing(row -> -(Integer) row.get(quantity)));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
        }
        return page(rows, pageNum, pageSize);
    }

    /** Sales posted and invoices paid, newest day first. */
    static List<Map<String, Object>> transactions(ApiServer.Account account, LocalDate start, LocalDate end,
                                                  int pageNum, int pageSize) {
        List<LocalDate> days = days(start, end);
        Collections.reverse(days);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDate day : days) {
            SplittableRandom random = seeded(account.email, day);
            for (int i = random.nextInt(3); i > 0; i--) {
                boolean income = random.nextBoolean();
                int cents = random.nextInt(1, 10000);
                rows.add(json("date", day.toString(), "description", income ? "Sales posted" : "Invoice payment",
                        "amount", String.format(Locale.ROOT, "%s%d.%02d", income ? "" : "-", cents / 100, cents % 100)));
            }
        }
        return page(rows, pageNum, pageSize);
    }

    /**
     * The artist's posts on its connected networks up to now and the posts published through the
     * API (one for each of their networks), newest first.
     */
    static List<Map<String, Object>> activities(ApiServer.Artist artist, List<ApiServer.Post> published, String root,
                                                LocalDate start, LocalDate end, int pageNum, int pageSize) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String now = LocalDateTime.now(ZoneOffset.UTC).format(ApiServer.DATE_TIME);
        for (LocalDate day : days(start, end)) {
            for (String network : NETWORKS) {
                SplittableRandom random = seeded(artist.artistUuid, network, day);
                for (int i = artist.connected(network) ? random.nextInt(3) : 0; i > 0; i--) {
                    String postedAt = day.atStartOfDay().plusSeconds(random.nextInt(86400)).format(ApiServer.DATE_TIME);
                    if (postedAt.compareTo(now) > 0) {
                        continue;
                    }
                    rows.add(historyPost(new ArrayList<>(), artist.name + " on " + network + ", " + day + " #" + i,
                            postedAt, network, random, root));
                }
            }
        }
        for (ApiServer.Post post : published) {
            LocalDate day = LocalDate.parse(post.postedAt.substring(0, 10));
            for (String network : day.isBefore(start) || day.isAfter(end) ? Collections.<String>emptyList() : post.providers) {
                rows.add(historyPost(post.images, post.messageText, post.postedAt, network, seeded(post.postUuid, network), root));
            }
        }
        rows.sort(Comparator.comparing(row -> (String) row.get("posted_at"), Comparator.reverseOrder()));
        return page(rows, pageNum, pageSize);
    }

    private static Map<String, Object> historyPost(List<String> images, String text, String postedAt, String network,
                                                   SplittableRandom random, String root) {
        Map<String, Object> info = json("name", network, "post_url", root + "/posts/" + network + "/" + Long.toHexString(random.nextLong()));
        for (String counter : COUNTERS.getOrDefault(network, new String[0])) {
            info.put(counter, random.nextInt(100));
        }
        return json("images", images, "message_text", text, "posted_at", postedAt, "provider_info", info);
    }

    private static Map<String, Object> json(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }
}
