package fenrezo.Profile;

import java.util.List;

/** Reply of getUserById. */
public class Userinfowrapper {

    private String status;
    private List<userinforesponse> result;

    public String getStatus() {
        return status;
    }

    public List<userinforesponse> getResult() {
        return result;
    }
}
