/*
 * Card that hosts a DatePickerLayout: onCreateContent builds it, applyStyle styles its two lists
 * and copies theme attributes into its header fields, and getDate turns the month list's selected
 * day into milliseconds. applyStyle with a non-zero theme dereferences the layout, so
 * onCreateContent must have run first. The layout reads radius and dateListener back from this
 * pane.
 */
package app.datepicker.view;

import android.content.res.TypedArray;

import androidx.fragment.app.f0_2;

import java.util.Calendar;

import app.attrs.AttributeIds;
import app.datepicker.widget.MonthListView;
import app.datepicker.widget.YearListView;
import app.style.StyleUtils;

public final class DatePickerPane extends PagingHost {
    public DatePickerLayout layout;
    public float radius;
    public DateChangeListener dateListener;

    public DatePickerPane(f0_2 view, int defStyle) {
        super(view, defStyle);
    }

    @Override 
    public final void onCreateContent() {
        DatePickerLayout cardLayout = new DatePickerLayout(this, getContext());
        this.layout = cardLayout;
        setContentLayout(cardLayout);
    }

    @Override 
    public final void applyStyle(int themeResId) {
        super.applyStyle(themeResId);
        if (themeResId != 0) {
            DatePickerLayout layout = this.layout;
            YearListView yearList = layout.yearList;
            StyleUtils.applyStyle(yearList, themeResId);
            yearList.applyStyle(yearList.getContext(), themeResId);
            MonthListView monthList = layout.monthList;
            StyleUtils.applyStyle(monthList, themeResId);
            monthList.applyStyle(monthList.getContext(), themeResId);
            // Band and text colours both default to the month list's selection colour; theme
            // attributes read below can replace either.
            layout.textColor = layout.bandColor = monthList.getSelectionColor();
            TypedArray a = layout.getContext().obtainStyledAttributes(themeResId, AttributeIds.DATE_PICKER_DIALOG);
            // getIndexCount covers only attributes the style defines, so unset ones keep the
            // values already in the layout.
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == 1) {
                    layout.headerPadding = a.getDimensionPixelSize(attr, 0);
                } else if (attr == 4) {
                    layout.bandTop = a.getDimensionPixelSize(attr, 0);
                } else if (attr == 0) {
                    layout.bandColor = a.getColor(attr, 0);
                } else if (attr == 3) {
                    layout.textColor = a.getColor(attr, 0);
                } else if (attr == 2) {
                    layout.yearTextSize = a.getDimensionPixelSize(attr, 0);
                } else if (attr == 5) {
                    layout.monthTextSize = a.getDimensionPixelSize(attr, 0);
                } else if (attr == 6) {
                    layout.selectedColor = a.getColor(attr, 0);
                }
            }
            // The TypedArray must be recycled once read; its values are not valid afterwards.
            a.recycle();
            layout.paint.setTypeface(monthList.getTypeface());
            setLayoutSize(-1, -1);
        }
    }

    @Override 
    public final void setCornerRadius(float radius) {
        // The layout reads this radius when its size changes to round the header's corners;
        // setting it here does not rebuild that path.
        this.radius = radius;
        container.setRadius(radius);
    }

    // The requested size is ignored; both dimensions are always set to -1.
    @Override 
    public final void setLayoutSize(int width, int height) {
        this.layoutWidth = -1;
        this.layoutHeight = -1;
    }

    public final long getDate() {
        Calendar cal = this.layout.monthList.getCalendar();
        // Milliseconds, seconds, minutes and Calendar.HOUR are zeroed before the day, month and
        // year are copied from the month list.
        cal.set(14, 0);
        cal.set(13, 0);
        cal.set(12, 0);
        cal.set(10, 0);
        cal.set(5, this.layout.monthList.getDay());
        cal.set(2, this.layout.monthList.getMonth());
        cal.set(1, this.layout.monthList.getYear());
        return cal.getTimeInMillis();
    }
}
