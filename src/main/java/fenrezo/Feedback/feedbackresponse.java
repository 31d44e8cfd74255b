package fenrezo.Feedback;

/**
 * One feedback entry: the sender's name and the message.
 */
public class feedbackresponse {
    private String name;
    private String message;

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
