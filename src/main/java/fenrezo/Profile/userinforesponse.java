package fenrezo.Profile;

import java.util.List;

/** One member row of the getUserById reply. */
public class userinforesponse {

    private String first_name;
    private String middle_name;
    private String last_name;
    private String gender;
    private String mobile;
    private String mobile2;
    private String email;
    private String dob;
    private String doa;
    private String spouse;
    private String spouse_mobile;
    private String company;
    private String business_category;
    private String company_address;
    private String group;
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
    private String facebook;
    private String twitter;
    private String whatsapp;
    private String linkedin;
    private String googlePlus;
    private String user_pic;
    private String spouse_pic;
    private String fk_category_id;
    private String fk_subcategory_id;
    private List<Family> family;

    public String getFirstName() {
        return first_name;
    }

    public String getMiddleName() {
        return middle_name;
    }

    public String getLastName() {
        return last_name;
    }

    public String getGender() {
        return gender;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getEmail() {
        return email;
    }

    public String getDob() {
        return dob;
    }

    public String getDoa() {
        return doa;
    }

    public String getSpouse() {
        return spouse;
    }

    public String getSpouse_mobile() {
        return spouse_mobile;
    }

    public String getCompany() {
        return company;
    }

    public String getBusinessCategory() {
        return business_category;
    }

    public String getCompanyAddress() {
        return company_address;
    }

    public String getGroup() {
        return group;
    }

    public String getCompanyPincode() {
        return company_pincode;
    }

    public String getCompanyPhone() {
        return company_phone;
    }

    public String getCompanyWebsite() {
        return company_website;
    }

    public String getCompanyEmail() {
        return company_email;
    }

    public String getResidencePhone() {
        return residence_phone;
    }

    public String getResidencePhone2() {
        return residence_phone2;
    }

    public String getResidenceAddress() {
        return residence_address;
    }

    public String getResidenceCity() {
        return residence_city;
    }

    public String getResidencePincode() {
        return residence_pincode;
    }

    public String getRajasthanAddress() {
        return rajasthan_address;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getGooglePlus() {
        return googlePlus;
    }

    public String getUserPic() {
        return user_pic;
    }

    public String getSpousePic() {
        return spouse_pic;
    }

    public String getFk_category_id() {
        return fk_category_id;
    }

    public String getFk_subcategory_id() {
        return fk_subcategory_id;
    }

    public List<Family> getFamily() {
        return family;
    }
}
