package fenrezo.photos;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of the yearList endpoint.
 */
public class YearlistWrapper extends ResultWrapper<YearlistResponse> {
}
