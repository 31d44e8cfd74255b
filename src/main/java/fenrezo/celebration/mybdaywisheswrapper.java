package fenrezo.celebration;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of the myWishes endpoint: the wishes the user has received.
 */
public class mybdaywisheswrapper extends ResultWrapper<mybdaywishesresponse> {
}
