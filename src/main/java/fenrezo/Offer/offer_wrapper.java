package fenrezo.Offer;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of offers: status "1" with the offers in result.
 */
public class offer_wrapper extends ResultWrapper<offer_response> {
}
