package fenrezo.EventsRsvp;

import fenrezo.Server.ResultWrapper;

/**
 * Gson reply of the event webservice calls: status "1" means success, result holds the events.
 */
public class EventsWrapper extends ResultWrapper<Events> {
    private String message;

    public String getMessage() {
        return message;
    }
}
