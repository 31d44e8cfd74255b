// Stand-in for the app's webservice: sign-in, sign-up, the start screen's slider and the spouse
// visibility setting. SMS is a device the stand-in lacks: an OTP is printed where it would be sent.
package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.WebserviceStandIn.answer;
import static standin.WebserviceStandIn.list;

final class LoginEndpoints {
    /** The text parts of membershipRegistration that are stored under the same name. */
    private static final String[] MEMBER_FIELDS = {"first_name", "middle_name", "last_name", "gender",
            "email", "mobile", "mobile2", "dob", "doa", "company", "business_category", "company_pincode",
            "company_address", "group", "company_phone", "company_website", "company_email",
            "residence_phone", "residence_phone2", "residence_address", "residence_city",
            "residence_pincode", "rajasthan_address", "facebook", "twitter", "whatsapp", "linkedin",
            "googlePlus", "matrimony", "marital_status"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    static void register(WebserviceStandIn server) {
        server.on("generateOtp", LoginEndpoints::generateOtp);
        server.on("login", LoginEndpoints::login);
        server.on("membershipRegistration", LoginEndpoints::membershipRegistration);
        server.on("sliderList", request -> list(request.out(
                request.store().findAll("slider", "master_event_id", request.get("master_event_id"))), "No slider images"));
        server.on("settings", request -> {
            Map<String, Object> member = request.store().find("members", "id", request.get("user_id"));
            if (member == null) {
                return answer("0", "No such member");
            }
            member.put("spouse_visible", request.get("spouse_visible"));
            return answer("1", "Information Updated");
        });
    }

    private static Object generateOtp(WebserviceStandIn.Request request) {
        String mobile = request.get("mobile");
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        Map<String, Object> row = request.store().find("otps", "mobile", mobile);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("mobile", mobile);
            request.store().table("otps").add(row);
        }
        row.put("otp", otp);
        System.out.println("OTP for " + mobile + ": " + otp);
        boolean member = request.store().find("members", "mobile", mobile) != null;
        // A new number signs up without a server check, so the app compares the OTP itself.
        return answer(member ? "1" : "0", member ? "OTP sent" : otp);
    }

    private static Object login(WebserviceStandIn.Request request) {
        Map<String, Object> otp = request.store().find("otps", "mobile", request.get("mobile"));
        Map<String, Object> member = request.store().find("members", "mobile", request.get("mobile"));
        if (otp == null || member == null || !request.get("otp").equals(otp.get("otp"))) {
            return answer("0", "Wrong OTP");
        }
        request.store().table("otps").remove(otp);
        member.put("device_token", request.get("device_token"));
        member.put("device_type", request.get("device_type"));
        Map<String, Object> answer = answer("1", "Login successful");
        List<Object> result = new ArrayList<>();
        result.add(withFamily(request, member, true));
        answer.put("result", result);
        return answer;
    }

    private static Object membershipRegistration(WebserviceStandIn.Request request) throws java.io.IOException {
        String mobile = request.get("mobile");
        if (mobile.isEmpty() || request.store().find("members", "mobile", mobile) != null) {
            return answer("0", "This mobile number is already registered");
        }
        Map<String, Object> member = new LinkedHashMap<>();
        for (String field : MEMBER_FIELDS) {
            member.put(field, request.get(field));
        }
        member.put("spouse", request.get("spous"));
        member.put("user_pic", request.keepFile("user_pic"));
        member.put("spouse_pic", request.keepFile("spouse_pic"));
        member.put("is_commitee_members", "0");
        member.put("spouse_visible", "1");
        String id = request.store().insert("members", member);
        member.put("family_id", id);
        Map<String, Object> answer = answer("1", "Registration successful");
        answer.put("user_id", Integer.parseInt(id));
        return answer;
    }

    /**
     * The member as the app reads it, with the family members of the member's family. Lists of
     * other members leave the spouse out for a member who turned spouse visibility off.
     */
    static Map<String, Object> withFamily(WebserviceStandIn.Request request, Map<String, Object> member, boolean own) {
        Map<String, Object> out = request.out(member);
        if (!own && "0".equals(member.get("spouse_visible"))) {
            out.remove("spouse");
            out.remove("spouse_mobile");
            out.remove("spouse_pic");
        }
        out.put("family", request.out(request.store().findAll("family", "family_id", Store.text(member, "family_id"))));
        return out;
    }
}
