/*
 * Screen that, when created, reads the stored user ID from the local Profile_table and sends it in
 * the server's addressprint request, then reports the reply in a toast. onCreate must call
 * find_UID before addressprint, because the request is built from u_id. If the table has no rows,
 * u_id stays null and is sent that way. A progress dialog is shown before the request is queued
 * and is hidden in both the response callback and the failure callback.
 */
package fenrezo.AddressPrinting;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.belvatix.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fenrezo.Profile.UserWrapper;
import fenrezo.Server.ApiManager;
import fenrezo.utils.Utility;

public class AddressPrintActivity extends AppCompatActivity {
    SQLiteDatabase db;
    /**
     * User ID taken from Profile_table by find_UID; null until a row is read.
     */
    String u_id;
    Call<UserWrapper> addressPrintcall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_print);
        find_UID();
        addressprint();
    }

    void addressprint() {
        Utility.showProgressDialog(this, "Wait..");
        // Retrofit queues the call and runs the callbacks later, so onCreate returns while the
        // dialog is still showing.
        addressPrintcall = ApiManager.getService().addressprint("1", u_id);
        addressPrintcall.enqueue(new Callback<UserWrapper>() {
            @Override
            public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
                UserWrapper userWrapper = response.body();
                // Only a status of exactly "1" counts as success. No body (an HTTP error), a null or
                // any other status shows the failure toast.
                if (userWrapper != null && userWrapper.getStatus() != null && userWrapper.getStatus().equals("1")) {
                    Toast.makeText(getApplicationContext(), userWrapper.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Failed to update", Toast.LENGTH_SHORT).show();
                }
                Utility.hideProgressBar();
            }

            @Override
            public void onFailure(Call<UserWrapper> call, Throwable t) {
                // A network or conversion failure only hides the dialog and shows no toast.
                Utility.hideProgressBar();

            }
        });
    }

    /**
     * Opens Fenrezo.db and walks every Profile_table row, overwriting u_id each time. The last
     * row's ID wins; with no rows, u_id keeps its earlier value.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);

        Cursor c = db.rawQuery("select * from Profile_table", null);

        if (c != null) {
            if (c.moveToFirst()) {
                do {

                    String id = c.getString(
                            c.getColumnIndex("ID"));

                    u_id = id;

                }

                while (c.moveToNext());

            }
        }
        c.close();
        db.close();
    }
}
