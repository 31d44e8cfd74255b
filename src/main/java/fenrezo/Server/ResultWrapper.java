package fenrezo.Server;

import java.util.List;

/**
 * A webservice reply as Gson reads it: its status ("1" on success) and the rows in result.
 */
public class ResultWrapper<T> {

    private String status;
    private List<T> result;

    public String getStatus() {
        return status;
    }

    public List<T> getResult() {
        return result;
    }
}
