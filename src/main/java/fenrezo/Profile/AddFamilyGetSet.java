/*
 * Collects one family member's values through setters only, each storing its argument as given
 * with no checks or conversions; the class itself reads none of them back.
 */
package fenrezo.Profile;

/** One family_Members_table row as read by DB_AddfamilyMatrimony.getSingleContact. */
public class AddFamilyGetSet {

    /**
     * id and server_id are kept apart; nothing here links or derives one from the other.
     */
    private String id;
    private String server_id;
    /**
     * The name is stored in three parts; no combined name is built from them.
     */
    private String fName;
    private String mName;
    private String lName;
    private String mobile;
    private String email;
    private String bDate;
    private String compny;
    /**
     * The compny-prefixed and company-prefixed fields form one group despite the mixed spelling,
     * so each must be set through its own setter name.
     */
    private String compnyPhn;
    private String companyEmail;
    private String compnyAddr;
    private String compnyCity;
    private String companyPin;
    private String compnyWeb;
    private String compBusinessCat;
    /**
     * The four resi fields are independent strings; none is validated or combined.
     */
    private String resiPhn;
    private String resiAddr;
    private String resiCity;
    private String resiPin;
    private String rajstanTwn;
    private String relation;
    private String gender;
    /**
     * The picture can be held both as raw bytes and as a URL; setting one leaves the other
     * untouched.
     */
    private byte[] profile_pic;
    private String profile_pic_url;

    public void setId(String id) {
        this.id = id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setbDate(String bDate) {
        this.bDate = bDate;
    }

    public void setCompny(String compny) {
        this.compny = compny;
    }

    public void setCompnyPhn(String compnyPhn) {
        this.compnyPhn = compnyPhn;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public void setCompnyAddr(String compnyAddr) {
        this.compnyAddr = compnyAddr;
    }

    public void setCompnyCity(String compnyCity) {
        this.compnyCity = compnyCity;
    }

    public void setCompanyPin(String companyPin) {
        this.companyPin = companyPin;
    }

    public void setCompnyWeb(String compnyWeb) {
        this.compnyWeb = compnyWeb;
    }

    public void setCompBusinessCat(String compBusinessCat) {
        this.compBusinessCat = compBusinessCat;
    }

    public void setResiPhn(String resiPhn) {
        this.resiPhn = resiPhn;
    }

    public void setResiAddr(String resiAddr) {
        this.resiAddr = resiAddr;
    }

    public void setResiCity(String resiCity) {
        this.resiCity = resiCity;
    }

    public void setResiPin(String resiPin) {
        this.resiPin = resiPin;
    }

    public void setRajstanTwn(String rajstanTwn) {
        this.rajstanTwn = rajstanTwn;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setProfile_pic(byte[] profile_pic) {
        // The array reference is stored, not copied, so later writes to the caller's array show up
        // here.
        this.profile_pic = profile_pic;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }
}
