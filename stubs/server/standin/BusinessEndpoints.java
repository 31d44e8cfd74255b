// Stand-in for the app's webservice: the endpoints of the business screens (business listing,
// offers, feedback, suggestions).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.WebserviceStandIn.answer;
import static standin.WebserviceStandIn.list;

final class BusinessEndpoints {

    private BusinessEndpoints() {
    }

    static void register(WebserviceStandIn server) {
        server.on("b2bstallInfo", BusinessEndpoints::businesses);
        server.on("offers", request -> list(request.out(
                request.store().findAll("offers", "master_event_id", request.get("master_event_id"))), "No offers"));
        server.on("feedback", BusinessEndpoints::feedback);
        server.on("sendFeedback", request -> {
            if (request.store().find("members", "id", request.get("user_id")) == null) {
                return answer("0", "No such member");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("master_event_id", request.get("master_event_id"));
            row.put("user_id", request.get("user_id"));
            row.put("message", request.get("message"));
            request.store().insert("feedback", row);
            return answer("1", "Feedback sent");
        });
        server.on("sendSuggestion", request -> {
            if (request.store().find("members", "id", request.get("user_id")) == null) {
                return answer("0", "No such member");
            }
            if (request.get("message").isEmpty()) {
                return answer("0", "Please enter suggestion");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("master_event_id", request.get("master_event_id"));
            row.put("user_id", request.get("user_id"));
            row.put("message", request.get("message"));
            row.put("picture", request.keepFile("user_pic"));
            request.store().insert("suggestions", row);
            return answer("1", "Suggestion sent");
        });
    }

    /**
     * The businesses filed under the sub-category sent as category_id (all of them when none is
     * sent), each with its sub-category's name as category and its owner's family.
     */
    private static Object businesses(WebserviceStandIn.Request request) {
        String subcategory = request.get("category_id");
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> business : request.store().findAll("businesses", "master_event_id", request.get("master_event_id"))) {
            if (!subcategory.isEmpty() && !subcategory.equals(Store.text(business, "fk_subcategory_id"))) {
                continue;
            }
            Map<String, Object> out = request.out(business);
            Map<String, Object> named = request.store().find("subcategories", "id", Store.text(business, "fk_subcategory_id"));
            out.put("category", named == null ? "" : Store.text(named, "sub_category_name"));
            Map<String, Object> owner = request.store().find("members", "id", Store.text(business, "user_id"));
            out.put("family", owner == null ? new ArrayList<>()
                    : request.out(request.store().findAll("family", "family_id", Store.text(owner, "family_id"))));
            result.add(out);
        }
        return list(result, "No business found");
    }

    /** The feedback the member sent at this event, each with the member's name. */
    private static Object feedback(WebserviceStandIn.Request request) {
        Map<String, Object> member = request.store().find("members", "id", request.get("user_id"));
        List<Object> result = new ArrayList<>();
        if (member != null) {
            String name = (Store.text(member, "first_name") + " " + Store.text(member, "last_name")).trim();
            for (Map<String, Object> row : request.store().findAll("feedback", "user_id", request.get("user_id"))) {
                if (request.get("master_event_id").equals(Store.text(row, "master_event_id"))) {
                    Map<String, Object> out = request.out(row);
                    out.put("name", name);
                    result.add(out);
                }
            }
        }
        return list(result, "No feedback");
    }
}
