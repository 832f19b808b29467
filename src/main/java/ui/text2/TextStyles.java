/*
 * Applies style resources and theme values to Android views from code instead of from layout XML
 * attributes. applyViewStyle resolves one default style against several attribute arrays from
 * AttributeIds in turn. Generic view properties come first. For a TextView, its referenced text
 * appearance is applied next, then the TextView's own text attributes, so setters called again in
 * the later pass override the earlier ones. Completion settings for an AutoCompleteTextView come
 * last. Font, shadow and compound drawable values are collected into locals during the loops and
 * applied once afterwards, and typefaces are built through TypefaceLoader.
 */
package ui.text2;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvovio.kgarabic.R;

import java.util.concurrent.atomic.AtomicInteger;

import attrs.AttributeIds;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static, and the helpers
 * share no mutable state between calls.
 */
public abstract class TextStyles {

    /**
     * Sentinel meaning "no resource" or "no style". 0 is never a valid Android resource id, so it
     * serves as the default for getResourceId and as the style argument applyFontFamily hands to
     * TypefaceLoader.load.
     */
    public static final int
            UNSET = 0;

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public static void applyFontFamily(TextView view) {


        // With a null AttributeSet, no default style attribute and no default style resource, the
        // only source left is the context's theme, so only a theme-level tv_fontFamily is found.
        TypedArray a = view.getContext().obtainStyledAttributes(
                null, new int[]{R.attr.tv_fontFamily}, 0, 0);

        String fontFamily;

        // getString yields null when the theme does not define the attribute; the view's current
        // typeface is then left untouched.
        fontFamily = a.getString(0);
        if (fontFamily != null) {
            view.setTypeface(TypefaceLoader.load(UNSET,
                    view.getContext(), fontFamily));
        }

        // TypedArray objects are pooled, so this one must not be read after recycle.
        a.recycle();

    }

    /**
     * Linear scan returning true on the first match. A null or empty array gives false, and
     * duplicates in the array make no difference.
     */
    public static boolean contains(int[] a, int key){
        if(a==null)
            return false;
        for(int v:a)
            if(v==key)
                return true;

        return false;
    }

