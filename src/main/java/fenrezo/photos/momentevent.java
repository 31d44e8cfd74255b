package fenrezo.photos;

/**
 * One event with its name and image.
 */
public class momentevent {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
