package app.theme;

import android.content.Context;

import com.luche.comentario.R;

import app.fragments.BibleFragment;

/**
 * The style and attribute that the verse rows read their text colour from: the app's light or
 * dark verse text style, following BibleFragment.state.darkTheme.
 */
public class ThemeAttributes {

    /**
     * One attribute is read from the style; colorIndex is its place in attrs.
     */
    public final int[] attrs = {android.R.attr.textColor};
    public final int colorIndex = 0;
    private final int style;

    public ThemeAttributes(Context context) {
        // Fixed at construction: a later change of darkTheme shows only in newly created
        // instances. The context is not used.
        style = BibleFragment.state.darkTheme ? R.style.VerseText_Night : R.style.VerseText;
    }

    public int getStyle() {
        return style;
    }
}
