package fenrezo.photos;

import java.util.List;

/**
 * Reply of the moments endpoint as read by PhotoActivity: one entry per album.
 */
public class PhotosWrapper {
    private String status;
    private List<Photos> result;

    public String getStatus() {
        return status;
    }

    public List<Photos> getResult() {
        return result;
    }
}
