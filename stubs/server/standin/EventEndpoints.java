// Stand-in for the app's webservice: the endpoints of the event screens (upcoming events, RSVP and
// its questions, favourites) and of the news screen.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.WebserviceStandIn.answer;
import static standin.WebserviceStandIn.list;

final class EventEndpoints {
    /** The answers of the questions screen and the food boxes, kept per member and event. */
    private static final String[] QUESTIONS = {"no_person", "travel", "food"};

    private EventEndpoints() {
    }

    static void register(WebserviceStandIn server) {
        server.on("eventList", request -> events(request, false));
        server.on("eventFavouriteList", request -> events(request, true));
        server.on("eventRsvp", request -> {
            String status = request.get("status");
            if (!status.equals("yes") && !status.equals("no")) {
                return answer("0", "Answer yes or no");
            }
            return save(request, "status", status);
        });
        server.on("QuestionRsvp", request -> {
            boolean any = false;
            for (String field : QUESTIONS) {
                any |= !request.get(field).isEmpty();
            }
            if (!any) {
                return answer("0", "Nothing to save");
            }
            return save(request, null, null);
        });
        server.on("eventFavourite", EventEndpoints::favourite);
        server.on("getNews", request -> list(request.out(
                request.store().findAll("news", "master_event_id", request.get("master_event_id"))), "No news"));
    }

    /**
     * The master event's upcoming events (or, for the favourites list, the member's favourite
     * events), each with the member's own RSVP answer, food choice and favourite flag.
     */
    private static Object events(WebserviceStandIn.Request request, boolean favouritesOnly) {
        String userId = request.get("user_id");
        String today = LocalDate.now().toString();
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> event : request.store().findAll("rsvp_events", "master_event_id", request.get("master_event_id"))) {
            String eventId = Store.text(event, "id");
            boolean favourite = findFor(request, "event_favourites", userId, eventId) != null;
            if (favouritesOnly ? !favourite : Store.text(event, "event_date").compareTo(today) < 0) {
                continue;
            }
            Map<String, Object> answers = findFor(request, "rsvp_answers", userId, eventId);
            Map<String, Object> out = request.out(event);
            out.put("status", answers == null ? "" : Store.text(answers, "status"));
            out.put("food", answers == null ? "" : Store.text(answers, "food"));
            out.put("is_favarourite", favourite ? "1" : "0");
            out.put("images", request.out(request.store().findAll("rsvp_event_images", "event_id", eventId)));
            result.add(out);
        }
        return list(result, favouritesOnly ? "No favourite events" : "No upcoming events");
    }

    /**
     * Stores the member's answers for the event: the given field, or else each question sent
     * with a value. A question sent empty keeps the answer stored before.
     */
    private static Object save(WebserviceStandIn.Request request, String field, String value) {
        String userId = request.get("user_id");
        String eventId = request.get("event_id");
        if (!known(request, userId, eventId)) {
            return answer("0", "No such member or event");
        }
        Map<String, Object> answers = findFor(request, "rsvp_answers", userId, eventId);
        if (answers == null) {
            answers = new LinkedHashMap<>();
            answers.put("user_id", userId);
            answers.put("event_id", eventId);
            request.store().table("rsvp_answers").add(answers);
        }
        if (field != null) {
            answers.put(field, value);
        } else {
            for (String question : QUESTIONS) {
                if (!request.get(question).isEmpty()) {
                    answers.put(question, request.get(question));
                }
            }
        }
        return answer("1", "Information saved");
    }

    /** Adds ("1") or removes ("0") the event from the member's favourites. */
    private static Object favourite(WebserviceStandIn.Request request) {
        String userId = request.get("user_id");
        String eventId = request.get("event_id");
        String status = request.get("status");
        if (!known(request, userId, eventId) || !(status.equals("1") || status.equals("0"))) {
            return answer("0", "Unable to save");
        }
        Map<String, Object> favourite = findFor(request, "event_favourites", userId, eventId);
        if (status.equals("1") && favourite == null) {
            favourite = new LinkedHashMap<>();
            favourite.put("user_id", userId);
            favourite.put("event_id", eventId);
            request.store().table("event_favourites").add(favourite);
        } else if (status.equals("0") && favourite != null) {
            request.store().table("event_favourites").remove(favourite);
        }
        return answer("1", status.equals("1") ? "Added to favourites" : "Removed from favourites");
    }

    private static boolean known(WebserviceStandIn.Request request, String userId, String eventId) {
        return request.store().find("members", "id", userId) != null
                && request.store().find("rsvp_events", "id", eventId) != null;
    }

    /** The member's row for the event in the table, or null. */
    private static Map<String, Object> findFor(WebserviceStandIn.Request request, String table, String userId, String eventId) {
        for (Map<String, Object> row : request.store().findAll(table, "user_id", userId)) {
            if (eventId.equals(Store.text(row, "event_id"))) {
                return row;
            }
        }
        return null;
    }
}
