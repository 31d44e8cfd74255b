package fenrezo.photos;

import java.util.List;

/**
 * Reply of the yearList endpoint.
 */
public class YearlistWrapper {
    private String status;
    private List<YearlistResponse> result;

    public String getStatus() {
        return status;
    }

    public List<YearlistResponse> getResult() {
        return result;
    }
}
