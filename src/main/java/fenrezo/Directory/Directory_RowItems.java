/*
 * Holds one directory row's text values as plain strings behind getters only, so every value comes
 * back exactly as it was stored, null included.
 */
package fenrezo.Directory;

/** One directory row as plain strings. */
public class Directory_RowItems {

    /**
     * All thirteen fields share one declaration and are strings: dob and doa stay unparsed dates,
     * and imgurl is returned as text for the caller to load.
     */
    private String name, phone, email, imgurl, dob, doa, company, compnyPhone, resiAddr, resiCity, rajAddr, spouse, companyemail;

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

    public String getDob() {
        return dob;
    }

    public String getDoa() {
        return doa;
    }

    public String getCompany() {
        return company;
    }

    public String getCompnyPhone() {
        return compnyPhone;
    }

    public String getResiAddr() {
        return resiAddr;
    }

    public String getResiCity() {
        return resiCity;
    }

    public String getRajAddr() {
        return rajAddr;
    }

    public String getSpouse() {
        return spouse;
    }

    public String getCompanyemail() {
        return companyemail;
    }
}
