// Stand-in for the app's webservice: the endpoints of the celebration screens (birthdays and
// anniversaries of today and tomorrow, wishes and their replies) and of the photo screens (events
// with their pictures, by year or as albums).
package standin;

import java.io.IOException;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static standin.WebserviceStandIn.answer;
import static standin.WebserviceStandIn.list;

final class CelebrationEndpoints {

    private CelebrationEndpoints() {
    }

    static void register(WebserviceStandIn server) {
        server.on("celebration", CelebrationEndpoints::celebration);
        server.on("myWishes", CelebrationEndpoints::myWishes);
        server.on("sendWishes", CelebrationEndpoints::sendWishes);
        server.on("sendReply", request -> {
            Map<String, Object> wish = request.store().find("wishes", "id", request.get("id"));
            if (wish == null) {
                return answer("0", "No such wish");
            }
            if (request.get("reply").isEmpty()) {
                return answer("0", "Please enter a reply");
            }
            wish.put("reply", request.get("reply"));
            return answer("1", "Reply sent");
        });
        server.on("yearList", request -> {
            TreeSet<String> years = new TreeSet<>(Collections.reverseOrder());
            for (Map<String, Object> event : request.store().findAll("moment_events", "master_event_id", request.get("master_event_id"))) {
                if (!pictures(request, event).isEmpty()) {
                    years.add(Store.text(event, "year"));
                }
            }
            List<Object> result = new ArrayList<>();
            for (String year : years) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("year", year);
                result.add(row);
            }
            return list(result, "No photos");
        });
        server.on("yearWiseEvent", request -> {
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> event : request.store().findAll("moment_events", "year", request.get("year"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", Store.text(event, "id"));
                row.put("name", Store.text(event, "name"));
                result.add(row);
            }
            return list(result, "No events in this year");
        });
        server.on("momentsByEventId", request -> list(request.out(
                request.store().findAll("moments", "event_id", request.get("event_id"))), "No photos of this event"));
        server.on("moments", CelebrationEndpoints::moments);
        server.on("momentsNew", request -> {
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> event : request.store().findAll("moment_events", "master_event_id", request.get("master_event_id"))) {
                List<Object> images = new ArrayList<>();
                for (String url : pictures(request, event)) {
                    Map<String, Object> image = new LinkedHashMap<>();
                    image.put("image", url);
                    images.add(image);
                }
                if (!images.isEmpty()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", Store.text(event, "name"));
                    row.put("image", images);
                    result.add(row);
                }
            }
            return list(result, "No photos");
        });
    }

    /**
     * The members whose birthday ("dob") or wedding day ("doa"), stored as dd-MM-yyyy, falls on
     * today's or tomorrow's day and month, each tagged "today" or "tomorrow" under "celebration".
     */
    private static Object celebration(WebserviceStandIn.Request request) {
        String type = request.get("type");
        if (!type.equals("dob") && !type.equals("doa")) {
            return answer("0", "Unknown celebration");
        }
        LocalDate today = LocalDate.now();
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> member : request.store().table("members")) {
            String when = when(Store.text(member, type), today);
            if (when != null) {
                Map<String, Object> row = LoginEndpoints.withFamily(request, member, false);
                row.put("celebration", when);
                result.add(row);
            }
        }
        return list(result, type.equals("dob") ? "No birthdays today or tomorrow" : "No anniversaries today or tomorrow");
    }

    /** "today" or "tomorrow" when the dd-MM-yyyy date recurs on that day, else null. */
    private static String when(String date, LocalDate today) {
        String[] parts = date.split("-");
        if (parts.length != 3) {
            return null;
        }
        try {
            MonthDay day = MonthDay.of(Integer.parseInt(parts[1]), Integer.parseInt(parts[0]));
            if (day.equals(MonthDay.from(today))) {
                return "today";
            }
            if (day.equals(MonthDay.from(today.plusDays(1)))) {
                return "tomorrow";
            }
        } catch (NumberFormatException | DateTimeException e) {
            // not a date: no celebration
        }
        return null;
    }

    /** The wishes the member received, each with its sender's name, picture URL and reply. */
    private static Object myWishes(WebserviceStandIn.Request request) {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> wish : request.store().findAll("wishes", "to_user_id", request.get("user_id"))) {
            Map<String, Object> sender = request.store().find("members", "id", Store.text(wish, "user_id"));
            if (sender == null || !Store.text(wish, "master_event_id").equals(request.get("master_event_id"))) {
                continue;
            }
            Map<String, Object> row = request.out(wish);
            row.put("name", (Store.text(sender, "first_name") + " " + Store.text(sender, "last_name")).trim());
            result.add(row);
        }
        return list(result, "No wishes yet");
    }

    /** Stores a wish from user_id to to_user_id, with the uploaded picture if one came. */
    private static Object sendWishes(WebserviceStandIn.Request request) throws IOException {
        if (request.store().find("members", "id", request.get("user_id")) == null
                || request.store().find("members", "id", request.get("to_user_id")) == null) {
            return answer("0", "No such member");
        }
        if (request.get("message").isEmpty()) {
            return answer("0", "Please enter message");
        }
        Map<String, Object> wish = new LinkedHashMap<>();
        wish.put("master_event_id", request.get("master_event_id"));
        wish.put("user_id", request.get("user_id"));
        wish.put("to_user_id", request.get("to_user_id"));
        wish.put("message", request.get("message"));
        String picture = request.keepFile("images");
        wish.put("images", picture == null ? "" : picture);
        wish.put("reply", request.get("reply"));
        request.store().insert("wishes", wish);
        return answer("1", "Wishes sent");
    }

    /**
     * The albums: each event with pictures, with its name, year and picture URLs. The same rows
     * also carry "events" (the event's name and first picture), the older shape of this answer
     * that the event photo screen reads as years with their events.
     */
    private static Object moments(WebserviceStandIn.Request request) {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> event : request.store().findAll("moment_events", "master_event_id", request.get("master_event_id"))) {
            List<String> images = pictures(request, event);
            if (images.isEmpty()) {
                continue;
            }
            Map<String, Object> own = new LinkedHashMap<>();
            own.put("name", Store.text(event, "name"));
            own.put("image", images.get(0));
            List<Object> events = new ArrayList<>();
            events.add(own);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", Store.text(event, "name"));
            row.put("year", Store.text(event, "year"));
            row.put("image", images);
            row.put("events", events);
            result.add(row);
        }
        return list(result, "No photos");
    }

    /** The URLs of the event's pictures. */
    private static List<String> pictures(WebserviceStandIn.Request request, Map<String, Object> event) {
        List<String> urls = new ArrayList<>();
        for (Map<String, Object> picture : request.store().findAll("moments", "event_id", Store.text(event, "id"))) {
            urls.add(Store.text(request.out(picture), "image"));
        }
        return urls;
    }
}
