package fenrezo.photos;

/**
 * One photo of an event.
 */
public class momentyearresponse {
    private String image;

    public String getImage() {
        return image;
    }
}
