package fenrezo;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belvatix.R;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import fenrezo.Profile.OTPActivity;
import fi.iki.elonen.NanoHTTPD;
import standin.WebserviceStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the webservice stand-in (stubs/server) once on a free port and points the app at it
 * before its first call: ApiManager keeps the base URL in a static.
 */
public final class TestStandIn {
    private static WebserviceStandIn server;
    /** What the stand-in printed: it prints each OTP where it would send an SMS. */
    private static final StringBuffer console = new StringBuffer();
    /** The endpoint whose next request the stand-in answers with a server error, as a failing server would. */
    private static volatile String failing;

    private TestStandIn() {
    }

    public static synchronized WebserviceStandIn start() throws Exception {
        // ButterKnife ignores clicks until a runnable it posted runs; a test that ended before its
        // looper ran must not leave the next test's clicks ignored.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        if (server == null) {
            // Retrofit hands its callbacks to the main thread only on Android's VM.
            System.setProperty("java.vm.name", "Dalvik");
            System.setOut(new PrintStream(System.out, true) {
                @Override
                public void println(String line) {
                    console.append(line).append('\n');
                    super.println(line);
                }
            });
            server = new WebserviceStandIn(0, new File("stubs/data")) {
                @Override
                public Response serve(IHTTPSession session) {
                    if (session.getUri().equals(WebserviceStandIn.BASE_PATH + failing)) {
                        failing = null;
                        // The request's body is left unread, so the connection can't carry another.
                        Response error = newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, "server error");
                        error.closeConnection(true);
                        return error;
                    }
                    return super.serve(session);
                }
            };
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            System.setProperty("fenrezo.api.url", server.baseUrl());
        }
        return server;
    }

    /** The stand-in answers the endpoint's next request with HTTP 500 and no JSON body. */
    public static void failNext(String endpoint) {
        failing = endpoint;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The last OTP the stand-in sent to the mobile number. */
    public static String otpFor(String mobile) {
        String prefix = "OTP for " + mobile + ": ";
        String text = console.toString();
        int at = text.lastIndexOf(prefix);
        return at < 0 ? null : text.substring(at + prefix.length(), text.indexOf('\n', at));
    }

    /** Signs the member with this mobile number in through the app's OTP screen. */
    public static void signIn(String mobile) throws Exception {
        start();
        OTPActivity screen = Robolectric.buildActivity(OTPActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_mobilenumber)).setText(mobile);
        screen.findViewById(R.id.btn_get_otp).performClick();
        waitFor(() -> screen.findViewById(R.id.btn_get_login).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.edit_my_password)).setText(otpFor(mobile));
        screen.findViewById(R.id.btn_get_login).performClick();
        waitFor(screen::isFinishing);
    }

    /**
     * The rows the stand-in keeps in the table (its store is not public): what a job stored, or
     * data a test sets up before it starts.
     */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> stored(String table) {
        try {
            Field storeField = WebserviceStandIn.class.getDeclaredField("store");
            storeField.setAccessible(true);
            Object store = storeField.get(start());
            Method rows = store.getClass().getDeclaredMethod("table", String.class);
            rows.setAccessible(true);
            return (List<Map<String, Object>>) rows.invoke(store, table);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
