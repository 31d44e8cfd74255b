/*
 * Shows a chat page in a WebView for the signed-in user, whose ID and committee flag come from the
 * local Profile_table. onCreate reads the profile first, then loads the page with that ID, sets up
 * the toolbar icons that return to Menu, and hides both chat buttons for users whose committee
 * flag is 0. The two buttons, bound through ButterKnife, either reopen this screen or open the
 * board chat screen, and each finishes the current activity.
 */
package fenrezo;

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

import fenrezo.BodChat.BodChatactivity;

public class Chat extends AppCompatActivity {
    @Bind(R.id.btn_member_chat)  Button btn_member_chat;
    @Bind(R.id.btn_bod_chat) Button btn_bod_chat;

    WebView mywebview;
    SQLiteDatabase db;
    Toolbar toolbar;
    ImageView imgarrow,imghome;
    TextView toolbar_title;
    String is_commitee_member;
    String u_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Must follow setContentView, since binding looks up the buttons in the layout just
        // inflated.
        ButterKnife.bind(this);
        mywebview = (WebView) findViewById(R.id.chatWebview);

        // Runs before loadUrl because the URL needs u_id; if the table has no rows, u_id stays
        // null and string concatenation appends the text null.
        find_UID();
        mywebview.getSettings().setJavaScriptEnabled(true);
        // DOM storage is enabled alongside JavaScript so page scripts can use web storage.
        mywebview.getSettings().setDomStorageEnabled(true);
        mywebview.loadUrl("https://chat.example/chat/index.php?id=USERID" + u_id);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        imgarrow = (ImageView)findViewById(R.id.arrow);
        imghome = (ImageView)findViewById(R.id.home_icon);
        toolbar_title.setText("Member Chat");
        setSupportActionBar(toolbar);

        final View parent = (View) imgarrow.getParent();
        // Posted so it runs after layout, when getHitRect returns the arrow's real bounds; the hit
        // area then grows 100 pixels per side, so a 48x48 icon becomes 248x248 tappable.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imgarrow.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                parent.setTouchDelegate(new TouchDelegate(rect, imgarrow));
            }
        });

        imgarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Menu.class);
                startActivity(i);
                finish();
            }
        });

        final View parent1 = (View) imghome.getParent();
        parent1.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                imghome.getHitRect(rect);
                rect.top -= 100;
                rect.left -= 100;
                rect.bottom += 100;
                rect.right += 100;
                parent1.setTouchDelegate(new TouchDelegate(rect, imghome));
            }
        });

        imghome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(),Menu.class);
                startActivity(i);
                finish();
            }
        });

        // Only the exact value 0 hides the buttons; null, empty or any other value leaves both
        // visible.
        if(is_commitee_member!=null && !is_commitee_member.equals("")){
            if(is_commitee_member.equals("0")){
                btn_bod_chat.setVisibility(View.GONE);
                btn_member_chat.setVisibility(View.GONE);
            }
        }
    }

    public void find_UID()
    {
        // Opens the database on each call and closes it before returning.
        db = openOrCreateDatabase("Fenrezo.db", Context.MODE_PRIVATE, null);
        Cursor c = db.rawQuery("select * from Profile_table", null);

        if (c != null) {
            if (c.moveToFirst()) {
                // Each row overwrites both fields, so with several rows the last row's values win.
                do {
                    u_id = c.getString(c.getColumnIndex("ID"));
                    is_commitee_member = c.getString(c.getColumnIndex("is_commitee_members"));
                } while (c.moveToNext());
            }
        }
        c.close();
        db.close();
    }

    @OnClick (R.id.btn_bod_chat)
    public void Bod(){
        Intent i = new Intent(getApplicationContext(),BodChatactivity.class);
        startActivity(i);
        finish();
    }

    @OnClick(R.id.btn_member_chat)
    public void MemberChat(){
        // Starts a fresh Chat and finishes this one, which reloads the page and reruns the
        // committee check.
        Intent i = new Intent(getApplicationContext(),Chat.class);
        startActivity(i);
        finish();
    }
}
