package fenrezo.Cards;

/**
 * One home slider card; image is the picture's URL.
 */
public class cardresponse {
    private String image;

    public String getImage() {
        return image;
    }
}
