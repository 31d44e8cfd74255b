package fenrezo.businesslisting;

import java.util.List;

/**
 * Reply of b2bstallInfo: status "1" with the businesses of one sub-category in result.
 */
public class BusinessWrapper {
    private String status;
    private List<BListingData> result;

    public String getStatus() {
        return status;
    }

    public List<BListingData> getResult() {
        return result;
    }
}
