/*
 * Models one event decoded from JSON. Annotated fields take snake_case keys, the rest take keys
 * equal to their names, and every value, including dates, coordinates and flags, stays an unparsed
 * string.
 */
package fenrezo.EventsRsvp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One event of the event list, with the current user's RSVP status, food choice and favourite flag.
 * Passed between screens as the "productdetails" extra.
 */
public class Events implements Serializable {
    private String id;
    /**
     * Only these four fields are renamed; status, food, is_favarourite and the sponsor fields keep
     * the JSON spelling as field names, so renaming them would change the keys they map to.
     */
    @SerializedName("event_name")
    private String eventName;
    @SerializedName("event_place")
    private String eventPlace;
    @SerializedName("event_date")
    private String eventDate;
    @SerializedName("event_time")
    private String eventTime;
    private String image;
    /**
     * Latitude and longitude arrive as strings, so a map caller must parse them and handle null or
     * non-numeric text itself.
     */
    private String latitude;
    private String longitude;
    private String status;
    private String event_description;
    /**
     * Java serialization of Events also serializes this list, so each element must stay
     * Serializable, as Image is; the list is null when the key is absent.
     */
    private List<Image> images;
    private String sponsor_name;
    private String sponsor_image;
    private String coordinator;
    private String charge_for_guest;
    private String food;
    private String is_favarourite;

    public String getId() {
        return id;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventPlace() {
        return eventPlace;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStatus() {
        return status;
    }

    public String getEvent_description() {
        return event_description;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getSponsor_name() {
        return sponsor_name;
    }

    public String getSponsor_image() {
        return sponsor_image;
    }

    public String getCoordinator() {
        return coordinator;
    }

    public String getCharge_for_guest() {
        return charge_for_guest;
    }

    public String getFood() {
        return food;
    }

    public String getIs_favarourite() {
        return is_favarourite;
    }
}
