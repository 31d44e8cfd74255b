package fenrezo.Cards;

import java.util.List;

/**
 * Reply of sliderList: the status and the home slider's cards.
 */
public class cardwrapper {
    private String status;
    private List<cardresponse> result;

    public String getStatus() {
        return status;
    }

    public List<cardresponse> getResult() {
        return result;
    }
}
