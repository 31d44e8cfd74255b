package fenrezo.photos;

import java.util.List;

/**
 * Reply of the yearWiseEvent endpoint: the events of one year.
 */
public class YearwiseEventWrapper {
    private String status;
    private List<YearwiseEventResponse> result;

    public String getStatus() {
        return status;
    }

    public List<YearwiseEventResponse> getResult() {
        return result;
    }
}
