package fenrezo.photos;

/**
 * One event of a year: its id and name.
 */
public class YearwiseEventResponse {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
