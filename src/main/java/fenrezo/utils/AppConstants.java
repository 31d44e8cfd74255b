/*
 * Shared constants for the app: addresses of help, about, history, directors, prayer, committee
 * and calendar pages, an id held as the string "1", and the text "No Records Found".
 */
package fenrezo.utils;

/**
 * Fields of an interface are implicitly public, static and final, so other classes can read these
 * values without creating an instance.
 */
public interface AppConstants {
    String MASTER_EVENT_ID = "1";

    String History_Url = "http://app-host.example/fenrezo/html/history.html";
    String Directors_Url = "http://app-host.example/fenrezo/html/directors.html";

    String HELP_ONLINEURL = "http://app-host.example/fenrezo/html/info.html";
    String HELP_OFFLINEURL = "http://app-host.example/fenrezo/html/info.html";
    String ABOUT_ONLINEURL = "http://app-host.example/fenrezo/html/about.html";
    String ABOUT_OFFLINEURL = "http://app-host.example/fenrezo/html/about.html";
    String Peayer_Online = "http://app-host.example/Events/html/siwanchi/prayer.html";

    String COMMITTEE_ONLINEURL = "http://app-host.example/Events/html/siwanchi/committee.html";
    String JainPanchang_Online = "http://app-host.example/Events/html/siwanchi/panchang.html";
    String COMMITTEE_OFFLINEURL = "file:///android_res/raw/contact.html";
    String Db_Empty_Msg = "No Records Found";
}
