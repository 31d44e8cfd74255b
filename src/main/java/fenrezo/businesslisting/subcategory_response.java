/*
 * A read-only sub-category row that Gson fills from subCategoryList. Two of its fields take their
 * JSON keys from @SerializedName because their Java names differ from those keys.
 */
package fenrezo.businesslisting;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-category of subCategoryList.
 */
public class subcategory_response {
    private String id;
    @SerializedName("sub_category_name")
    private String subCategoryName;
    @SerializedName("subcategory_logo")
    private String subcategoryLogo;

    public String getId() {
        return id;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getSubcategoryLogo() {
        return subcategoryLogo;
    }
}
