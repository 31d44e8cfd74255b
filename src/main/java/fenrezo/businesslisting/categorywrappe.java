package fenrezo.businesslisting;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of categoryList: status "1" with the business categories in result.
 */
public class categorywrappe extends ResultWrapper<category_response> {
}
