package fenrezo.about;

import fenrezo.Panchang.JainPanchang;
import fenrezo.utils.AppConstants;

/**
 * Shows the about page in Panchang's WebView screen; Help shows its own page the same way.
 */
public class About extends JainPanchang {

    public About() {
        title = "About";
        url = AppConstants.ABOUT_ONLINEURL;
    }
}
