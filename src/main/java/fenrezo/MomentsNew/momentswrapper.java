package fenrezo.MomentsNew;

import java.util.List;

/**
 * Reply of the momentsNew endpoint.
 */
public class momentswrapper {
    private String status;
    private List<momentsrespone> result;

    public String getStatus() {
        return status;
    }

    public List<momentsrespone> getResult() {
        return result;
    }
}