    /**
     * Applies everything default_style (or the theme, when default_style is 0) defines for the
     * given view. The TextView and AutoCompleteTextView passes run only when the view is one of
     * those subclasses, and each pass obtains and recycles its own TypedArray before the next one
     * starts.
     */
    public static void applyViewStyle(View view, int default_style) {


        // Default-apply

        TypedArray a = view.getContext().obtainStyledAttributes(
                null, AttributeIds.viewAttrs,0, default_style);

        // getIndexCount counts only attributes that actually have a value, so the loop visits just
        // those. getIndex returns each attribute's position in AttributeIds.viewAttrs, and every
        // numeric comparison below is such a position. Reordering that array would mean
        // renumbering the branches.
        int n = a.getIndexCount();


        // Stays -1 unless its own attribute is seen; isPaddingRightSet, not this value, decides
        // whether it is used.
        int paddingRight = -1;


        // Left and right need explicit flags because the padding-on-all-sides branch marks them as
        // set without writing paddingLeft or paddingRight. Start and end flags are derived from
        // the sentinel instead.
        boolean
                isPaddingLeftSet = false,
                isPaddingRightSet = false,
                isPaddingStart = false,
                isPaddingEnd = false;


        // Every absolute side starts at -1, meaning "not given". Start and end start at
        // Integer.MIN_VALUE because that same value is the read default below, which makes an
        // absent value detectable even if a negative padding were legal.
        int allPadding = -1,
                paddingLeft = allPadding,
                paddingTop = allPadding,
                paddingBottom = allPadding,
                paddingStart = Integer.MIN_VALUE,
                paddingEnd = Integer.MIN_VALUE;

        for (int i = 0; i < n; ++i) {
            int attr = a.getIndex(i);
            if (attr == (3)) {
                view.setBackground(a.getDrawable(attr));
            } else if (attr == (26)) {
                view.setBackgroundTintList(a.getColorStateList(attr));
            } else if (attr == (27)) {

                // The default 3 hits the first case, so a value that cannot be read as an integer
                // yields SRC_OVER. Any value outside the six cases leaves the current tint mode
                // unchanged.
                int mode = a.getInt(attr,(3));
                switch (mode) {
                    case (3):
                        view.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
                        break;
                    case (5):
                        view.setBackgroundTintMode(PorterDuff.Mode.SRC_IN);
                        break;

                    case (9):
                        view.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                        break;

                    case (14):
                        view.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
                        break;

                    case (15):
                        view.setBackgroundTintMode(PorterDuff.Mode.SCREEN);
                        break;

                    case (16):
                        view.setBackgroundTintMode(PorterDuff.Mode.ADD);
                        break;
                }

            } else if (attr == (25)) {
                // getDimensionPixelOffset truncates the converted size toward zero, so a dimension
                // resolving to 2.7px gives an elevation of 2.
                int px = a.getDimensionPixelOffset(attr,0);
                view.setElevation(px);
            } else if (attr == (4)) {
                // padding on all sides; also marks left and right as set
                int val = a.getDimensionPixelSize(attr, (-1));
                // Whenever this ends up at 0 or more, the final step applies it to all four sides
                // and ignores the per-side values, whatever order the attributes were visited in.
                allPadding = val;
                isPaddingLeftSet = true;
                isPaddingRightSet = true;
            } else if (attr == (5)) {
                int val = a.getDimensionPixelSize(attr, (-1));
                paddingLeft = val;
                isPaddingLeftSet = true;
            } else if (attr == (24)) {
                // A resolved value of exactly Integer.MIN_VALUE cannot be told apart from absence
                // and is treated as not given.
                paddingEnd = a.getDimensionPixelSize(attr,
                        Integer.MIN_VALUE);
                isPaddingEnd = paddingEnd != Integer.MIN_VALUE;
            } else if (attr == (8)) {
                int val = a.getDimensionPixelSize(attr,(-1));
                paddingBottom = val;
            } else if (attr == (23)) {
                paddingStart = a.getDimensionPixelSize(attr,
                        Integer.MIN_VALUE);
                isPaddingStart = paddingStart != Integer.MIN_VALUE;
            } else if (attr == (6)) {
                int val = a.getDimensionPixelSize(attr,(-1));
                paddingTop = val;
            } else if (attr == (7)) {
                int val = a.getDimensionPixelSize(attr,(-1));
                paddingRight = val;
                isPaddingRightSet = true;
            } else if (attr == (16)) {
                int val = a.getInteger(attr,(0));
                view.setScrollBarFadeDuration(val);
            } else if (attr == (17)) {
                int val = a.getInteger(attr,(0));
                view.setScrollBarDefaultDelayBeforeFade(val);
            } else if (attr == (2)) {
                int val = a.getInteger(attr,(0));
                // Only these four values reach setScrollBarStyle; any other value leaves the
                // view's scroll bar style as it was. The non-zero cases pass the stored integer
                // straight through, so the attribute's enum values must equal the constants
                // setScrollBarStyle accepts.
                switch (val) {
                    case (0):
                        view.setScrollBarStyle(0);
                        break;
                    case (33554432):
                        view.setScrollBarStyle(val);
                        break;
                    case (16777216):
                        view.setScrollBarStyle(val);
                        break;
                    case (50331648):
                        view.setScrollBarStyle(val);
                        break;
                }
            } else if (attr == (18)) {
                boolean val = a.getBoolean(attr,(true));
                view.setScrollbarFadingEnabled(val);
            } else if (attr == (1)) {
                int val = a.getDimensionPixelSize(attr,(0));
                view.setScrollBarSize(val);
            } else if (attr == (15)) {
                boolean val = a.getBoolean(attr,(true));
                view.setSoundEffectsEnabled(val);
            } else if (attr == (21)) {
                int val = a.getInteger(attr,(0));
                // The enum position stored in the attribute is translated explicitly into View
                // constants; positions outside 0 to 6 are ignored.
                switch (val) {
                    case (0):
                        view.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
                        break;
                    case (1):
                        view.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                        break;
                    case (2):
                        view.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        break;
                    case (3):
                        view.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                        break;
                    case (4):
                        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        break;
                    case (5):
                        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                        break;
                    case (6):
                        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                        break;
                }
            } else if (attr == (20)) {
                int val = a.getInteger(attr,(0));
                switch (val) {
                    case (0):
                        view.setTextDirection(View.TEXT_DIRECTION_INHERIT);
                        break;
                    case (1):
                        view.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
                        break;
                    case (2):
                        view.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
                        break;
                    case (3):
                        view.setTextDirection(View.TEXT_DIRECTION_LTR);
                        break;
                    case (4):
                        view.setTextDirection(View.TEXT_DIRECTION_RTL);
                        break;
                    case (5):
                        view.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                        break;
                }
            } else if (attr == (10)) {
                int val = a.getInteger(attr,(0));
                // Unrecognised values leave the current visibility unchanged.
                switch (val) {
                    case (0):
                        view.setVisibility(View.VISIBLE);
                        break;
                    case (1):
                        view.setVisibility(View.INVISIBLE);
                        break;
                    case (2):
                        view.setVisibility(View.GONE);
                        break;
                }
            } else if (attr == (22)) {
                int val = a.getInteger(attr,(0));
                // The stored order (LTR, RTL, inherit, locale) is translated case by case rather
                // than passed through, so the attribute's numbering does not have to match the
                // View constants.
                switch (val) {
                    case (0):
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                        break;
                    case (1):
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                        break;
                    case (2):
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_INHERIT);
                        break;
                    case (3):
                        view.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
                        break;
                }
            } else if (attr == (19)) {
                boolean val = a.getBoolean(attr,(true));
                view.setVerticalFadingEdgeEnabled(val);
            } else if (attr == (11)) {
                int val = a.getDimensionPixelOffset(attr,0);
                view.setFadingEdgeLength(val);
            } else if ((attr == 14)) {
                int val = a.getDimensionPixelSize(attr,(0));
                view.setMinimumHeight(val);
            } else if (attr == (13)) {
                int val = a.getDimensionPixelSize(attr,(0));
                view.setMinimumWidth(val);
            } else if (attr == (12)) {

                // Only an ImageView takes the source. For any other view this attribute is
                // skipped, and a value that is not a resource reference arrives as 0.
                if (view instanceof ImageView) {
                    int src = a.getResourceId(attr, 0);
                    ((ImageView) view).setImageResource(src);
                }

            }
        }

