/*
 * Activity that only displays the activity_toolbar_display layout and adds no behaviour of its
 * own.
 */
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belvatix.R;

public class toolbar_display extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_display);
    }
}
