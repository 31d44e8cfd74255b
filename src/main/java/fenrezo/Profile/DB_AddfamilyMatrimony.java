/*
 * Stores family members in the local SQLite file Fenrezo.db, version 1, in one table,
 * family_Members_table, with one column per member field. All columns are TEXT except id (INTEGER)
 * and profile_pic (BLOB). insertdata and updateContact copy Family getters into columns;
 * getAllContacts turns every row back into a Family, while getSingleContact fills an
 * AddFamilyGetSet for one id. Rows are found by the id column, which insertdata fills from getId()
 * and which has no key or unique constraint, so inserting the same member twice leaves two rows.
 * insertdata and getAllContacts close the database after use; getSingleContact and updateContact
 * leave it open.
 */
package fenrezo.Profile;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DB_AddfamilyMatrimony extends SQLiteOpenHelper {

    /**
     * These column names are shared by the CREATE statement, every ContentValues key and every
     * cursor lookup. Changing one here changes all three, but a table already on the device keeps
     * the old name, because onCreate runs only on a new file or during an upgrade.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_SERVER_ID = "server_id";
    private static final String KEY_FNAME = "fName";
    private static final String KEY_MNAME = "mName";
    private static final String KEY_LNAME = "lName";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_BIRTH_DATE = "bDate";
    private static final String KEY_COMPANY = "compny";
    private static final String KEY_COMPANY_PHONE = "compnyPhn";
    private static final String KEY_COMPANY_EMAIL = "companyEmail";
    private static final String KEY_COMPANY_ADDR = "compnyAddr";
    private static final String KEY_COMPANY_CITY = "compnyCity";
    private static final String KEY_COMPANY_PIN = "companyPin";
    private static final String KEY_COMPNY_WEB = "compnyWeb";
    private static final String KEY_COMPY_BUSINESS_CAT = "compBusinessCat";
    private static final String KEY_RESI_PHON = "resiPhn";
    private static final String KEY_RESI_ADDR = "resiAddr";
    private static final String KEY_RESI_CITY = "resiCity";
    private static final String KEY_RESI_PIN = "resiPin";
    private static final String KEY_RAJ_TOWN = "rajstanTwn";
    private static final String KEY_RELATION = "relation";
    private static final String KEY_GENDER="gender";
    private static final String KEY_PROFILE_PIC="profile_pic";
    private static final String KEY_PROFILE_PIC_URL="profile_pic_url";
    /**
     * Projection for getSingleContact, listing all 25 columns; values are later fetched by name
     * through getColumnIndex, so the order in this array does not matter.
     */
    String[] AllColomns = {KEY_ID, KEY_SERVER_ID, KEY_FNAME, KEY_MNAME, KEY_LNAME,KEY_MOBILE, KEY_EMAIL,KEY_BIRTH_DATE,
            KEY_COMPANY,KEY_COMPANY_PHONE,KEY_COMPANY_EMAIL,KEY_COMPANY_ADDR,KEY_COMPANY_CITY,KEY_COMPANY_PIN,KEY_COMPNY_WEB,KEY_COMPY_BUSINESS_CAT,KEY_RESI_PHON,KEY_RESI_ADDR,KEY_RESI_CITY,KEY_RESI_PIN, KEY_RAJ_TOWN, KEY_RELATION, KEY_GENDER,KEY_PROFILE_PIC,KEY_PROFILE_PIC_URL};

    public DB_AddfamilyMatrimony(Context context) {
        // SQLiteOpenHelper calls onCreate when Fenrezo.db is first created and onUpgrade when this
        // version number is raised; null selects the default cursor factory.
        super(context, "Fenrezo.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // id has no PRIMARY KEY, so SQLite keeps its own rowid and id values may repeat. IF NOT
        // EXISTS makes the statement harmless on a database that already has the table, which
        // createtable relies on.
        String CREATE_FAMILY_MEMBERS_MATRIMONY_TABLE = "CREATE TABLE IF NOT EXISTS "+"family_Members_table"+"("+KEY_ID+" INTEGER,"+ KEY_SERVER_ID +" TEXT,"+ KEY_FNAME +" TEXT," + KEY_MNAME +" TEXT,"+ KEY_LNAME +" TEXT,"+ KEY_MOBILE +" TEXT,"+ KEY_EMAIL +" TEXT,"+KEY_BIRTH_DATE+" TEXT,"+
                KEY_COMPANY +" TEXT,"+KEY_COMPANY_PHONE+" TEXT,"+KEY_COMPANY_EMAIL+" TEXT,"+ KEY_COMPANY_ADDR +" TEXT,"+ KEY_COMPANY_CITY +" TEXT,"+ KEY_COMPANY_PIN +" TEXT,"+ KEY_COMPNY_WEB +" TEXT,"+ KEY_COMPY_BUSINESS_CAT +" TEXT,"+ KEY_RESI_PHON +" TEXT,"+ KEY_RESI_ADDR +" TEXT,"+ KEY_RESI_CITY +" TEXT,"+ KEY_RESI_PIN +" TEXT,"+KEY_RAJ_TOWN+" TEXT,"+ KEY_RELATION+" TEXT,"+ KEY_GENDER+" TEXT,"+ KEY_PROFILE_PIC_URL +" TEXT," + KEY_PROFILE_PIC +" BLOB"+" )";
        db.execSQL(CREATE_FAMILY_MEMBERS_MATRIMONY_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table with all saved members before recreating it, so raising the
        // version erases local data.
        db.execSQL("DROP TABLE IF EXISTS family_Members_table");
        onCreate(db);
    }

    /**
     * Runs the creation statement directly against the open database. This covers a Fenrezo.db
     * that already exists at version 1 without this table, where the helper would not call
     * onCreate again.
     */
    public void createtable() {
        SQLiteDatabase db = this.getWritableDatabase();
        onCreate(db);
    }

    /**
     * Appends a new row for the member without checking whether a row with the same id already
     * exists. Getters that return null put SQL NULL into their columns.
     */
    public void insertdata(Family getSetInsert) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        /*
            The member id is stored both under KEY_ID and KEY_SERVER_ID
        */
        values.put(KEY_ID, getSetInsert.getId());
        values.put(KEY_SERVER_ID, getSetInsert.getId());
        // The first-name column receives getMemberName, and getAllContacts reads it back with
        // setMemberName, so the name shown in the list survives a save and reload.
        values.put(KEY_FNAME, getSetInsert.getMemberName());
        values.put(KEY_MNAME, getSetInsert.getMiddleName());
        values.put(KEY_LNAME, getSetInsert.getLastName());
        values.put(KEY_MOBILE, getSetInsert.getMobile());
        values.put(KEY_EMAIL, getSetInsert.getEmail());
        values.put(KEY_BIRTH_DATE, getSetInsert.getDob());
        values.put(KEY_COMPANY, getSetInsert.getCompany());
        values.put(KEY_COMPANY_PHONE, getSetInsert.getCompanyPhone());
        values.put(KEY_COMPANY_EMAIL, getSetInsert.getCompanyEmail());
        values.put(KEY_COMPANY_ADDR, getSetInsert.getCompanyAddress());
        values.put(KEY_COMPANY_CITY, getSetInsert.getCompanyCity());
        values.put(KEY_COMPANY_PIN, getSetInsert.getCompanyPincode());
        values.put(KEY_COMPNY_WEB, getSetInsert.getCompanyWebsite());
        values.put(KEY_COMPY_BUSINESS_CAT, getSetInsert.getBusinessCategory());
        values.put(KEY_RESI_PHON, getSetInsert.getResidencePhone());
        values.put(KEY_RESI_ADDR, getSetInsert.getResidenceAddress());
        values.put(KEY_RESI_CITY, getSetInsert.getResidenceCity());
        values.put(KEY_RESI_PIN, getSetInsert.getResidencePincode());
        values.put(KEY_RAJ_TOWN, getSetInsert.getRajasthanAddress());
        values.put(KEY_RELATION, getSetInsert.getMemberRelation());
        values.put(KEY_GENDER, getSetInsert.getMemberGender());

        if (getSetInsert.getMemberPicture()!=null);
        values.put(KEY_PROFILE_PIC, getSetInsert.getProfile_pic());
        // The URL column is set only for a non-null picture address; when the key is absent, the
        // inserted row gets NULL there.
        if (getSetInsert.getMemberPicture()!=null)
        values.put(KEY_PROFILE_PIC_URL, getSetInsert.getMemberPicture());

        // insert signals failure by returning -1 rather than throwing, and that value is not
        // passed back to the caller. Closing here means the next call opens the database again.
        db.insert("family_Members_table", null, values);
        db.close();
    }

    /**
     * Looks up rows whose id equals the given number and never returns null: with no match it
     * returns an empty AddFamilyGetSet. When several rows share the id, the loop overwrites every
     * field for each row, so the last row wins; for example, two rows with id 7 yield the second
     * row's values.
     */
    public AddFamilyGetSet getSingleContact(int id) {
        AddFamilyGetSet getsingleobj;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query("family_Members_table", AllColomns, KEY_ID + "=?", new String[] { String
                .valueOf(id) }, null, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            return new AddFamilyGetSet();
        }

        getsingleobj = new AddFamilyGetSet();
        // A do-while fits here because moveToFirst has already placed the cursor on a row.
        do {
            getsingleobj.setId(cursor.getString(cursor.getColumnIndex(KEY_ID)));
            getsingleobj.setServer_id(cursor.getString(cursor.getColumnIndex(KEY_SERVER_ID)));
            getsingleobj.setfName(cursor.getString(cursor.getColumnIndex(KEY_FNAME)));
            getsingleobj.setmName(cursor.getString(cursor.getColumnIndex(KEY_MNAME)));
            getsingleobj.setlName(cursor.getString(cursor.getColumnIndex(KEY_LNAME)));
            getsingleobj.setMobile(cursor.getString(cursor.getColumnIndex(KEY_MOBILE)));
            getsingleobj.setEmail(cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
            getsingleobj.setbDate(cursor.getString(cursor.getColumnIndex(KEY_BIRTH_DATE)));
            getsingleobj.setCompny(cursor.getString(cursor.getColumnIndex(KEY_COMPANY)));
            getsingleobj.setCompnyPhn(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_PHONE)));
            getsingleobj.setCompanyEmail(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_EMAIL)));
            getsingleobj.setCompnyAddr(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_ADDR)));
            getsingleobj.setCompnyCity(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_CITY)));
            getsingleobj.setCompanyPin(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_PIN)));
            getsingleobj.setCompnyWeb(cursor.getString(cursor.getColumnIndex(KEY_COMPNY_WEB)));
            getsingleobj.setCompBusinessCat(cursor.getString(cursor.getColumnIndex(KEY_COMPY_BUSINESS_CAT)));
            getsingleobj.setResiPhn(cursor.getString(cursor.getColumnIndex(KEY_RESI_PHON)));
            getsingleobj.setResiAddr(cursor.getString(cursor.getColumnIndex(KEY_RESI_ADDR)));
            getsingleobj.setResiCity(cursor.getString(cursor.getColumnIndex(KEY_RESI_CITY)));
            getsingleobj.setResiPin(cursor.getString(cursor.getColumnIndex(KEY_RESI_PIN)));
            getsingleobj.setRajstanTwn(cursor.getString(cursor.getColumnIndex(KEY_RAJ_TOWN)));
            getsingleobj.setRelation(cursor.getString(cursor.getColumnIndex(KEY_RELATION)));
            getsingleobj.setGender(cursor.getString(cursor.getColumnIndex(KEY_GENDER)));
            // getBlob yields null for a NULL profile_pic column.
            getsingleobj.setProfile_pic(cursor.getBlob(cursor.getColumnIndex(KEY_PROFILE_PIC)));
            getsingleobj.setProfile_pic_url(cursor.getString(cursor.getColumnIndex(KEY_PROFILE_PIC_URL)));
        }while (cursor.moveToNext());

        return getsingleobj;
    }

    /**
     * Returns every stored member as a Family, in the order the query returns them; an empty table
     * gives an empty list, never null. Unlike getSingleContact, it selects all columns with SELECT
     * *.
     */
    public List<Family> getAllContacts() {
        List<Family> familtMemberList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM family_Members_table";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Family getallobj=new Family();
                getallobj.setId(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                // setId runs twice, and the server_id value replaces the id value. For rows from
                // insertdata both columns hold getId(), and updateContact rewrites server_id from
                // getId() too, so the resulting id matches the key that updateContact uses.
                getallobj.setId(cursor.getString(cursor.getColumnIndex(KEY_SERVER_ID)));
                getallobj.setMemberName(cursor.getString(cursor.getColumnIndex(KEY_FNAME)));
                getallobj.setMiddleName(cursor.getString(cursor.getColumnIndex(KEY_MNAME)));
                getallobj.setLastName(cursor.getString(cursor.getColumnIndex(KEY_LNAME)));
                getallobj.setMobile(cursor.getString(cursor.getColumnIndex(KEY_MOBILE)));
                getallobj.setEmail(cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
                getallobj.setDob(cursor.getString(cursor.getColumnIndex(KEY_BIRTH_DATE)));
                getallobj.setCompany(cursor.getString(cursor.getColumnIndex(KEY_COMPANY)));
                getallobj.setCompanyPhone(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_PHONE)));
                getallobj.setCompanyEmail(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_EMAIL)));
                getallobj.setCompanyAddress(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_ADDR)));
                getallobj.setCompanyCity(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_CITY)));
                getallobj.setCompanyPincode(cursor.getString(cursor.getColumnIndex(KEY_COMPANY_PIN)));
                getallobj.setCompanyWebsite(cursor.getString(cursor.getColumnIndex(KEY_COMPNY_WEB)));
                getallobj.setBusinessCategory(cursor.getString(cursor.getColumnIndex(KEY_COMPY_BUSINESS_CAT)));
                getallobj.setResidencePhone(cursor.getString(cursor.getColumnIndex(KEY_RESI_PHON)));
                getallobj.setResidenceAddress(cursor.getString(cursor.getColumnIndex(KEY_RESI_ADDR)));
                getallobj.setResidenceCity(cursor.getString(cursor.getColumnIndex(KEY_RESI_CITY)));
                getallobj.setResidencePincode(cursor.getString(cursor.getColumnIndex(KEY_RESI_PIN)));
                getallobj.setRajasthanAddress(cursor.getString(cursor.getColumnIndex(KEY_RAJ_TOWN)));
                // The relation is stored from getMemberRelation but read back through setRelation;
                // AddFamilyAdapter displays getRelation.
                getallobj.setRelation(cursor.getString(cursor.getColumnIndex(KEY_RELATION)));
                getallobj.setMemberGender(cursor.getString(cursor.getColumnIndex(KEY_GENDER)));
                // The picture bytes and address are copied only when their column is non-NULL;
                // otherwise Family keeps its own default for that field.
                if (cursor.getBlob(cursor.getColumnIndex(KEY_PROFILE_PIC))!=null) {
                    getallobj.setProfile_pic(cursor.getBlob(cursor.getColumnIndex(KEY_PROFILE_PIC)));
                }
                if (cursor.getBlob(cursor.getColumnIndex(KEY_PROFILE_PIC_URL))!=null ) {
                    getallobj.setMemberPicture(cursor.getString(cursor.getColumnIndex(KEY_PROFILE_PIC_URL)));
                }
                // Adding contact to list
                familtMemberList.add(getallobj);

            } while (cursor.moveToNext());
        }
        // Closes the handle; the list already holds all the copied values.
        db.close();

        return familtMemberList;
    }

    /**
     * Rewrites every row whose id equals objupdate.getId() and returns how many rows changed; 0
     * means no match, and no row is inserted in that case. The id column is matched but never
     * written.
     */
    public int updateContact(Family objupdate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_SERVER_ID, objupdate.getId());
        values.put(KEY_FNAME, objupdate.getMemberName());
        values.put(KEY_MNAME, objupdate.getMiddleName());
        values.put(KEY_LNAME, objupdate.getLastName());
        values.put(KEY_MOBILE, objupdate.getMobile());
        values.put(KEY_EMAIL, objupdate.getEmail());
        values.put(KEY_BIRTH_DATE, objupdate.getDob());
        values.put(KEY_COMPANY, objupdate.getCompany());
        values.put(KEY_COMPANY_PHONE, objupdate.getCompanyPhone());
        values.put(KEY_COMPANY_EMAIL, objupdate.getCompanyEmail());
        values.put(KEY_COMPANY_ADDR, objupdate.getCompanyAddress());
        values.put(KEY_COMPANY_CITY, objupdate.getCompanyCity());
        values.put(KEY_COMPANY_PIN, objupdate.getCompanyPincode());
        values.put(KEY_COMPNY_WEB, objupdate.getCompanyWebsite());
        values.put(KEY_COMPY_BUSINESS_CAT, objupdate.getBusinessCategory());
        values.put(KEY_RESI_PHON, objupdate.getResidencePhone());
        values.put(KEY_RESI_ADDR, objupdate.getResidenceAddress());
        values.put(KEY_RESI_CITY, objupdate.getResidenceCity());
        values.put(KEY_RESI_PIN, objupdate.getResidencePincode());
        values.put(KEY_RAJ_TOWN, objupdate.getRajasthanAddress());
        values.put(KEY_RELATION, objupdate.getMemberRelation());
        values.put(KEY_GENDER, objupdate.getMemberGender());
        // profile_pic is written even when null, which clears the stored bytes, but the URL below
        // changes only when it is non-null: updating with getMemberPicture() null keeps the
        // address saved earlier.
        values.put(KEY_PROFILE_PIC, objupdate.getProfile_pic());
        if (objupdate.getMemberPicture() != null)
            values.put(KEY_PROFILE_PIC_URL, objupdate.getMemberPicture());

        // updating row
        return  db.update("family_Members_table", values, KEY_ID + " = ?",
                new String[]{String.valueOf(objupdate.getId())});
    }
}