        // Example: padding 8dp plus paddingLeft 4dp gives 8dp-in-pixels on all four sides. With
        // only paddingLeft 4px and paddingTop 2px, the call is setPadding(4, 2, currentRight,
        // currentBottom). Top and bottom alone, without left or right, never trigger either call.
        if (allPadding >= 0) {
            view.setPadding(allPadding, allPadding, allPadding,
                    allPadding);
        } else {

            if(isPaddingLeftSet || isPaddingRightSet)
                view.setPadding(isPaddingLeftSet?paddingLeft:view.getPaddingLeft(),
                        paddingTop >= 0 ? paddingTop : view.getPaddingTop(),
                        isPaddingRightSet?paddingRight:view.getPaddingRight(),
                        paddingBottom >= 0 ? paddingBottom : view.getPaddingBottom());

            // Runs after the absolute call, so explicit start or end values are applied on top of
            // the left and right just set. Sides not given keep the view's current relative
            // padding.
            if(isPaddingStart || isPaddingEnd)
                view.setPaddingRelative(isPaddingStart?paddingStart:view.getPaddingStart(),
                        paddingTop >= 0 ? paddingTop : view.getPaddingTop(),
                        isPaddingEnd?paddingEnd:view.getPaddingEnd(),
                        paddingBottom >= 0 ? paddingBottom : view.getPaddingBottom());

        }

