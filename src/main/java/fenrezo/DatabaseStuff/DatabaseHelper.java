/*
 * SQLiteOpenHelper subclass whose constructor passes name, factory and version straight to the
 * superclass. Its onCreate and onUpgrade are empty, so it creates no tables and migrates no
 * schema. The private KEY_ constants hold profile column names, such as ID, first_name and
 * profimage_url.
 */
package fenrezo.DatabaseStuff;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	Context context;

	/**
	 * Same column name the activities read from Profile_table as the user ID.
	 */
	private static final String KEY_ID = "ID";

	private static final String KEY_LOCAL_ID = "localID";

	private static final String KEY_FNAME = "first_name";

	private static final String KEY_MNAME = "middle_name";

	private static final String KEY_LNAME = "last_name";

	private static final String KEY_RELATION = "relation";

	private static final String KEY_GENDER = "gender";

	private static final String KEY_EMAIL = "email";

	private static final String KEY_MOBILE = "mobile";

	private static final String KEY_MOBILE2 = "mobile2";

	private static final String KEY_BIRTH_DATE = "dob";

	private static final String KEY_ANNI_DATE = "doa";

	private static final String KEY_RAJ_TOWN = "rajstanTwn";

	private static final String KEY_RESI_ADDR = "residence_address";

	private static final String KEY_RESI_CITY = "residence_city";

	private static final String KEY_RESI_PIN = "resiPin";

	private static final String KEY_RESI_PHON = "residence_phone";

	private static final String KEY_RESI_PHON2 = "residence_phone2";

	private static final String KEY_COMPANY = "company";

	private static final String KEY_COMPNY_WEB = "company_website";

	private static final String KEY_COMPANY_EMAIL = "company_email";

	private static final String KEY_COMPY_BUSINESS_CAT = "business_category";

	private static final String KEY_COMPANY_ADDR = "company_address";

	private static final String KEY_COMPANY_CITY = "company_city";

	private static final String KEY_COMPANY_PIN = "company_pincode";

	private static final String KEY_COMPANY_PHONE = "company_phone";

	private static final String KEY_PROFILE_PIC = "profile_pic";

	private static final String KEY_SPOUS_PIC_URL = "spousimageurl";

	private static final String KEY_PROFILE_PIC_URL = "profimage_url";

	private static final String KEY_SPOUS = "spouse";

	/**
	 * SQLiteOpenHelper compares this version with the one stored in the database file when it is
	 * first opened, and calls onCreate or onUpgrade as needed.
	 */
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
						  int version) {
		super(context, name, factory, version);

	}

	/**
	 * Left empty, so a database first opened through this helper gets no tables. Activities open
	 * Fenrezo.db directly with openOrCreateDatabase.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Empty, so raising the version passed to the constructor changes only the stored version
	 * number and leaves every table as it was.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
