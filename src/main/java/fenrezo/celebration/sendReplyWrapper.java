package fenrezo.celebration;

/**
 * Reply of the sendReply endpoint.
 */
public class sendReplyWrapper {
    private String status;

    public String getStatus() {
        return status;
    }
}
