package fenrezo.photos;

/**
 * One year that has photo history.
 */
public class YearlistResponse {
    private String year;

    public String getYear() {
        return year;
    }
}
