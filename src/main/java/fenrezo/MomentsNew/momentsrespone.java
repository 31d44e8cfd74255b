package fenrezo.MomentsNew;

import java.util.List;

/**
 * One album of momentsNew: its name and images.
 */
public class momentsrespone {
    private String name;
    private List<momentsimage> image;

    public String getName() {
        return name;
    }

    public List<momentsimage> getImage() {
        return image;
    }
}
