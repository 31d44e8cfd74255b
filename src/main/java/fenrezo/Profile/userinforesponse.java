package fenrezo.Profile;

/**
 * One member as getUserById returns it: the member's data plus the spouse's mobile and the
 * business category ids.
 */
public class userinforesponse extends UserData {
    private String spouse_mobile;
    private String fk_category_id;
    private String fk_subcategory_id;

    public String getSpouse_mobile() {
        return spouse_mobile;
    }

    public String getFk_category_id() {
        return fk_category_id;
    }

    public String getFk_subcategory_id() {
        return fk_subcategory_id;
    }
}
