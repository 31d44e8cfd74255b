package fenrezo.MomentsNew;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of the momentsNew endpoint.
 */
public class momentswrapper extends ResultWrapper<momentsrespone> {
}
