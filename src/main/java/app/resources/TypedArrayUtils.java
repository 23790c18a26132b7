/*
 * Reads colors, dimensions, drawables and fonts from styled attribute arrays. The color and
 * drawable readers first resolve a referenced resource id through AppCompatResources. They fall
 * back to the array's own lookup when there is no id or that lookup yields null. The dimension
 * reader follows a theme attribute reference through the current theme, and the font-scale checks
 * compare the configuration's fontScale with fixed thresholds.
 */
package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.resources.TextAppearance;

/**
 * Internal utilities for TypedArray handling.
 */
public class TypedArrayUtils {

    /**
     * Tries the referenced resource through AppCompatResources first, then falls back to the
     * TypedArray's own lookup.
     */
    public static ColorStateList readColorStateList(Context context, TypedArray typedArray,
                                                int attrResId) {
        // hasValue guards against reading an absent attribute. A resource id of 0 means the value
        // is not a reference, such as an inline color.
        if (typedArray.hasValue(attrResId)) {
            final int resourceId = typedArray.getResourceId(attrResId,
                    0);
            if (resourceId != 0) {
                final ColorStateList value = AppCompatResources.getColorStateList(
                        context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        // On API 15 and below, getColor is tried first with -1 as the not-found marker, and a
        // plain color is wrapped as a single-color list. Otherwise the array's own list lookup is
        // used.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            final int baseColor = typedArray.getColor(attrResId, -1);
            return baseColor != -1 ? ColorStateList.valueOf(baseColor) : typedArray.getColorStateList(attrResId);
        }
        return typedArray.getColorStateList(attrResId);
    }

    /**
     * Follows the same steps as readColorStateList, for AppCompat's TintTypedArray.
     */
    public static ColorStateList readTintColorStateList(Context context, TintTypedArray tintTypedArray,
                                                    int attrResId) {
        if (tintTypedArray.hasValue(attrResId)) {
            final int resourceId = tintTypedArray.getResourceId(attrResId,
                    0);
            if (resourceId != 0) {
                final ColorStateList value = AppCompatResources.getColorStateList(context,
                        resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            final int baseColor = tintTypedArray.getColor(attrResId, -1);
            return baseColor != -1 ? ColorStateList.valueOf(baseColor) : tintTypedArray.getColorStateList(attrResId);
        }
        return tintTypedArray.getColorStateList(attrResId);
    }

    /**
     * defValueResId is passed straight through as the pixel default and is never resolved as a
     * resource.
     */
    public static int readDimensionPixelSize(Context context, TypedArray typedArray, int sizeAttrId, int defValueResId) {
        int size;
        final TypedValue tv = new TypedValue();
        // A TYPE_ATTRIBUTE value points to a theme attribute, which is resolved against the current
        // theme before its size is read.
        if (typedArray.getValue(sizeAttrId, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
            // tv.data holds the referenced attribute id. It is wrapped in a one-element array so
            // the theme lookup returns its value at index 0.
            final int[] dimenValArr = new int[]{tv.data};
            final TypedArray array = context.getTheme().obtainStyledAttributes(dimenValArr);
            size = array.getDimensionPixelSize(0, defValueResId);
            array.recycle();
        } else {
            size = typedArray.getDimensionPixelSize(sizeAttrId, defValueResId);
        }
        return size;
    }
    public static Drawable readDrawable(Context context, TypedArray typedArray, int drawableAttrResId) {
        Drawable drawable = null;
        if (typedArray.hasValue(drawableAttrResId)) {
            final int resourceId = typedArray.getResourceId(drawableAttrResId, 0);
            if (resourceId != 0) {
                final Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    drawable = value;
                }
            }
        }
        // Falls back to the TypedArray when there is no resource id or AppCompatResources returns
        // null.
        return drawable != null ? drawable : typedArray.getDrawable(drawableAttrResId);
    }

    /**
     * Returns the attribute index itself rather than its value when the attribute is present, and
     * defValueResId otherwise.
     */
    static int resolveAttrOrDefault(TypedArray typedArray, int attrId, int defValueResId) {
        if (typedArray.hasValue(attrId)) {
            return attrId;
        }
        return defValueResId;
    }

    /**
     * Builds a TextAppearance from the resource the attribute points to. Returns null when the
     * attribute is absent or is not a resource reference.
     */
    public static TextAppearance readFont(Context context, TypedArray a, int familyAttrResId) {
        TextAppearance font = null;
        if (a.hasValue(familyAttrResId)) {
            final int targetAttrResId = a.getResourceId(familyAttrResId, 0);
            if (targetAttrResId != 0) {
                font = new TextAppearance(context, targetAttrResId);
            }
        }
        return font;
    }


    /**
     * True from 1.3 upward: a fontScale of 1.3 qualifies, and 1.15 does not.
     */
    public static boolean isLargeFont(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * The threshold is 2.0, so any scale that counts here also counts as large.
     */
    public static boolean isExtraLargeFont(Context context) {
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
