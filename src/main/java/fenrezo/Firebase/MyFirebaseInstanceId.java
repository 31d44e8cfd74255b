/*
 * Receives Firebase instance-ID token refreshes, keeps the newest token in a static field for
 * other code to read, and passes it to sendRegistrationToServer.
 */
package fenrezo.Firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceId extends FirebaseInstanceIdService {
    /**
     * Null until a refresh is delivered in the current process.
     */
    public static String token;

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String refreshtoken = FirebaseInstanceId.getInstance().getToken();
        token=refreshtoken;
        sendRegistrationToServer(refreshtoken);

    }

    private void sendRegistrationToServer(String token)
    {
    }
}
