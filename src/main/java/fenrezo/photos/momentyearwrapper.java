package fenrezo.photos;

import java.util.List;

/**
 * Reply of the momentsByEventId endpoint: the photos of one event.
 */
public class momentyearwrapper {
    private String status;
    private List<momentyearresponse> result;

    public String getStatus() {
        return status;
    }

    public List<momentyearresponse> getResult() {
        return result;
    }
}
