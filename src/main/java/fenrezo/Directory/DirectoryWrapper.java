package fenrezo.Directory;

import fenrezo.Profile.UserData;
import fenrezo.Server.ResultWrapper;

/** Reply of directoryList, searchDirectoryList and committeeList: status and the member rows. */
public class DirectoryWrapper extends ResultWrapper<UserData> {
}
