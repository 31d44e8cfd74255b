package fenrezo.help;

import fenrezo.about.About;
import fenrezo.utils.AppConstants;

/**
 * Shows the help page in the same WebView screen as About.
 */
public class Help extends About {

    public Help() {
        title = "Help";
        url = AppConstants.HELP_ONLINEURL;
    }
}
