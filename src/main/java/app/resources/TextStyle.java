package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;

/**
 * The values of a text appearance style, read once.
 */
public class TextStyle {

    // obtainStyledAttributes needs the attributes in ascending id order.
    private static final int[] ATTRS = {
            android.R.attr.textSize,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.fontFamily
    };

    public final float textSize;
    public final int textStyle;
    public final ColorStateList textColor;
    public final String fontFamily;

    public TextStyle(Context context, int styleResId) {
        TypedArray a = context.obtainStyledAttributes(styleResId, ATTRS);
        textSize = a.getDimension(0, 0f);
        textStyle = a.getInt(1, Typeface.NORMAL);
        textColor = a.getColorStateList(2);
        fontFamily = a.getString(3);
        a.recycle();
    }
}
