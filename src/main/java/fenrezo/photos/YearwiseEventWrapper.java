package fenrezo.photos;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of the yearWiseEvent endpoint: the events of one year.
 */
public class YearwiseEventWrapper extends ResultWrapper<YearwiseEventResponse> {
}
