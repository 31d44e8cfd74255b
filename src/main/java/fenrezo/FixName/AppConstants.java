/*
 * Gathers shared constants: server endpoint URLs, a fixed event id, the local database name,
 * version and table names, response status strings, and a permission request code.
 */
package fenrezo.FixName;

public class AppConstants {

    /**
     * BASE_URL uses the fenrezo path, while the endpoints below use the Events path. Each endpoint
     * is a full URL, not a suffix appended to BASE_URL.
     */
    public static final String BASE_URL = "https://backend.example/fenrezo/index.php/webservice/";


    public static final String LOGIN_URL = "https://backend.example/Events/index.php/webservice/login";
    public static final String DIRECTORY_URL = "https://backend.example/Events/index.php/webservice/directoryList";
    public static final String SEARCH_DIRECTORY_URL = "https://backend.example/Events/index.php/webservice/searchDirectoryList";
    public static final String PHOTOS_URL = "https://backend.example/Events/index.php/webservice/moments";
    public static final String CELEBRT_URL = "https://backend.example/Events/index.php/webservice/celebration";
    public static final String MATRIMONY_URL = "https://backend.example/Events/index.php/webservice/matrimony";
    public static final String MATRIMONY_REGISTRATION_URL= "https://backend.example/Events/index.php/webservice/matrimonyRegistration";
    public static final String MATRIMONY_UPDATE_URL= "https://backend.example/Events/index.php/webservice/updateMatrimony";
    public static final String REGISTRATION_URL = "https://backend.example/Events/index.php/webservice/membershipRegistration";
    public static final String GENERATE_OTP_URL = "https://backend.example/Events/index.php/webservice/generateOtp";
    public static final String SEND_INTEREST_URL = "https://backend.example/Events/index.php/webservice/interest";
    public static final String UPDATE_URL = "https://backend.example/Events/index.php/webservice/updateBasicInfo";
    public static final String Address_Printing_Url = "https://backend.example/Events/index.php/webservice/addressPrinting";

    public static final String MASTER_EVENT_ID = "1";

    /**
     * Database Constants
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * find_UID opens the database with its own literal of this name, so the two must stay equal
     * for both to reach the same file.
     */
    public static final String DATABASE_NAME = "Fenrezo.db";

    /**
     * The table that find_UID queries; its ID column supplies the user id sent with feedback
     * requests.
     */
    public static final String TABLE_PROFILE = "Profile_table";
    public static final String TABLE_FAMILY_MEMBERS_MATRIMONY = "family_Members_table";


    /**
     * Response Constants
     */
    public static String SUCCESS = "SUCCESS";
    public static String FAILURE = "FAILURE";
    /**
     * Passed as the request code when asking for storage permission, and returned in the
     * permission result callback to tell that request apart from others.
     */
    public static final int PERMISSION_REQUEST_EXTERNAL_STORAGE = 8003;

}
