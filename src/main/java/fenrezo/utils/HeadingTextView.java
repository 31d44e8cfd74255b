/*
 * A TextView subclass that gives every instance the same heading look: each of its four
 * constructors first lets TextView apply the XML attributes and style, then sets a bold typeface
 * from the app's assets and a text size of 20.
 */
package fenrezo.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class HeadingTextView extends TextView {
    public HeadingTextView(Context context) {
        super(context);
        setFont();
        setSize();
    }

    public HeadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
        setSize();
    }

    public HeadingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
        setSize();
    }

    /**
     * The four-argument TextView constructor exists only from API 21, so this constructor is
     * marked for that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeadingTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setFont();
        setSize();
    }

    private void setFont() {
        // The font file is looked up in the assets folder through TypefaceCache, keyed by this
        // file name.
        Typeface typeface = TypefaceCache.get(getContext().getAssets(), "Dustismo_Roman_Bold.ttf");
        setTypeface(typeface);
    }

    private void setSize() {
        // A bare number is read as scaled pixels, so the heading grows with the user's font scale,
        // and any textSize set in XML is replaced.
        setTextSize(20);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
