/*
 * A Gson-filled year entry of the moments reply, holding that year's momentevent items.
 */
package fenrezo.photos;

import java.util.List;

/**
 * One year with its events.
 */
public class momentresponsenew {
    private String year;
    private List<momentevent> events;

    public String getYear() {
        return year;
    }

    public List<momentevent> getEvents() {
        return events;
    }
}
