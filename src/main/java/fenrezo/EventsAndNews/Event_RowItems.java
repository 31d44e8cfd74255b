/*
 * Carries one event row's title, short description, date and place as strings with getters only,
 * each returned as stored, null included.
 */
package fenrezo.EventsAndNews;

/**
 * Plain holder for one row of Event_Adapter.
 */
public class Event_RowItems {
    private String eventTitle, eventShortDescription, eventDate, eventPlace;

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventShortDescription() {
        return eventShortDescription;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventPlace() {
        return eventPlace;
    }
}
