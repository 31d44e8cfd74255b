/*
 * Describes one member with contact, work, home, social, group and committee values plus a list of
 * family members. Every value except the list and the two picture byte arrays is an unparsed
 * string, and accessors use camel case while fields keep snake_case names. Serializing it also
 * serializes the family list, so each Family goes with it.
 */
package fenrezo.Profile;

import java.io.Serializable;
import java.util.List;

/** One member as the webservice sends it; Serializable because screens pass it as the "data" extra. */
public class UserData implements Serializable {

    /**
     * id is a string, so comparisons with other ids must use equals rather than ==.
     */
    private String id;
    /**
     * The name comes in three separate parts; no full name is assembled here, so callers join them
     * and must cope with a null middle_name.
     */
    private String first_name;
    private String middle_name;
    private String last_name;
    private String gender;
    private String mobile;
    /**
     * mobile2 and residence_phone2 are kept apart from mobile and residence_phone; each pair is
     * independent and either may be null.
     */
    private String mobile2;
    private String email;
    /**
     * dob and doa stay the strings the webservice sends, so any date math needs parsing by the
     * caller, which must also handle null or empty values.
     */
    private String dob;
    private String doa;
    private String spouse;
    private String company;
    private String business_category;
    private String company_address;
    private String company_pincode;
    private String company_phone;
    private String company_website;
    private String company_email;
    private String residence_phone;
    private String residence_phone2;
    private String residence_address;
    private String residence_city;
    private String residence_pincode;
    private String rajasthan_address;
    /**
     * The social fields, facebook through googlePlus, are plain strings; nothing here checks
     * whether they are links, handles or numbers.
     */
    private String facebook;
    private String twitter;
    private String whatsapp;
    private String linkedin;
    private String googlePlus;
    /**
     * group, marital_status and matrimony are raw strings whose allowed values are not checked
     * here.
     */
    private String group;
    private String marital_status;
    private String matrimony;
    /**
     * user_pic and spouse_pic are strings, while the matching bytes live in the transient arrays
     * below; setting one form leaves the other unchanged.
     */
    private String user_pic;
    private String spouse_pic;
    /**
     * family_id, is_commitee_members and committee_role have getters only, so they are filled
     * solely by code that writes fields directly, such as deserialization, and stay null on an
     * object built in code.
     */
    private String family_id;
    private String is_commitee_members;
    private String committee_role;
    /**
     * request_flag, celebration and type each have a getter and setter and carry strings the class
     * never interprets.
     */
    private String request_flag;
    private String celebration;
    private String type;
    /**
     * Java serialization walks this list too, so its elements must stay Serializable, as Family
     * is, and the list implementation must be serializable as well.
     */
    private List<Family> family;
    /**
     * Both arrays are transient: Java serialization skips them, so a UserData passed as an extra
     * arrives with them null, and the class offers setters but no getters for them.
     */
    private transient byte[] profileoic;
    private transient byte[] spousepicture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public String getMiddleName() {
        return middle_name;
    }

    public void setMiddleName(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getLastName() {
        return last_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        // gender is stored as given; no set of allowed values is enforced.
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile2() {
        return mobile2;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDoa() {
        return doa;
    }

    public void setDoa(String doa) {
        this.doa = doa;
    }

    public String getSpouse() {
        return spouse;
    }

    public void setSpouse(String spouse) {
        this.spouse = spouse;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBusinessCategory() {
        return business_category;
    }

    public void setBusinessCategory(String business_category) {
        this.business_category = business_category;
    }

    public String getCompanyAddress() {
        return company_address;
    }

    public void setCompanyAddress(String company_address) {
        this.company_address = company_address;
    }

    public String getCompanyPincode() {
        return company_pincode;
    }

    public void setCompanyPincode(String company_pincode) {
        this.company_pincode = company_pincode;
    }

    public String getCompanyPhone() {
        return company_phone;
    }

    public void setCompanyPhone(String company_phone) {
        this.company_phone = company_phone;
    }

    public String getCompanyWebsite() {
        return company_website;
    }

    public void setCompanyWebsite(String company_website) {
        this.company_website = company_website;
    }

    public String getCompanyEmail() {
        return company_email;
    }

    public void setCompanyEmail(String company_email) {
        this.company_email = company_email;
    }

    public String getResidencePhone() {
        return residence_phone;
    }

    public void setResidencePhone(String residence_phone) {
        this.residence_phone = residence_phone;
    }

    public String getResidencePhone2() {
        return residence_phone2;
    }

    public void setResidencePhone2(String residence_phone2) {
        this.residence_phone2 = residence_phone2;
    }

    public String getResidenceAddress() {
        return residence_address;
    }

    public void setResidenceAddress(String residence_address) {
        this.residence_address = residence_address;
    }

    public String getResidenceCity() {
        return residence_city;
    }

    public void setResidenceCity(String residence_city) {
        this.residence_city = residence_city;
    }

    public String getResidencePincode() {
        return residence_pincode;
    }

    public void setResidencePincode(String residence_pincode) {
        this.residence_pincode = residence_pincode;
    }

    public String getRajasthanAddress() {
        return rajasthan_address;
    }

    public void setRajasthanAddress(String rajasthan_address) {
        this.rajasthan_address = rajasthan_address;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public String getGooglePlus() {
        return googlePlus;
    }

    public void setGooglePlus(String googlePlus) {
        this.googlePlus = googlePlus;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getMaritalStatus() {
        return marital_status;
    }

    public void setMaritalStatus(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getMatrimony() {
        return matrimony;
    }

    public void setMatrimony(String matrimony) {
        this.matrimony = matrimony;
    }

    public String getUserPic() {
        return user_pic;
    }

    public void setUserPic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getSpousePic() {
        return spouse_pic;
    }

    public void setSpousePic(String spouse_pic) {
        this.spouse_pic = spouse_pic;
    }

    public String getFamily_id() {
        return family_id;
    }

    public String getIs_commitee_members() {
        return is_commitee_members;
    }

    public String getCommittee_role() {
        return committee_role;
    }

    public String getRequestFlag() {
        // The accessor pair uses camel case while the field keeps request_flag, so renaming the
        // field changes the key any name-based mapping uses.
        return request_flag;
    }

    public void setRequestFlag(String request_flag) {
        this.request_flag = request_flag;
    }

    public String getCelebration() {
        return celebration;
    }

    public void setCelebration(String celebration) {
        this.celebration = celebration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Family> getFamily() {
        // Returns the stored list itself, not a copy, so edits through it change this object; it
        // is null when the field was never assigned.
        return family;
    }

    public void setProfileoic(byte[] profileoic) {
        // Stores the array reference as given; a later change to the caller's array shows up here.
        this.profileoic = profileoic;
    }

    public void setSpousepicture(byte[] spousepicture) {
        this.spousepicture = spousepicture;
    }
}
