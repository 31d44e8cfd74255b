/*
 * Holds one offer decoded from JSON, its four string values read through getters only.
 */
package fenrezo.Offer;

import com.google.gson.annotations.SerializedName;

/**
 * One offer: product, text, link (opened in Offer_WebView) and image URL.
 */
public class offer_response {
    /**
     * Each field is bound to its snake_case JSON key, so the Java names can change freely but the
     * annotation values must match the server's keys.
     */
    @SerializedName("offer_product")
    private String offerProduct;
    @SerializedName("offer_text")
    private String offerText;
    @SerializedName("offer_link")
    private String offerLink;
    @SerializedName("offer_image")
    private String offerImage;

    public String getOfferProduct() {
        return offerProduct;
    }

    public String getOfferText() {
        return offerText;
    }

    public String getOfferLink() {
        return offerLink;
    }

    public String getOfferImage() {
        return offerImage;
    }
}
