package fenrezo;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void startStandIn() throws Exception {
        TestStandIn.start();
    }

    @Test
    public void memberSignsInWithTheOtp() throws Exception {
        TestStandIn.signIn("9876500003");
        android.database.Cursor rows = RuntimeEnvironment.getApplication()
                .openOrCreateDatabase("Fenrezo.db", 0, null)
                .rawQuery("select ID, first_name from Profile_table", null);
        rows.moveToFirst();
        assertEquals("3", rows.getString(0));
    }
}
