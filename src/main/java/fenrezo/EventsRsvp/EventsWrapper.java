package fenrezo.EventsRsvp;

import java.util.List;

/**
 * Gson reply of the event webservice calls: status "1" means success, result holds the events.
 */
public class EventsWrapper {
    private String status;
    private String message;
    private List<Events> result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Events> getResult() {
        return result;
    }
}
