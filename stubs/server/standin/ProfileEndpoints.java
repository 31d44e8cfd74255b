// Stand-in for the app's webservice: the endpoints of the profile screens (own profile, business
// categories, family members) and of address printing.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.WebserviceStandIn.answer;
import static standin.WebserviceStandIn.list;

final class ProfileEndpoints {
    /** The text parts of updateBasicInfo that are stored under the same name. */
    private static final String[] PROFILE_FIELDS = {"first_name", "middle_name", "last_name", "gender",
            "email", "mobile", "mobile2", "dob", "doa", "spouse", "spouse_mobile", "company",
            "business_category", "company_address", "group", "company_pincode", "company_phone",
            "company_website", "company_email", "residence_phone", "residence_phone2", "residence_address",
            "residence_city", "residence_pincode", "rajasthan_address", "facebook", "twitter", "whatsapp",
            "linkedin", "googlePlus", "matrimony", "marital_status", "fk_category_id", "fk_subcategory_id"};
    /** The text parts of familyMemberRegistration and updateFamilyMember stored under the same name. */
    private static final String[] RELATIVE_FIELDS = {"member_name", "member_relation", "member_gender",
            "member_phone"};

    private ProfileEndpoints() {
    }

    static void register(WebserviceStandIn server) {
        server.on("getUserById", request -> {
            Map<String, Object> member = request.store().find("members", "id", request.get("user_id"));
            if (member == null) {
                return answer("0", "No record found");
            }
            Map<String, Object> answer = answer("1", "");
            List<Object> result = new ArrayList<>();
            result.add(LoginEndpoints.withFamily(request, member, true));
            answer.put("result", result);
            return answer;
        });
        server.on("categoryList", request -> list(request.out(request.store().table("categories")),
                "No category found"));
        server.on("subCategoryList", request -> list(request.out(
                request.store().findAll("subcategories", "fk_category_id", request.get("fk_category_id"))),
                "No sub category found"));
        server.on("updateBasicInfo", ProfileEndpoints::updateBasicInfo);
        server.on("familyMemberRegistration", ProfileEndpoints::familyMemberRegistration);
        server.on("updateFamilyMember", ProfileEndpoints::updateFamilyMember);
        server.on("addressPrinting", ProfileEndpoints::addressPrinting);
    }

    private static Object updateBasicInfo(WebserviceStandIn.Request request) throws java.io.IOException {
        Map<String, Object> member = request.store().find("members", "id", request.get("user_id"));
        if (member == null) {
            return answer("0", "No such member");
        }
        for (String field : PROFILE_FIELDS) {
            member.put(field, request.get(field));
        }
        keepPicture(request, member, "user_pic");
        keepPicture(request, member, "spouse_pic");
        return answer("1", "Profile updated");
    }

    /** The family member is added to the family of the user; a family_id sent must be that family. */
    private static Object familyMemberRegistration(WebserviceStandIn.Request request) throws java.io.IOException {
        Map<String, Object> user = userOfFamily(request);
        if (user == null) {
            return answer("0", "No such member or family");
        }
        Map<String, Object> relative = new LinkedHashMap<>();
        relative.put("user_id", Store.text(user, "id"));
        relative.put("family_id", Store.text(user, "family_id"));
        for (String field : RELATIVE_FIELDS) {
            relative.put(field, request.get(field));
        }
        relative.put("member_picture", request.keepFile("member_picture"));
        String id = request.store().insert("family", relative);
        Map<String, Object> answer = answer("1", "Family member added");
        answer.put("id", id);
        return answer;
    }

    private static Object updateFamilyMember(WebserviceStandIn.Request request) throws java.io.IOException {
        Map<String, Object> user = userOfFamily(request);
        Map<String, Object> relative = request.store().find("family", "id", request.get("member_id"));
        if (user == null || relative == null || !Store.text(user, "family_id").equals(Store.text(relative, "family_id"))) {
            return answer("0", "No such family member");
        }
        for (String field : RELATIVE_FIELDS) {
            relative.put(field, request.get(field));
        }
        keepPicture(request, relative, "member_picture");
        return answer("1", "Family member updated");
    }

    /** Records the request to print the member's address label. */
    private static Object addressPrinting(WebserviceStandIn.Request request) {
        Map<String, Object> member = request.store().find("members", "id", request.get("user_id"));
        if (member == null) {
            return answer("0", "No such member");
        }
        String name = Store.text(member, "first_name") + " " + Store.text(member, "last_name");
        Map<String, Object> print = new LinkedHashMap<>();
        print.put("master_event_id", request.get("master_event_id"));
        print.put("user_id", Store.text(member, "id"));
        print.put("name", name);
        print.put("address", Store.text(member, "residence_address") + ", " + Store.text(member, "residence_city")
                + " " + Store.text(member, "residence_pincode"));
        request.store().insert("address_prints", print);
        return answer("1", "The address label of " + name + " will be printed");
    }

    /** The member sent as user_id, when the family_id sent (if any) is that member's family. */
    private static Map<String, Object> userOfFamily(WebserviceStandIn.Request request) {
        Map<String, Object> user = request.store().find("members", "id", request.get("user_id"));
        String family = request.get("family_id");
        if (user == null || !(family.isEmpty() || family.equals(Store.text(user, "family_id")))) {
            return null;
        }
        return user;
    }

    /** Replaces the stored picture only when one was sent under the part name. */
    private static void keepPicture(WebserviceStandIn.Request request, Map<String, Object> row, String part)
            throws java.io.IOException {
        String picture = request.keepFile(part);
        if (picture != null) {
            row.put(part, picture);
        }
    }
}
