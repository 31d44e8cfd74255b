package fenrezo.EventsRsvp;

import java.io.Serializable;

/**
 * One gallery image of an event; travels inside Events through an Intent extra.
 */
public class Image implements Serializable {
    private String image;

    public String getImage() {
        return image;
    }
}
