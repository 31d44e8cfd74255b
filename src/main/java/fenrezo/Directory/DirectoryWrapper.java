package fenrezo.Directory;

import java.util.List;

import fenrezo.Profile.UserData;

/** Reply of directoryList, searchDirectoryList and committeeList: status and the member rows. */
public class DirectoryWrapper {

    private String status;
    private List<UserData> result;

    public String getStatus() {
        return status;
    }

    public List<UserData> getResult() {
        return result;
    }
}
