package app.yubikey.prompt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.f0_2;

import analytics.NavigationTab;
import analytics.TrackingScreen;

import callables.ItemContainer;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import collections.EmptyLists;
import collections.Iterables;
import collections.PagingBuffer;

import compat.CompatHelpers;

import descriptors.CallableDescriptor;
import descriptors.CapturedTypeParameter;
import descriptors.ClassDescriptor;
import descriptors.ClassifierWithTypeParameters;
import descriptors.DeclarationDescriptor;
import descriptors.ParentCondition;
import descriptors.ParentFilter;
import descriptors.ParentTypeParameters;
import descriptors.TypeParameterDescriptor;

import diagnostics.Diagnostics;

import errors.ErrorChecks;

import events.Event;

import fqnames.QualifiedName;

import graphics.DrawableTint;

import innertypes.InnerTypeArguments;

import jvmnames.ClassNames;
import jvmnames.PrimitiveKind;

import jvmtypes.JvmTypeRef;
import jvmtypes.JvmTypeRefs;
import jvmtypes.PrimitiveTypeRef;

import mutablereflect.MutablePropertyReference;

import navigation.NavController;
import navigation.ViewNavigation;

import projections.ProjectionKind;

import reflect.PropertyReference;

import resolve.ContainingDeclarationGetter;

import runtime.Intrinsics;

import sequences.FlatMappingSequence;
import sequences.IteratorFunction;
import sequences.PredicateSequence;
import sequences.Sequences;
import sequences.StudentStateProvider;

import strings.StringChecks;

import typesystem.SimpleType;
import typesystem.TypeConstructor;
import typesystem.Variance;

import viewsupport.ClickListenerState;
import viewsupport.ViewAccessibility;