        // Recycled before the text passes, which obtain fresh arrays from the same style.
        a.recycle();

        if (view instanceof TextView) {

            final TextView mThis = (TextView) view;

            int textAppearanceId = UNSET;

            // A separate lookup for the single textAppearance reference in the same default style;
            // getResourceId returns UNSET when the style names none.
            TypedArray b = mThis.getContext().obtainStyledAttributes(
                    null, AttributeIds.textAppearanceRef, 0, default_style);

            textAppearanceId = b.getResourceId((0), UNSET);


            b.recycle();


            TypedArray appearance = null;
            // With no referenced appearance, appearance stays null and the whole appearance pass
            // is skipped.
            if (textAppearanceId != UNSET) {

                appearance = mThis.getContext()
                        .obtainStyledAttributes(
                                textAppearanceId, AttributeIds.textAppearanceAttrs);

            }
            // The font family, style indices and shadow parts are only collected in the two
            // passes. They are turned into setter calls once, after both loops, so the TextView's
            // own values can replace those from the appearance.
            String fontFamily = null;

            // values read from the text appearance stay in effect unless the view's own attributes override them
            int
                    typefaceIndex = -1,
                    textStyle = -1,
                    shadowcolor = Color.TRANSPARENT;
            float
                    dx = 0,
                    dy = 0,
                    radius = 0;

            if (appearance != null) {
                // n is reused, but the indices now refer to positions in
                // AttributeIds.textAppearanceAttrs, so the same number means a different attribute
                // than in the view loop above.
                n = appearance.getIndexCount();


                for (int i = 0; i < n; ++i) {

                    int attr = appearance.getIndex(i);

                    if (attr
                            == (4)) {
                        mThis.setHighlightColor(appearance.getColor(attr, Color.TRANSPARENT));
                    } else if (attr
                            == (3)) {
                        mThis.setTextColor(appearance.getColorStateList(attr));
                    } else if (attr
                            == (5)) {
                        mThis.setHintTextColor(appearance.getColorStateList(attr));
                    } else if (attr
                            == (6)) {
                        mThis.setLinkTextColor(appearance.getColorStateList(attr));
                    } else if (attr == (0)) {
                        // getDimensionPixelSize has already converted the value to whole pixels,
                        // which is why the unit passed here is COMPLEX_UNIT_PX rather than SP.
                        mThis.setTextSize(TypedValue.COMPLEX_UNIT_PX, appearance.getDimensionPixelSize(attr, UNSET));
                    } else if (attr == (1)) {
                        textStyle = appearance.getInt(attr, -1);
                    } else if (attr == (12)) {
                        // Two different positions both fill fontFamily; when both are defined,
                        // whichever is visited later wins.
                        fontFamily = appearance.getString(attr);
                    } else if (attr == (23)) {
                        fontFamily = appearance.getString(attr);
                    } else if (attr == (2)) {
                        typefaceIndex = appearance.getInt(attr, -1);
                    } else if (attr == (11)) {
                        mThis.setAllCaps(appearance.getBoolean(attr,
                                false));
                    } else if (attr == (7)) {
                        // The shadow colour is read as a raw int and only applied after the second
                        // pass, where it is compared against 0.
                        shadowcolor = appearance.getInt(attr,Color.TRANSPARENT);
                    } else if (attr == (8)) {
                        dx = appearance.getFloat(attr,0);
                    } else if (attr == (9)) {
                        dy = appearance.getFloat(attr, 0);
                    } else if (attr == (10)) {
                        radius = appearance.getFloat(attr, 0);
                    } else if (attr ==
                            (13)) {
                        mThis.setElegantTextHeight(appearance.getBoolean(attr,
                                false));
                    } else if (attr == (14)) {
                        mThis.setLetterSpacing(appearance.getFloat(attr,
                                0));
                    } else if (attr ==
                            (15)) {
                        mThis.setFontFeatureSettings(appearance.getString(attr));
                    }
                }
                // Recycled inside the null check because only a successfully obtained appearance
                // needs returning.
                appearance.recycle();

            }


            // Default-apply

            appearance = mThis.getContext().obtainStyledAttributes(
                    null, AttributeIds.textViewAttrs, 0, default_style);

            // Indices are now positions in AttributeIds.textViewAttrs, a third numbering distinct
            // from the two loops above.
            n = appearance.getIndexCount();


            // Compound drawables are collected rather than set immediately, so sides the style
            // does not mention can keep the drawables the view already has.
            Drawable left = null, top = null, right = null, bottom = null, start = null, end = null;

            // additionalEx triggers the absolute drawable update and relativeEx the start/end
            // update; start and end set only relativeEx, yet are still used in the absolute update
            // when additionalEx is true.
            boolean relativeEx = false, additionalEx = false;

            for (int i = 0; i < n; ++i) {

                int attr = appearance.getIndex(i);

                if (attr == (35)) {
                    right = appearance.getDrawable(attr);

                    additionalEx = true;
                } else if (attr ==
                        (34)) {
                    left = appearance.getDrawable(attr);

                    additionalEx = true;
                } else if (attr ==
                        (33)) {
                    bottom = appearance.getDrawable(attr);

                    additionalEx = true;
                } else if (attr ==
                        (32)) {
                    top = appearance.getDrawable(attr);

                    additionalEx = true;
                } else if (attr == (41)) {
                    end = appearance.getDrawable(attr);

                    relativeEx = true;
                } else if (attr == (40)) {
                    start = appearance.getDrawable(attr);

                    relativeEx = true;
                } else if (attr == (36)) {
                    // The -1 and similar defaults in this loop are used only if the present value
                    // cannot be read as the requested type, because a branch runs only for
                    // attributes that have a value.
                    mThis.setCompoundDrawablePadding(appearance.getDimensionPixelSize(attr, 0));
                } else if (attr ==
                        (16)) {
                    mThis.setMaxLines(appearance.getInt(attr, -1));
                } else if (attr ==
                        (11)) {
                    mThis.setMaxHeight(appearance.getDimensionPixelSize(attr, -1));
                } else if (attr ==
                        (17)) {
                    mThis.setLines(appearance.getInt(attr, -1));
                } else if (attr ==
                        (18)) {
                    mThis.setHeight(appearance.getDimensionPixelSize(attr, -1));
                } else if (attr ==
                        (19)) {
                    mThis.setMinLines(appearance.getInt(attr, -1));
                } else if (attr ==
                        (13)) {
                    mThis.setMinHeight(appearance.getDimensionPixelSize(attr, -1));
                } else if (attr ==
                        (20)) {
                    mThis.setMaxEms(appearance.getInt(attr, -1));
                } else if (attr ==
                        (10)) {
                    mThis.setMaxWidth(appearance.getDimensionPixelSize(attr, -1));
                } else if (attr ==
                        (21)) {
                    mThis.setEms(appearance.getInt(attr, -1));
                } else if (attr ==
                        (22)) {
                    mThis.setWidth(appearance.getDimensionPixelSize(attr, -1));
                } else if (attr ==
                        (23)) {
                    mThis.setMinEms(appearance.getInt(attr, -1));
                } else if (attr ==
                        (12)) {
                    mThis.setMinWidth(appearance.getDimensionPixelSize(attr, -1));
                } else if (attr ==
                        (8)) {
                    mThis.setGravity(appearance.getInt(attr, -1));
                } else if (attr ==
                        (24)) {
                    mThis.setHorizontallyScrolling(appearance.getBoolean(attr, false));
                } else if (attr ==
                        (26)) {
                    mThis.setIncludeFontPadding(appearance.getBoolean(attr, true));
                } else if (attr ==
                        (15)) {
                    mThis.setCursorVisible(appearance.getBoolean(attr, true));
                } else if (attr ==
                        (14)) {
                    mThis.setTextScaleX(appearance.getFloat(attr, 1.0f));
                } else if (attr ==
                        (28)) {
                    // Because this loop runs after the appearance loop, a shadow colour or offset
                    // defined on the TextView itself replaces the one from its text appearance.
                    shadowcolor = appearance.getInt(attr,0);
                } else if (attr ==
                        (29)) {
                    dx = appearance.getFloat(attr,0);
                } else if (attr ==
                        (30)) {
                    dy = appearance.getFloat(attr,0);
                } else if (attr ==
                        (31)) {
                    radius = appearance.getFloat(attr,0);
                } else if (attr ==
                        (5)) {
                    // Colours and size repeat the appearance setters at different positions;
                    // calling them again here lets the view's own style override its text
                    // appearance.
                    mThis.setHighlightColor(appearance.getColor(attr, Color.TRANSPARENT));
                } else if (attr ==
                        (4)) {
                    mThis.setTextColor(appearance.getColorStateList(attr));
                } else if (attr ==
                        (6)) {
                    mThis.setHintTextColor(appearance.getColorStateList(attr));
                } else if (attr ==
                        (7)) {
                    mThis.setLinkTextColor(appearance.getColorStateList(attr));
                } else if (attr ==
                        (1)) {
                    mThis.setTextSize(TypedValue.COMPLEX_UNIT_PX, appearance.getDimensionPixelSize(attr,0) );
                } else if (attr ==
                        (2)) {
                    textStyle = appearance.getInt(attr,(-1));
                } else if (attr ==
                        (3)) {
                    typefaceIndex = appearance.getInt(attr,(-1));
                } else if (attr ==
                        (42)) {
                    // As in the appearance loop, two positions feed fontFamily and the later one
                    // visited wins, replacing any family taken from the appearance.
                    fontFamily = appearance.getString(attr);
                } else if (attr ==
                        (88)) {
                    fontFamily = appearance.getString(attr);
                } else if (attr == (39)) {
                    mThis.setAllCaps(
                            appearance.getBoolean(attr, false));
                } else if (attr == (43)) {
                    mThis.setElegantTextHeight(
                            appearance.getBoolean(attr, false));
                } else if (attr == (44)) {
                    mThis.setLetterSpacing(
                            appearance.getFloat(attr, 0));
                } else if (attr == (45)) {
                    mThis.setFontFeatureSettings(appearance.getString(attr));
                }


            }

            // Recycled before the collected values are applied, since everything still needed has
            // been copied into locals.
            appearance.recycle();

            // TypedValue.TYPE_NULL is 0, the same value as Color.TRANSPARENT, so the shadow layer
            // is set only when a non-zero colour came from either pass. Offsets or a radius
            // without a colour are not applied.
            if (shadowcolor != TypedValue.TYPE_NULL) {
                mThis.setShadowLayer(radius, dx, dy, shadowcolor);
            }


            // getCompoundDrawables returns the current left, top, right and bottom drawables, so
            // sides the style leaves out keep what the view had. Start takes slot 0 ahead of left,
            // and end takes slot 2 ahead of right. Example: only a top drawable replaces r[1] and
            // leaves the other three.
            if (additionalEx) {


                Drawable[] r = mThis.getCompoundDrawables();


                if (start != null)
                    r[0] = start;
                else if (left != null)
                    r[0] = left;
                if (top != null)
                    r[1] = top;
                if (end != null)
                    r[2] = end;
                else if (right != null)
                    r[2] = right;
                if (bottom != null)
                    r[3] = bottom;

                mThis.setCompoundDrawablesWithIntrinsicBounds(r[0], r[1], r[2], r[3]);

            }

            // Runs after the absolute update so start and end are reapplied through the relative
            // API. Top and bottom come back unchanged from getCompoundDrawablesRelative.
            if(relativeEx){
                Drawable [] r=  mThis.getCompoundDrawablesRelative();

                if(start!=null)
                    r[0]=start;
                if(end!=null)
                    r[2]=end;

                mThis.setCompoundDrawablesRelativeWithIntrinsicBounds(r[0],r[1],r[2],r[3]);

            }


            Typeface typeface = null;

            // A typeface is built only when some pass supplied a font family; typefaceIndex is
            // handed to the loader along with it.
            if (fontFamily != null) {
                typeface = TypefaceLoader.load(typefaceIndex,
                        mThis.getContext(), fontFamily);

                if (typeface != null) {
                    mThis.setTypeface(typeface);
                }
            }

            // This block needs a typeface from the loader, so without a font family, textStyle and
            // typefaceIndex have no effect. A textStyle of 1 to 3 swaps the loaded typeface for a
            // platform family, any other value keeps it, and typefaceIndex is then passed as the
            // style argument.
            if (typeface != null) {
                // 1 = sans, 2 = serif, 3 = monospace
                switch (textStyle) {
                    case 1:
                        typeface = Typeface.SANS_SERIF;
                        break;
                    case 2:
                        typeface = Typeface.SERIF;
                        break;
                    case 3:
                        typeface = Typeface.MONOSPACE;
                        break;
                }

                mThis.setTypeface(typeface, typefaceIndex);
            }

            // AutoCompleteTextView settings are read in a fourth lookup against the same default
            // style.
            if (mThis instanceof AutoCompleteTextView) {

                AutoCompleteTextView autoComplete = (AutoCompleteTextView) mThis;

                    a = autoComplete.getContext()
                            .obtainStyledAttributes(null, AttributeIds.autoCompleteAttrs,
                                    0, default_style);

                    // Indices here are positions in AttributeIds.autoCompleteAttrs.
                    n = a.getIndexCount();

                    for (int i = 0; i < n; i++) {
                        int attr = a.getIndex(i);

                        if (attr == (0)) {
                            autoComplete.setCompletionHint(a.getString(attr));
                        } else if (attr ==
                                (1)) {
                            autoComplete.setThreshold(a.getInteger(attr, 0));
                        } else if (attr ==
                                (4)) {
                            autoComplete.setDropDownAnchor(a.getResourceId(attr, 0));
                        } else if (attr ==
                                (5)) {
                            // getLayoutDimension accepts match_parent and wrap_content as well as
                            // real sizes, and wrap_content is the fallback.
                            autoComplete.setDropDownHeight(a.getLayoutDimension(attr, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (attr ==
                                (3)) {
                            autoComplete.setDropDownWidth(a.getLayoutDimension(attr, ViewGroup.LayoutParams.WRAP_CONTENT));
                        } else if (attr ==
                                (6)) {
                            autoComplete.setDropDownHorizontalOffset(a.getDimensionPixelSize(attr, 0));
                        } else if (attr ==
                                (7)) {
                            autoComplete.setDropDownVerticalOffset(a.getDimensionPixelSize(attr, 0));
                        } else if (attr ==
                                (2)) {
                            autoComplete.setDropDownBackgroundDrawable(a.getDrawable(attr));
                        }

                    }


                    // Recycled inside the AutoCompleteTextView branch, the only place this array
                    // is obtained.
                    a.recycle();

                }

            }

    }


    /**
     * Applies one text appearance resource to a text view on its own. It follows the same
     * attribute positions as the appearance pass in applyViewStyle, then applies the shadow and
     * typeface steps in the same way.
     */
    public static void applyTextAppearance(TextView mThis, int textAppearanceId) {

        // A 0 id means no appearance, and the view is returned untouched.
        if(textAppearanceId==0)
            return;

        TypedArray appearance =
                mThis.getContext()
                        .obtainStyledAttributes(
                                textAppearanceId, AttributeIds.textAppearanceAttrs);


        int
                typefaceIndex = -1,
                textStyle = -1,

                shadowcolor = Color.TRANSPARENT;

        float dx = 0.0f;
        float dy = 0.0f;
        float radius = 0.0f;

        String fontFamily = null;
        
        // When the lookup yields nothing, the loop is skipped and the shadow and typeface steps
        // below still run with their defaults, which change nothing.
        if (appearance != null) {
            int n = appearance.getIndexCount();


            for (int i = 0; i < n; ++i) {

                int attr = appearance.getIndex(i);


                if (attr == (4)) {
                    mThis.setHighlightColor(appearance.getColor(attr, Color.TRANSPARENT));
                } else if (attr == (3)) {
                    mThis.setTextColor(appearance.getColorStateList(attr));
                } else if (attr == (5)) {
                    mThis.setHintTextColor(appearance.getColorStateList(attr));
                } else if (attr == (6)) {
                    mThis.setLinkTextColor(appearance.getColorStateList(attr));
                } else if (attr == (0)) {
                    // Pixels again, so the unit must stay COMPLEX_UNIT_PX; 0 is the fallback if
                    // the value cannot be read as a dimension.
                    mThis.setTextSize(TypedValue.COMPLEX_UNIT_PX, appearance.getDimensionPixelSize(attr,0));
                } else if (attr == (1)) {
                    textStyle = appearance.getInt(attr,-1);
                } else if (attr == (12)) {
                    // Both positions write fontFamily, so the last one visited wins.
                    fontFamily = appearance.getString(attr);
                } else if (attr == (23)) {
                    fontFamily = appearance.getString(attr);
                }
                else if (attr == (2)) {
                    typefaceIndex = appearance.getInt(attr,-1);
                } else if (attr == (11)) {
                    mThis.setAllCaps(appearance.getBoolean(attr,
                            false));
                } else if (attr == (7)) {
                    // Unlike the appearance pass in applyViewStyle, which falls back to
                    // Color.TRANSPARENT, the fallback here is a literal 0; both are the same
                    // value.
                    shadowcolor = appearance.getInt(attr,0);
                } else if (attr == (8)) {
                    dx = appearance.getFloat(attr,0);
                } else if (attr == (9)) {
                    dy = appearance.getFloat(attr,0);
                } else if (attr == (10)) {
                    radius = appearance.getFloat(attr,0);
                } else if (attr ==
                        (13)) {
                    mThis.setElegantTextHeight(appearance.getBoolean(attr,
                            false));
                } else if (attr == (14)) {
                    mThis.setLetterSpacing(appearance.getFloat(attr,
                            0));
                } else if (attr ==
                        (15)) {
                    mThis.setFontFeatureSettings(appearance.getString(attr));
                }
            }

            appearance.recycle();

        }

            // Same rule as in applyViewStyle: only a non-zero shadow colour causes setShadowLayer
            // to be called.
            if (shadowcolor != TypedValue.TYPE_NULL) {
                mThis.setShadowLayer(radius, dx, dy, shadowcolor);
            }

            Typeface typeface = null;

            if (fontFamily != null) {
            typeface = TypefaceLoader.load(typefaceIndex,
                    mThis.getContext(), fontFamily);

            if (typeface != null) {
                mThis.setTypeface(typeface);
            }
        }

            // The same selection as in applyViewStyle: textStyle 1 to 3 replaces the loaded
            // typeface with a platform family, and typefaceIndex becomes the style argument.
            if (typeface != null) {
            // 1 = sans, 2 = serif, 3 = monospace
            switch (textStyle) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
            }

                mThis.setTypeface(typeface, typefaceIndex);
        }



    }



    }
