package fenrezo.photos;

import java.util.List;

/**
 * Reply of the moments endpoint as read by EventPhotoActivity: events grouped by year.
 */
public class momentwrappernew {
    private String status;
    private List<momentresponsenew> result;

    public String getStatus() {
        return status;
    }

    public List<momentresponsenew> getResult() {
        return result;
    }
}
