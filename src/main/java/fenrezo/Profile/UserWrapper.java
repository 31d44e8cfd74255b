package fenrezo.Profile;

import fenrezo.Server.ResultWrapper;

/** Reply of the member webservice calls: status, message, the member rows and the new ids. */
public class UserWrapper extends ResultWrapper<UserData> {

    private String message;
    private int user_id;
    private String id;

    public String getMessage() {
        return message;
    }

    public int getUserId() {
        return user_id;
    }

    public String getId() {
        return id;
    }
}
