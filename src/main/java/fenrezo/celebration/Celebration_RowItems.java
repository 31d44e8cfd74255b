/*
 * A read-only holder for what one CelebrationAdapter row shows: a person's name, phone, email,
 * image URL and type, plus the spouse's name and image URL. It has only getters.
 */
package fenrezo.celebration;

/**
 * Row of CelebrationAdapter.
 */
public class Celebration_RowItems {
    private String name;
    private String phone;
    private String email;
    private String imgurl;
    private String type;
    private String spouse;
    private String spouseImg_url;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getType() {
        return type;
    }

    public String getSpouse() {
        return spouse;
    }

    public String getSpouseImg_url() {
        return spouseImg_url;
    }
}
