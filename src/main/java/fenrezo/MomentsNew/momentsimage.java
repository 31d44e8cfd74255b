package fenrezo.MomentsNew;

/**
 * One image URL of a momentsNew album.
 */
public class momentsimage {
    private String image;

    public String getImage() {
        return image;
    }
}
