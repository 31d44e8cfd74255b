/*
 * Mutable holder for fourteen string fields of one matrimony row, each with a plain getter and
 * setter. No field has an initializer and no setter validates or converts, so every value is
 * exactly what was last set, or null.
 */
package fenrezo.Matrimony;

public class Matrimony_RowItems {

    /**
     * No initializers here, so each getter returns null until its setter has been called.
     */
    private String mat_company,mat_compnyPhone,mat_id, mat_email, mat_phone,mat_name, mat_dob,mat_doa,mat_imgurl,mat_resiCity,mat_rajAddr,mat_resiAddr,mat_spouse,request;

    /**
     * The request value is stored and returned as given; nothing in this class interprets it.
     */
    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getMat_id() {
        return mat_id;
    }

    public void setMat_id(String mat_id) {
        this.mat_id = mat_id;
    }

    public String getMat_name() {
        return mat_name;
    }

    public void setMat_name(String mat_name) {
        this.mat_name = mat_name;
    }

    public String getMat_imgurl() {
        return mat_imgurl;
    }

    public void setMat_imgurl(String mat_imgurl) {
        this.mat_imgurl = mat_imgurl;
    }

    public String getMat_phone() {
        return mat_phone;
    }

    public void setMat_phone(String mat_phone) {
        this.mat_phone = mat_phone;
    }

    public String getMat_email() {
        return mat_email;
    }

    public void setMat_email(String mat_email) {
        this.mat_email = mat_email;
    }

    public String getMat_dob() {
        return mat_dob;
    }

    public void setMat_dob(String mat_dob) {
        this.mat_dob = mat_dob;
    }

    public String getMat_doa() {
        return mat_doa;
    }

    public void setMat_doa(String mat_doa) {
        this.mat_doa = mat_doa;
    }

    public String getMat_company() {
        return mat_company;
    }

    public void setMat_company(String mat_company) {
        this.mat_company = mat_company;
    }

    public String getMat_compnyPhone() {
        return mat_compnyPhone;
    }

    public void setMat_compnyPhone(String mat_compnyPhone) {
        this.mat_compnyPhone = mat_compnyPhone;
    }

    public String getMat_resiAddr() {
        return mat_resiAddr;
    }

    public void setMat_resiAddr(String mat_resiAddr) {
        this.mat_resiAddr = mat_resiAddr;
    }

    public String getMat_resiCity() {
        return mat_resiCity;
    }

    public void setMat_resiCity(String mat_resiCity) {
        this.mat_resiCity = mat_resiCity;
    }

    public String getMat_rajAddr() {
        return mat_rajAddr;
    }

    public void setMat_rajAddr(String mat_rajAddr) {
        this.mat_rajAddr = mat_rajAddr;
    }

    public String getMat_spouse() {
        return mat_spouse;
    }

    public void setMat_spouse(String mat_spouse) {
        this.mat_spouse = mat_spouse;
    }
}
