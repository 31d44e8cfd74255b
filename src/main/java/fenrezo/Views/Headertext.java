/*
 * Renders text in a bold Dustismo Roman face loaded from the app's assets. Each of the four
 * constructors calls the matching TextView constructor and then applies the font, so the face is
 * set however the view is created: from code, or from XML with or without style attributes.
 */
package fenrezo.Views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import fenrezo.utils.TypefaceCache;

public class Headertext extends TextView{

    public Headertext(Context context) {
        super(context);
        setFont();
    }

    public Headertext(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public Headertext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Headertext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFont();
    }

    /**
     * The face comes through TypefaceCache, looked up by the asset file name.
     */
    private void setFont() {
        Typeface typeface = TypefaceCache.get(getContext().getAssets(), "Dustismo_Roman_Bold.ttf");
        setTypeface(typeface);
    }

    /**
     * Draws exactly as TextView does; the override adds no behaviour of its own.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
