/*
 * Chat screen that loads a web chat page for the stored user in a WebView, with toolbar icons back
 * to the menu and two buttons that switch between chat screens. onCreate binds the buttons, then
 * calls find_UID before building the URL and before the visibility check, because both u_id and
 * is_commitee_member come from that read of Profile_table. Users whose committee flag is "0" get
 * both chat buttons hidden; a null or empty flag leaves them visible.
 */
package fenrezo.BodChat;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.TouchDelegate;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvatix.R;

import fenrezo.Chat;
import fenrezo.Menu;

public class BodChatactivity extends AppCompatActivity {
    SQLiteDatabase db;
    WebView wv_bod;
    String u_id;
    /**
     * Committee flag from the last Profile_table row; the code compares it only against "0".
     */
    String is_commitee_member;
    TextView toolbar_title;
    ImageView imgarrow, imghome;

    Toolbar toolbar;

    @Bind(R.id.btn_bod_chat)
    Button btn_bod_chat;

    @Bind(R.id.btn_member_chat)
    Button btn_member_chat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bod_chatactivity);
        // Binding must happen before the buttons are hidden further down, or those fields would
        // still be null.
        ButterKnife.bind(this);
        wv_bod = (WebView) findViewById(R.id.chatWebview);
        find_UID();
        // The chat page gets JavaScript and DOM storage; without them, its scripts and
        // localStorage would not run in the WebView.
        wv_bod.getSettings().setJavaScriptEnabled(true);
        wv_bod.getSettings().setDomStorageEnabled(true);
        // u_id is appended right after the text USERID; Java string concatenation turns a null
        // u_id into "null".
        wv_bod.loadUrl("https://app-host.example/fenrezo/bodchat/index.php?id=USERID" + u_id);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        imgarrow = (ImageView) findViewById(R.id.arrow);
        imghome = (ImageView) findViewById(R.id.home_icon);
        toolbar_title.setText("Bod Chat");
        setSupportActionBar(toolbar);

        final View parent = (View) imgarrow.getParent();  // button: the view you want to enlarge hit area
        // The hit rect is read in a posted Runnable because it only holds real bounds after
        // layout. For example, an icon at (20,10)-(68,58) grows to (-80,-90)-(168,158).
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });

        // Both toolbar icons open Menu and finish this screen, so Back does not return here.
        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                BodChatactivity.this.startActivity(i);
                finish();
            }
        });
        final View parent1 = (View) imghome.getParent();  // button: the view you want to enlarge hit area
        parent1.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;    // increase top hit area
                rect.left -= 100;   // increase left hit area
                rect.bottom += 100; // increase bottom hit area
                rect.right += 100;  // increase right hit area
                parent1.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Menu.class);
                BodChatactivity.this.startActivity(i);
                finish();
            }
        });

        // Only the exact value "0" hides the buttons; any other non-empty value shows them.
        if (is_commitee_member != null && !is_commitee_member.equals("")) {
            if (is_commitee_member.equals("0")) {
                btn_bod_chat.setVisibility(View.GONE);
                btn_member_chat.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Reads every Profile_table row and keeps the ID and committee flag of the last one; with no
     * rows, both fields stay null.
     */
    public void find_UID() {
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);

        Cursor c = db.rawQuery("select * from Profile_table", null);

        if (c != null) {
            if (c.moveToFirst()) {
                do {

                    String id = c.getString(
                            c.getColumnIndex("ID"));

                    String comitee_members = c.getString(
                            c.getColumnIndex("is_commitee_members"));

                    u_id = id;
                    is_commitee_member = comitee_members;

                }

                while (c.moveToNext());

            }
        }

        db.close();
    }

    /**
     * Starts a fresh copy of this same activity and finishes the current one, which reloads the
     * chat page.
     */
    @OnClick(R.id.btn_bod_chat)
    public void Bod() {
        Intent i = new Intent(getApplicationContext(), BodChatactivity.class);
        startActivity(i);
        finish();

    }


    /**
     * Switches to the Chat screen and finishes this one.
     */
    @OnClick(R.id.btn_member_chat)
    public void MemberChat() {
        Intent i = new Intent(getApplicationContext(), Chat.class);
        startActivity(i);
        finish();
    }

}
