/*
 * Gson fills a BListingData from one b2bstallInfo row, and the screens then pass it around whole
 * as the "data" extra. There are only getters, so every value comes from that reply. Most fields
 * match their JSON keys by name.
 */
package fenrezo.businesslisting;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import fenrezo.Profile.Family;

/**
 * One business of b2bstallInfo. Serializable because the screens pass it as the "data" extra.
 */
public class BListingData implements Serializable {
    private String name;
    private String phone;
    private String email;
    private String category;
    private String logo;
    /**
     * The JSON key is long_description, so the annotation maps it onto the camel-case field;
     * without it, Gson would leave this field null.
     */
    @SerializedName("long_description")
    private String longDescription;
    private String address;
    private String founded;
    private String working_hrs;
    private String product_name;
    private String latitude;
    private String longitude;
    /**
     * The member list travels inside the serialized extra, so its elements have to be serializable
     * too, or putting the object into an intent fails.
     */
    private List<Family> family;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCategory() {
        return category;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getAddress() {
        return address;
    }

    public String getFounded() {
        return founded;
    }

    public String getWorking_hrs() {
        return working_hrs;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<Family> getFamily() {
        return family;
    }
}
