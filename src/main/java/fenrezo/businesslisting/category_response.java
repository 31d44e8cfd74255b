/*
 * A read-only category row that Gson fills from categoryList, giving its id, name and logo value.
 */
package fenrezo.businesslisting;

/**
 * One business category of categoryList.
 */
public class category_response {
    private String id;
    private String category;
    private String category_logo;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getCategory_logo() {
        return category_logo;
    }
}
