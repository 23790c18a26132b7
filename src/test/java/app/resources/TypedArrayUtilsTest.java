/*
 * Checks the TypedArrayUtils readers against typed arrays built in three ways: from the activity
 * theme, from a Robolectric attribute set that holds a raw layout value, and from an empty set
 * where the attribute is absent. Each reader is given the activity as context, so references and
 * theme attributes in the raw values have to be resolved through it. The cases cover color state
 * lists, plain and tinted, pixel dimensions with a default, drawables, text appearances, and the
 * large and extra-large font scale thresholds. Only create() is run, which is enough for the theme
 * and resources these reads need.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.resources.TextAppearance;

import com.luche.comentario.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TypedArrayUtilsTest {

    private ActivityController<MainActivity> controller;
    private Activity activity;

    @Before
    public void themedContext() {
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.close();
    }

    /** The attribute's value as a layout would give it, unresolved. */
    private TypedArray attribute(int attr, String value) {
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(attr, value).build();
        // obtainAttributes applies no theme, so a "?attr" value stays unresolved (TYPE_ATTRIBUTE)
        // and the reader must resolve it itself.
        return activity.getResources().obtainAttributes(set, new int[]{attr});
    }

    private TypedArray missing(int attr) {
        // An empty attribute set leaves index 0 without a value, the case where readers return
        // null or the default.
        return activity.getResources().obtainAttributes(Robolectric.buildAttributeSet().build(), new int[]{attr});
    }

    @Test
    public void colorStateListsComeFromTheReferencedResourceOrThePlainColor() {
        int[] attrs = {android.R.attr.textColorPrimary};
        TypedArray theme = activity.getTheme().obtainStyledAttributes(attrs);
        ColorStateList referenced = TypedArrayUtils.readColorStateList(activity, theme, 0);
        // The theme's primary text color is a state list, so a stateful result shows the
        // referenced list was used, not a single color.
        assertTrue(referenced.isStateful());
        assertEquals(theme.getColorStateList(0).getDefaultColor(), referenced.getDefaultColor());

        // The tint variant reads the same attribute through TintTypedArray and must give the same
        // default color.
        TintTypedArray tint = TintTypedArray.obtainStyledAttributes(activity, null, attrs);
        assertEquals(referenced.getDefaultColor(),
                TypedArrayUtils.readTintColorStateList(activity, tint, 0).getDefaultColor());

        ColorStateList plain = TypedArrayUtils.readColorStateList(activity, attribute(android.R.attr.textColor, "#ff112233"), 0);
        // A literal color has no referenced list, so the reader wraps the single color; 0xff112233
        // is compared as an int.
        assertEquals(0xff112233, plain.getDefaultColor());
        assertNull(TypedArrayUtils.readColorStateList(activity, missing(android.R.attr.textColorLink), 0));
    }

    @Test
    public void dimensionsResolveThemeAttributesAndFallBackToTheDefault() {
        TypedValue expected = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, expected, true);
        TypedArray fromTheme = attribute(android.R.attr.textSize, "?android:attr/listPreferredItemHeight");
        // Confirms that the value really arrives unresolved, so the next assertion tests theme
        // resolution and not a plain dimension.
        assertEquals(TypedValue.TYPE_ATTRIBUTE, fromTheme.peekValue(0).type);
        // The expected pixels come from the theme's own resolved value, converted with the current
        // display metrics.
        assertEquals(TypedValue.complexToDimensionPixelSize(expected.data, activity.getResources().getDisplayMetrics()),
                TypedArrayUtils.readDimensionPixelSize(activity, fromTheme, 0, 7));

        assertEquals(12, TypedArrayUtils.readDimensionPixelSize(activity, attribute(android.R.attr.textSize, "12px"), 0, 7));
        // 7 is returned only because the attribute is absent; the "12px" case above ignores it.
        assertEquals(7, TypedArrayUtils.readDimensionPixelSize(activity, missing(android.R.attr.textSize), 0, 7));
    }

    @Test
    public void drawablesAndTextAppearancesAreReadFromReferences() {
        // A drawable reference resolves to a bitmap resource, so the result is a BitmapDrawable.
        assertTrue(TypedArrayUtils.readDrawable(activity,
                attribute(android.R.attr.src, "@com.luche.comentario:drawable/ic_share"), 0) instanceof BitmapDrawable);
        assertNull(TypedArrayUtils.readDrawable(activity, missing(android.R.attr.src), 0));

        TextAppearance style = TypedArrayUtils.readFont(activity,
                attribute(android.R.attr.textAppearance, "@com.luche.comentario:style/VerseText.Night"), 0);
        // The style reference is loaded as a TextAppearance, and its text color comes from that
        // style.
        assertEquals(Color.WHITE, style.textColor.getDefaultColor());
        // A plain string that is not a style reference gives null rather than a TextAppearance.
        assertNull(TypedArrayUtils.readFont(activity, attribute(android.R.attr.fontFamily, "serif"), 0));
        assertNull(TypedArrayUtils.readFont(activity, missing(android.R.attr.textAppearance), 0));
    }

    @Test
    public void fontScalesFromOnePointThreeAreLargeAndFromTwoExtraLarge() {
        // 1.29 sits just below the 1.3 threshold; 1.3 itself counts as large, and 2.0 is the first
        // value that counts as extra large.
        RuntimeEnvironment.setFontScale(1.29f);
        assertFalse(TypedArrayUtils.isLargeFont(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setFontScale(1.3f);
        assertTrue(TypedArrayUtils.isLargeFont(RuntimeEnvironment.getApplication()));
        assertFalse(TypedArrayUtils.isExtraLargeFont(RuntimeEnvironment.getApplication()));
        RuntimeEnvironment.setFontScale(2.0f);
        assertTrue(TypedArrayUtils.isExtraLargeFont(RuntimeEnvironment.getApplication()));
    }
}
