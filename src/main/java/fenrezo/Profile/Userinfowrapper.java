package fenrezo.Profile;

import fenrezo.Server.ResultWrapper;

/** Reply of getUserById. */
public class Userinfowrapper extends ResultWrapper<userinforesponse> {
}
