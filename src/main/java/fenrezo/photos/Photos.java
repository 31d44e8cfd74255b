package fenrezo.photos;

import java.util.List;

/**
 * One album: its name, year and image URLs.
 */
public class Photos {
    private String name;
    private String year;
    private List<String> image;

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }

    public List<String> getImage() {
        return image;
    }
}
