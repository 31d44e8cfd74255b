package fenrezo.businesslisting;

import java.util.List;

/**
 * Reply of subCategoryList: status "1" with the sub-categories of one category in result.
 */
public class subcategory_wrapper {
    private String status;
    private List<subcategory_response> result;

    public String getStatus() {
        return status;
    }

    public List<subcategory_response> getResult() {
        return result;
    }
}
