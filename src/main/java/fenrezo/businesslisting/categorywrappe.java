package fenrezo.businesslisting;

import java.util.List;

/**
 * Reply of categoryList: status "1" with the business categories in result.
 */
public class categorywrappe {
    private String status;
    private List<category_response> result;

    public String getStatus() {
        return status;
    }

    public List<category_response> getResult() {
        return result;
    }
}
