package fenrezo.Offer;

import java.util.List;

/**
 * Reply of offers: status "1" with the offers in result.
 */
public class offer_wrapper {
    private String status;
    private List<offer_response> result;

    public String getStatus() {
        return status;
    }

    public List<offer_response> getResult() {
        return result;
    }
}