import java.lang.reflect.AccessibleObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class UiUtils {

    public abstract void onEvent(Event event);

    public abstract void reportError(Throwable th);


    public static TypedValue tempTypedValue = null;

    /**
     * Tints the button's drawable. A stateful list is resolved once, against the current combined
     * state, into a single-color list. The tint therefore won't follow later state changes until
     * refreshIconTint runs. With no drawable, nothing is tinted or replaced.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable wrapped;
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // Mutating the wrapped drawable keeps the tint from reaching other drawables that
            // share its constant state.
            wrapped = CompatHelpers.wrap(drawable).mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableTint.setTintList(wrapped, colorStateList);
            } else {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                // Layout states come first and button states follow. For example, 2 layout states
                // and 3 button states give 5 entries, with the button's at indices 2 to 4.
                drawableState = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, drawableState, length, drawableState2.length);
                DrawableTint.setTintList(wrapped, ColorStateList.valueOf(colorStateList.getColorForState(drawableState, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                DrawableTint.setTintMode(wrapped, mode);
            }
        } else {
            wrapped = drawable;
        }
        // Skips setImageDrawable when wrapping returned the same object.
        if (checkableImageButton.getDrawable() != wrapped) {
            checkableImageButton.setImageDrawable(wrapped);
        }
    }

    /**
     * Boxes a primitive: with isPrimitive set, a PrimitiveTypeRef that has a kind becomes the
     * object type of its wrapper class. Everything else is returned unchanged. With isPrimitive
     * set, the argument must be a JvmTypeRef or the cast throws.
     */
    public static final Object mapPrimitiveType(Object possiblyPrimitiveType, boolean isPrimitive) {
        Intrinsics.checkNotNullParameter(possiblyPrimitiveType, "possiblyPrimitiveType");
        if (isPrimitive) {
            JvmTypeRef jvmType = (JvmTypeRef) possiblyPrimitiveType;
            if (jvmType instanceof PrimitiveTypeRef) {
                PrimitiveKind primitiveKind = ((PrimitiveTypeRef) jvmType).primitiveKind;
                if (primitiveKind != null) {
                    String internalName = ClassNames.byFqNameWithoutInnerClasses(primitiveKind.getWrapperFqName()).getInternalName();
                    Intrinsics.checkNotNullExpressionValue(internalName, "byFqNameWithoutInnerClas\u2026apperFqName).internalName");
                    possiblyPrimitiveType = JvmTypeRefs.objectType(internalName);
                }
            }
        }
        return possiblyPrimitiveType;
    }

    /**
     * i is the index in the type's argument list where this classifier's own arguments start.
     * Returns null for a null or error classifier.
     */
    public static final InnerTypeArguments createOuterContext(SimpleType simpleType, ClassifierWithTypeParameters classifier, int i) {
        ClassifierWithTypeParameters outer = null;
        if (classifier == null || ErrorChecks.isError(classifier)) {
            return null;
        }
        int size = classifier.getDeclaredTypeParameters().size() + i;
        // An inner classifier takes its declared count, then recurses into its containing
        // classifier from the next index. For example, an inner class with 1 parameter in an outer
        // class with 2, given [A, B, C], gets [A], and the outer gets [B, C]. The chain ends with
        // null when the container is not a ClassifierWithTypeParameters.
        if (classifier.isInner()) {
            List subList = simpleType.getArguments().subList(i, size);
            DeclarationDescriptor containing = classifier.getContainingDeclaration();
            if (containing instanceof ClassifierWithTypeParameters) {
                outer = (ClassifierWithTypeParameters) containing;
            }
            return new InnerTypeArguments(classifier, subList, createOuterContext(simpleType, outer, size));
        }
        // A non-inner classifier takes all remaining arguments. A count mismatch is reported but
        // the context is still built.
        if (size != simpleType.getArguments().size()) {
            Diagnostics.reportArgumentCountMismatch(classifier);
        }
        return new InnerTypeArguments(classifier, simpleType.getArguments().subList(i, simpleType.getArguments().size()), null);
    }

    /**
     * Only inner classifiers and those declared inside a callable see more than their declared
     * parameters.
     */
    public static final List allTypeParameters(ClassifierWithTypeParameters classifier) {
        Intrinsics.checkNotNullParameter(classifier, "<this>");
        List declaredTypeParameters = classifier.getDeclaredTypeParameters();
        Intrinsics.checkNotNullExpressionValue(declaredTypeParameters, "declaredTypeParameters");
        if (!classifier.isInner() && !(classifier.getContainingDeclaration() instanceof CallableDescriptor)) {
            return declaredTypeParameters;
        }
        ContainingDeclarationGetter parentGetter = ContainingDeclarationGetter.INSTANCE;
        // Dropping the first element skips the classifier itself, so the search starts at its
        // container.
        Iterator it = Sequences.drop(StudentStateProvider.generateSequence(parentGetter, classifier), 1).iterator();
        Object next = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next2 = it.next();
            if (next2 instanceof ClassDescriptor) {
                next = next2;
                break;
            }
        }
        ClassDescriptor classDescriptor = (ClassDescriptor) next;
        List parameters;
        if (classDescriptor == null) {
            parameters = null;
        } else {
            TypeConstructor typeConstructor = classDescriptor.getTypeConstructor();
            parameters = typeConstructor == null ? null : typeConstructor.getParameters();
        }
        if (parameters == null) {
            parameters = EmptyLists.EMPTY;
        }
        List list = parameters;
        List outerParameters = Sequences.toList(new FlatMappingSequence(Sequences.filterBy(new PredicateSequence(Sequences.drop(StudentStateProvider.generateSequence(parentGetter, classifier), 1), ParentCondition.INSTANCE), ParentFilter.INSTANCE), ParentTypeParameters.INSTANCE, IteratorFunction.ITERATOR_REF));
        // With nothing to capture, the declared list is returned as is.
        if (outerParameters.isEmpty() && list.isEmpty()) {
            List declaredTypeParameters2 = classifier.getDeclaredTypeParameters();
            Intrinsics.checkNotNullExpressionValue(declaredTypeParameters2, "declaredTypeParameters");
            return declaredTypeParameters2;
        }
        List plus = PagingBuffer.plus(list, outerParameters);
        ArrayList arrayList = new ArrayList(Iterables.collectionSizeOrDefault(plus));
        Iterator it2 = plus.iterator();
        while (it2.hasNext()) {
            TypeParameterDescriptor typeParameter = (TypeParameterDescriptor) it2.next();
            Intrinsics.checkNotNullExpressionValue(typeParameter, "it");
            // Each captured parameter records the classifier and the number of its declared
            // parameters.
            arrayList.add(new CapturedTypeParameter(typeParameter, classifier, declaredTypeParameters.size()));
        }
        return PagingBuffer.plus(arrayList, declaredTypeParameters);
    }

    /**
     * Maps a tracking screen name to a navigation tab key. Both dashboard lesson entries go to
     * Dashboard, and both unit entries go to Units. Unmatched names come back unchanged.
     */
    public static final String toSectionKey(String screenName) {
        TrackingScreen trackingScreen2 = TrackingScreen.Dashboard_NEXT_LESSON;
        if (Intrinsics.areEqual(screenName, trackingScreen2.getValue()) || Intrinsics.areEqual(screenName, TrackingScreen.Dashboard_DAILY_CHALLENGE.getValue())) {
            return NavigationTab.Dashboard.getValue();
        }
        if (Intrinsics.areEqual(screenName, TrackingScreen.Dashboard_UNIT.getValue()) || Intrinsics.areEqual(screenName, TrackingScreen.UNIT.getValue())) {
            return NavigationTab.Units.getValue();
        }
        if (Intrinsics.areEqual(screenName, TrackingScreen.HOMEWORK.getValue())) {
            return NavigationTab.Assignment.getValue();
        }
        if (Intrinsics.areEqual(screenName, TrackingScreen.Library.getValue())) {
            return NavigationTab.Openlibrary.getValue();
        }
        if (Intrinsics.areEqual(screenName, TrackingScreen.Notifications.getValue())) {
            return NavigationTab.Notifications.getValue();
        }
        if (!Intrinsics.areEqual(screenName, TrackingScreen.FAVORITES.getValue())) {
            return screenName;
        }
        NavigationTab navigationTab = NavigationTab.SavedLater;
        return navigationTab.getValue();
    }

    /**
     * Index order: 0 FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 4 CENTER, 5 CENTER_CROP, 6
     * CENTER_INSIDE. Any other value gives CENTER as well.
     */
    public static ImageView.ScaleType toScaleType(int i) {
        switch (i) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 4:
            default:
                return ImageView.ScaleType.CENTER;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    /**
     * Only the three listed variances map; any other value throws.
     */
    public static final ProjectionKind toVariance(Variance vari) {
        switch (vari) {
            case INVARIANT: return ProjectionKind.INV;
            case IN_VARIANCE: return ProjectionKind.IN;
            case OUT_VARIANCE: return ProjectionKind.OUT;
            default: throw new b0_2(12, 0);
        }
    }

    public static int dpToPx(Context context, int dipValue) {
        // Adding 0.5 before truncating rounds to nearest for non-negative results. For example,
        // 3dp at density 2.625 is 7.875, which becomes 8.375 and truncates to 8. Negative results
        // truncate toward zero instead.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Walks the sequence starting at view, stepping with ViewNavigation.PARENT. Returns the first
     * non-null controller, or throws when there is none.
     */
    public static final NavController findNavController(View view) {
        NavController navController = (NavController) Sequences.firstOrNull(Sequences.mapNotNull(StudentStateProvider.generateSequence(ViewNavigation.PARENT, view), ViewNavigation.NAV_CONTROLLER));
        if (navController == null) {
            throw new IllegalStateException("View " + view + " does not have a NavController set");
        }
        return navController;
    }

    public static final int countItems(ItemContainer container) {
        Intrinsics.checkNotNullParameter(container, "<this>");
        return container.getItems().size();
    }

    /**
     * Returns the fallback i2 on a null theme, an unresolved attribute, an unhandled value type or
     * any exception. Every call reuses the one static TypedValue.
     */
    public static int resolveColor(Context context, int i, int i2) {
        if (tempTypedValue == null) {
            tempTypedValue = new TypedValue();
        }
        try {
            Resources.Theme theme = context.getTheme();
            if (theme != null && theme.resolveAttribute(i, tempTypedValue, true)) {
                TypedValue typedValue = tempTypedValue;
                // Integer-typed values, inline colors included, are returned as raw data. A string
                // value is loaded through its resource id.
                if (typedValue.type >= TypedValue.TYPE_FIRST_INT && typedValue.type <= TypedValue.TYPE_LAST_INT) {
                    return typedValue.data;
                }
                if (typedValue.type == TypedValue.TYPE_STRING) {
                    return context.getResources().getColor(tempTypedValue.resourceId);
                }
            }
        } catch (Exception e) {
        }
        return i2;
    }

    // Last value of the progression from i towards i2 with step i3.
    public static final int snapToStep(int i, int i2, int i3) {
        int i4 = i2;
        // A zero step throws. When i is already at or past i2 in the step's direction, i2 is
        // returned unchanged.
        if (i3 <= 0) {
            if (i3 >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (i > i2) {
                int i5 = -i3;
                int i6 = i % i5;
                // Each remainder is raised into 0..step-1, so negative bounds work. For example,
                // -3 % 4 is -3, which becomes 1.
                if (i6 < 0) {
                    i6 += i5;
                }
                int i7 = i2 % i5;
                if (i7 < 0) {
                    i7 += i5;
                }
                int i8 = (i6 - i7) % i5;
                if (i8 < 0) {
                    i8 += i5;
                }
                // For example, i=10, i2=1, step -4: remainders 2 and 1 differ by 1, so the result
                // is 2, from the run 10, 6, 2.
                i4 = i2 + i8;
            }
        } else if (i < i2) {
            int i9 = i2 % i3;
            if (i9 < 0) {
                i9 += i3;
            }
            int i10 = i % i3;
            if (i10 < 0) {
                i10 += i3;
            }
            int i11 = (i9 - i10) % i3;
            if (i11 < 0) {
                i11 += i3;
            }
            // For example, i=1, i2=10, step 4: 10 mod 4 is 2 and 1 mod 4 is 1, so the result is
            // 10-1=9, from the run 1, 5, 9.
            i4 = i2 - i11;
        }
        return i4;
    }

    /**
     * Returns two dp values as strings, each computed from pixels divided by density and
     * truncated. z2 decides whether the navigation bar height is included; without it, that height
     * stays 0. Worked example for a phone with z false and z2 false at 1080x2160 px and density 3:
     * ["720", "360"].
     */
    public static final String[] getScreenSizeStrings(f0_2 hostContext, boolean z, boolean z2) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        hostContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        int i2 = displayMetrics.heightPixels;
        int i3 = 0;
        int dimensionPixelSize = 0;
        if (z2) {
            Resources resources = hostContext.getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (identifier > 0) {
                dimensionPixelSize = resources.getDimensionPixelSize(identifier);
            }
        }
        TypedArray obtainStyledAttributes = hostContext.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "mContext.theme.obtainSty\u2026attr.actionBarSize)\n    )");
        // The action bar size is read in pixels and is 0 when the attribute is absent. The array
        // is recycled right after the read.
        int dimension = (int) obtainStyledAttributes.getDimension(0, 0.0f);
        obtainStyledAttributes.recycle();
        int i4 = dimensionPixelSize + dimension;
        int identifier2 = hostContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier2 > 0) {
            i3 = hostContext.getResources().getDimensionPixelSize(identifier2);
        }
        // Orientation value 2 is landscape.
        if (isTablet(hostContext) && hostContext.getResources().getConfiguration().orientation == 2) {
            return new String[]{String.valueOf((int) ((z ? (float) (i3 + i2 - i4) : i) / displayMetrics.density)), String.valueOf(z ? (int) (i / displayMetrics.density) : (int) (dimensionPixelSize / displayMetrics.density + i2))};
        } else if (isTablet(hostContext)) {
            return new String[]{String.valueOf((int) ((z ? (float) (i3 + i - dimension - dimensionPixelSize - dimensionPixelSize) : i2 - dimensionPixelSize) / displayMetrics.density)), String.valueOf(z ? (int) (dimensionPixelSize / displayMetrics.density + i2) : (int) (i / displayMetrics.density))};
        } else {
            int i5;
            // A landscape phone wider than tall has its width and height swapped, so the math uses
            // the portrait measurements.
            if (z && hostContext.getResources().getConfiguration().orientation == 2 && i > i2) {
                i5 = i2;
                i2 = i;
            } else {
                i5 = i;
            }
            return new String[]{String.valueOf((int) ((z ? (i5 + i3) - (dimension + dimensionPixelSize) : i2 - dimensionPixelSize) / displayMetrics.density)), String.valueOf(z ? (int) (dimensionPixelSize / displayMetrics.density + i2) : (int) (i5 / displayMetrics.density))};
        }
    }

    /**
     * Returns false as soon as an existing backing field, getter or (for mutable properties)
     * setter is not accessible. Members that don't exist are ignored.
     */
    public static final boolean isReflectionAccessible(PropertyReference property) {
        if (property instanceof MutablePropertyReference) {
            MutablePropertyReference mutableProperty = (MutablePropertyReference) property;
            AccessibleObject field = CompatHelpers.javaField(property);
            if (field != null && !field.isAccessible()) {
                return false;
            }
            AccessibleObject getter = CompatHelpers.javaMethod(property.getGetter());
            if (getter != null && !getter.isAccessible()) {
                return false;
            }
            AccessibleObject setter = CompatHelpers.javaMethod(mutableProperty.getSetter());
            if (setter != null && !setter.isAccessible()) {
                return false;
            }
        } else {
            AccessibleObject field2 = CompatHelpers.javaField(property);
            if (field2 != null && !field2.isAccessible()) {
                return false;
            }
            AccessibleObject getter2 = CompatHelpers.javaMethod(property.getGetter());
            if (getter2 != null && !getter2.isAccessible()) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isTablet(Context context) {
        // The low four bits are the screen size class; 3 and 4 are large and xlarge.
        int i = context.getResources().getConfiguration().screenLayout & 15;
        return i == 3 || i == 4;
    }

    /**
     * Re-resolves the tint against the current combined state. Unlike applyIconTint, this does
     * nothing without a drawable or a stateful list, always sets a new drawable and leaves the
     * tint mode untouched.
     */
    public static void refreshIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int[] drawableState = textInputLayout.getDrawableState();
        int[] drawableState2 = checkableImageButton.getDrawableState();
        int length = drawableState.length;
        int[] combinedState = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
        System.arraycopy(drawableState2, 0, combinedState, length, drawableState2.length);
        int colorForState = colorStateList.getColorForState(combinedState, colorStateList.getDefaultColor());
        Drawable mutate = CompatHelpers.wrap(drawable).mutate();
        DrawableTint.setTintList(mutate, ColorStateList.valueOf(colorForState));
        checkableImageButton.setImageDrawable(mutate);
    }

    /**
     * Clears the indices from i up to but not including limit. Does nothing when i >= limit; an
     * index outside the array throws.
     */
    public static final void fillNulls(int i, int limit, Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        while (i < limit) {
            array[i] = null;
            i++;
        }
    }

    /**
     * The long-click listener is taken from the argument, not read from the view, so callers pass
     * the one they set. Focusability and accessibility importance follow either listener, while
     * click and press follow only the click listener.
     */
    public static void updateClickableState(CheckableImageButton view, View.OnLongClickListener onLongClickListener) {
        boolean hasClickListener = ClickListenerState.hasOnClickListeners(view);
        boolean hasLongClickListener = onLongClickListener != null;
        boolean focusable = hasClickListener || hasLongClickListener;
        view.setFocusable(focusable);
        view.setClickable(hasClickListener);
        view.setPressable(hasClickListener);
        view.setLongClickable(hasLongClickListener);
        ViewAccessibility.setImportantForAccessibility(view, focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Strips the prefix and its dot: "a.b.c" with prefix "a.b" gives "c". Equal names give ROOT,
     * and a root prefix returns name unchanged.
     */
    public static final QualifiedName relativeFqName(QualifiedName name, QualifiedName prefix) {
        Intrinsics.checkNotNullParameter(name, "<this>");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        if (Intrinsics.areEqual(name, prefix) || prefix.isRoot()) {
            return prefix.isRoot() ? name : Intrinsics.areEqual(name, prefix) ? QualifiedName.ROOT : new QualifiedName(name.asString().substring(prefix.asString().length() + 1));
        }
        String nameString = name.asString();
        // The dot check keeps "a.bc" from counting as under "a.b". A name not under the prefix is
        // returned unchanged.
        return !StringChecks.startsWith(nameString, prefix.asString(), false) || nameString.charAt(prefix.asString().length()) != '.' ? name : prefix.isRoot() ? name : Intrinsics.areEqual(name, prefix) ? QualifiedName.ROOT : new QualifiedName(name.asString().substring(prefix.asString().length() + 1));
    }
}
