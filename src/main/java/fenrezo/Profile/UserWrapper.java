package fenrezo.Profile;

import java.util.List;

/** Reply of the member webservice calls: status, message, the member rows and the new ids. */
public class UserWrapper {

    private String status;
    private String message;
    private List<UserData> result;
    private int user_id;
    private String id;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<UserData> getResult() {
        return result;
    }

    public int getUserId() {
        return user_id;
    }

    public String getId() {
        return id;
    }
}
