/*
 * Holds one mutable event label string, empty until set.
 */
package fenrezo.photos;

public class EveentNameList {
    public String Event = "";

    public String getEvent() {
        return Event;
    }

    public void setEvent(String event) {
        Event = event;
    }
}
