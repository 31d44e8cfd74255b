package fenrezo.celebration;

/**
 * Reply of the sendWishes endpoint.
 */
public class SendWishesWrapper {
    private String status;

    public String getStatus() {
        return status;
    }
}
