package fenrezo.businesslisting;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of b2bstallInfo: status "1" with the businesses of one sub-category in result.
 */
public class BusinessWrapper extends ResultWrapper<BListingData> {
}
