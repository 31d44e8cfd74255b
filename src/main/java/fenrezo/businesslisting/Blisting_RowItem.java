package fenrezo.businesslisting;

/**
 * One row of Blisting_Adapter: image URL, name, email, phone and category of a business.
 */
public class Blisting_RowItem {
    private String img;
    private String name;
    private String email;
    private String phone;
    private String category;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCategory() {
        return category;
    }
}
