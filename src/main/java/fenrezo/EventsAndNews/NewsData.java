/*
 * Holds one news item decoded from JSON; being Serializable with only String fields, the whole
 * object serializes intact into an Intent extra.
 */
package fenrezo.EventsAndNews;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One news or event item from getNews; passed to EventListItemDetails as the "data" extra.
 */
public class NewsData implements Serializable {
    private String title;
    /**
     * The JSON uses snake_case keys for the two descriptions, so these annotations map them onto
     * camel-case fields; the other fields match their keys by name.
     */
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("long_description")
    private String longDescription;
    private String date;
    private String time;
    private String place;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getPlace() {
        return place;
    }

    public String getImage() {
        return image;
    }
}
