package fenrezo.Feedback;

/**
 * Reply of sendFeedback: status "1" when the feedback was stored.
 */
public class sendfeedbackwrapper {
    private String status;

    public String getStatus() {
        return status;
    }
}
