package fenrezo.celebration;

import java.util.List;

/**
 * Reply of the myWishes endpoint: the wishes the user has received.
 */
public class mybdaywisheswrapper {
    private String status;
    private List<mybdaywishesresponse> result;

    public String getStatus() {
        return status;
    }

    public List<mybdaywishesresponse> getResult() {
        return result;
    }
}
