package fenrezo.businesslisting;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of subCategoryList: status "1" with the sub-categories of one category in result.
 */
public class subcategory_wrapper extends ResultWrapper<subcategory_response> {
}
