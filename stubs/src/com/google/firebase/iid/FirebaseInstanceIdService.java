// Stand-in for Firebase's push-token service (firebase-iid is not served at a version that has
// this class): a plain Service whose onTokenRefresh the app overrides. No push service is reached.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
