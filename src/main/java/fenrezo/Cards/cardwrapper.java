package fenrezo.Cards;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of sliderList: the status and the home slider's cards.
 */
public class cardwrapper extends ResultWrapper<cardresponse> {
}
