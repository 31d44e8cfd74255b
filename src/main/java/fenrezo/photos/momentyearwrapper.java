package fenrezo.photos;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of the momentsByEventId endpoint: the photos of one event.
 */
public class momentyearwrapper extends ResultWrapper<momentyearresponse> {
}
