package fenrezo.Feedback;

import java.util.List;

/**
 * Reply of feedback: status "1" with the feedback entries in result.
 */
public class feedbackwrapper {
    private String status;
    private List<feedbackresponse> result;

    public String getStatus() {
        return status;
    }

    public List<feedbackresponse> getResult() {
        return result;
    }
}
