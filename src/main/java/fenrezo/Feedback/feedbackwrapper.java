package fenrezo.Feedback;

import fenrezo.Server.ResultWrapper;

/**
 * Reply of feedback: status "1" with the feedback entries in result.
 */
public class feedbackwrapper extends ResultWrapper<feedbackresponse> {
}
