// Stand-in for the app's webservice: the endpoints of the directory screens (the member directory
// with its search, the committee list and matrimony with its interests).
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.WebserviceStandIn.answer;
import static standin.WebserviceStandIn.list;

final class DirectoryEndpoints {
    /** Members a directory page holds; the app steps its offset by the same number. */
    private static final int PAGE = 20;

    private DirectoryEndpoints() {
    }

    static void register(WebserviceStandIn server) {
        server.on("directoryList", request -> {
            // By id, so that pages keep their order whichever data file was read first.
            List<Map<String, Object>> members = new ArrayList<>(request.store().table("members"));
            members.sort(Comparator.comparingInt(member -> Integer.parseInt(Store.text(member, "id"))));
            int offset = request.get("offset").matches("\\d+") ? Integer.parseInt(request.get("offset")) : 0;
            List<Object> page = new ArrayList<>();
            for (int i = offset; i < Math.min(offset + PAGE, members.size()); i++) {
                page.add(LoginEndpoints.withFamily(request, members.get(i), false));
            }
            return list(page, "No Record Found");
        });
        server.on("searchDirectoryList", request -> {
            String search = request.get("search").toLowerCase();
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> member : request.store().table("members")) {
                String name = Store.text(member, "first_name") + " " + Store.text(member, "last_name");
                if (name.toLowerCase().contains(search)) {
                    found.add(LoginEndpoints.withFamily(request, member, false));
                }
            }
            return list(found, "No Record Found");
        });
        server.on("committeeList", request -> {
            // Paged like directoryList, as the app's Next and Previous step the offset by 20.
            List<Map<String, Object>> members = new ArrayList<>(request.store().findAll("members", "is_commitee_members", "1"));
            members.sort(Comparator.comparingInt(member -> Integer.parseInt(Store.text(member, "id"))));
            int offset = request.get("offset").matches("\\d+") ? Integer.parseInt(request.get("offset")) : 0;
            List<Object> committee = new ArrayList<>();
            for (int i = offset; i < Math.min(offset + PAGE, members.size()); i++) {
                committee.add(LoginEndpoints.withFamily(request, members.get(i), false));
            }
            return list(committee, "No Record Found");
        });
        server.on("matrimony", DirectoryEndpoints::matrimony);
        server.on("interest", DirectoryEndpoints::interest);
    }

    /**
     * The members open to matrimony of the other gender than the one sent (the app's Bride button
     * sends "male"), without the requester, each with request_flag "1" when the requester has
     * already sent them interest.
     */
    private static Object matrimony(WebserviceStandIn.Request request) {
        String userId = request.get("user_id");
        String wanted = "male".equalsIgnoreCase(request.get("gender")) ? "female" : "male";
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> member : request.store().findAll("members", "matrimony", "Yes")) {
            String id = Store.text(member, "id");
            if (wanted.equalsIgnoreCase(Store.text(member, "gender")) && !id.equals(userId)) {
                Map<String, Object> out = LoginEndpoints.withFamily(request, member, false);
                out.put("request_flag", interestOf(request.store(), userId, id) != null ? "1" : "0");
                result.add(out);
            }
        }
        return list(result, "No Record Found");
    }

    /** Records that the sender is interested in the receiver (once a pair). */
    private static Object interest(WebserviceStandIn.Request request) {
        String sender = request.get("senderId");
        String receiver = request.get("receiverId");
        if (request.store().find("members", "id", sender) == null
                || request.store().find("members", "id", receiver) == null) {
            return answer("0", "No such member");
        }
        if (interestOf(request.store(), sender, receiver) == null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("master_event_id", request.get("master_event_id"));
            row.put("sender_id", sender);
            row.put("receiver_id", receiver);
            request.store().insert("interests", row);
        }
        return answer("1", "Interest sent");
    }

    private static Map<String, Object> interestOf(Store store, String sender, String receiver) {
        for (Map<String, Object> row : store.findAll("interests", "sender_id", sender)) {
            if (receiver.equals(Store.text(row, "receiver_id"))) {
                return row;
            }
        }
        return null;
    }
}
