/*
 * Represents one family member. Accessors use camel case while fields keep snake_case names, so
 * any code that maps keys by field name sees the snake_case spellings. It is Serializable for
 * passing between screens, with the picture bytes left out.
 */
package fenrezo.Profile;

import java.io.Serializable;

/** A family member: server row (member_* keys) and local family_Members_table row. */
public class Family implements Serializable {

    private String id;
    /**
     * member_name is stored apart from first, middle and last name; getMemberName returns only
     * this field and never joins the parts.
     */
    private String member_name;
    /**
     * first_name has a getter but no setter, so it only gets a value from code that writes fields
     * directly, such as deserialization.
     */
    private String first_name;
    private String middle_name;
    private String last_name;
    /**
     * mobile and member_phone are two separate fields with their own accessors; setting one does
     * not change the other.
     */
    private String mobile;
    private String email;
    private String dob;
    private String company;
    /**
     * The company and residence fields are free-form strings with no format checks, pincodes
     * included.
     */
    private String company_phone;
    private String company_email;
    private String company_address;
    private String company_city;
    private String company_pincode;
    private String company_website;
    private String business_category;
    private String residence_phone;
    private String residence_address;
    private String residence_city;
    private String residence_pincode;
    private String rajasthan_address;
    /**
     * member_relation is reached through two accessor pairs; setRelation and setMemberRelation
     * write the same field, so whichever runs last wins.
     */
    private String member_relation;
    /**
     * member_gender is a raw string; no values are checked here.
     */
    private String member_gender;
    private String member_phone;
    private String member_picture;
    /**
     * kidname has only a getter, so like first_name it is filled only by direct field writes.
     */
    private String kidname;
    /**
     * transient keeps the picture bytes out of Java serialization and out of Gson's default
     * mapping, so a Family passed as an extra arrives with profile_pic null and a receiver must
     * not expect the bytes.
     */
    private transient byte[] profile_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberName() {
        return member_name;
    }

    public void setMemberName(String member_name) {
        this.member_name = member_name;
    }

    public String getFirstName() {
        return first_name;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyPhone() {
        return company_phone;
    }

    public void setCompanyPhone(String company_phone) {
        this.company_phone = company_phone;
    }

    public String getCompanyEmail() {
        return company_email;
    }

    public void setCompanyEmail(String company_email) {
        this.company_email = company_email;
    }

    public String getCompanyAddress() {
        return company_address;
    }

    public void setCompanyAddress(String company_address) {
        this.company_address = company_address;
    }

    public String getCompanyCity() {
        return company_city;
    }

    public void setCompanyCity(String company_city) {
        this.company_city = company_city;
    }

    public String getCompanyPincode() {
        return company_pincode;
    }

    public void setCompanyPincode(String company_pincode) {
        this.company_pincode = company_pincode;
    }

    public String getCompanyWebsite() {
        return company_website;
    }

    public void setCompanyWebsite(String company_website) {
        this.company_website = company_website;
    }

    public String getBusinessCategory() {
        return business_category;
    }

    public void setBusinessCategory(String business_category) {
        this.business_category = business_category;
    }

    public String getResidencePhone() {
        return residence_phone;
    }

    public void setResidencePhone(String residence_phone) {
        this.residence_phone = residence_phone;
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

    public String getMemberRelation() {
        return member_relation;
    }

    public void setMemberRelation(String member_relation) {
        this.member_relation = member_relation;
    }

    /** The same member_relation under the name the list row and the edit form read. */
    public String getRelation() {
        return member_relation;
    }

    public void setRelation(String relation) {
        // For example, setMemberRelation("x") followed by setRelation(null) leaves
        // getMemberRelation returning null.
        this.member_relation = relation;
    }

    public String getMemberGender() {
        return member_gender;
    }

    public void setMemberGender(String member_gender) {
        this.member_gender = member_gender;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    /**
     * Only this picture string is serialized; the bytes live in profile_pic.
     */
    public String getMemberPicture() {
        return member_picture;
    }

    public void setMemberPicture(String member_picture) {
        this.member_picture = member_picture;
    }

    public String getKidname() {
        return kidname;
    }

    public byte[] getProfile_pic() {
        // Returns the stored array itself, so changes by the caller alter this object's picture;
        // it is null after deserialization, as the field is transient.
        return profile_pic;
    }

    /**
     * Stores the array reference without copying it.
     */
    public void setProfile_pic(byte[] profile_pic) {
        this.profile_pic = profile_pic;
    }
}
