/*
 * Date picker body pairing a month list and a year list with a header showing weekday, day, month
 * and year. One list shows at a time: tapping the day/month text picks the month list, tapping the
 * year picks the year list, and setMonthMode cross-fades them. setDate refreshes the header
 * strings, flags needsLayout so the next draw recomputes text positions, and copies the date to
 * the pane's listener. onMeasure sizes the lists, onSizeChanged derives the header from the month
 * list's measured size, onLayout places the lists, and draw paints the header over them.
 */
package app.datepicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.rey.material.app.DatePickerDialog$Builder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.datepicker.widget.BaseListView;
import app.datepicker.widget.MonthListView;
import app.datepicker.widget.OnDateChangedListener;
import app.datepicker.widget.OnYearChangedListener;
import app.datepicker.widget.ScrollRunnable;
import app.datepicker.widget.YearListView;
import app.task.ViewTask;
import app.yubikey.prompt.UiUtils;

public final class DatePickerLayout extends FrameLayout implements OnDateChangedListener, OnYearChangedListener {
    public final MonthListView monthList;
    public final YearListView yearList;
    public final DatePickerPane pane;
    /**
     * Room kept for the header in portrait when the height is not AT_MOST: onMeasure subtracts it
     * and bandTop from the height to cap the lists. Starts at 144dp; the pane's theme can replace
     * it.
     */
    public int headerPadding;
    /**
     * Height of the top strip holding the weekday; the band with day, month and year starts here.
     * Starts at 32dp.
     */
    public int bandTop;
    public int yearTextSize;
    public int monthTextSize;
    /**
     * Starts as opaque black; it colours the day/month text in year mode and the year text in
     * month mode.
     */
    public int selectedColor;
    public int bandColor;
    public int textColor;
    // true while the month list is shown, false while the year list is shown
    public boolean monthMode;
    /**
     * Set from the locale's full date pattern: when true the day is drawn large with the month
     * smaller above it, otherwise the month is large and the day above.
     */
    public boolean monthFirst;
    /**
     * Set by setDate and cleared by the next draw, which recomputes text positions and widths only
     * at that point.
     */
    public boolean needsLayout;
    public final Paint paint;
    public final RectF bounds;
    /**
     * Outline of the strip above bandTop, filled with textColor; its top corners are rounded when
     * pane.radius is non-zero.
     */
    public final Path clipPath;
    /**
     * Header width: the whole view in portrait, the view minus the month list's width in
     * landscape.
     */
    public int width;
    public int headerHeight;
    public float centerX;
    public float weekdayTextY, dayTextY, monthTextY, yearTextY;
    public float headerBottom;
    /**
     * Widths of the two tap areas used by onTouchEvent: the wider of the day and month texts, and
     * the year text, each measured at its drawn size.
     */
    public float maxTextWidth, yearTextWidth;
    public String weekdayText, monthText, dayText, yearText;

    public DatePickerLayout(DatePickerPane pane, Context context) {
        super(context);
        this.selectedColor = -16777216;
        this.monthMode = true;
        this.monthFirst = true;
        this.needsLayout = true;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; centre alignment lets every header text be drawn at
        // centerX.
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.bounds = new RectF();
        this.clipPath = new Path();
        this.pane = pane;
        int padding = UiUtils.dpToPx(context, 8);
        YearListView yearView = new YearListView(context);
        yearView.textColors = new int[]{-16777216, -1};
        this.yearList = yearView;
        MonthListView monthView = new MonthListView(context);
        monthView.handler = new Handler();
        monthView.currentScrollState = 0;
        monthView.previousScrollState = 0;
        monthView.friction = 1.0f;
        monthView.scrollStateRunnable = new ViewTask(monthView, 0);
        monthView.init(context);
        this.monthList = monthView;
        this.yearList.setPadding(padding, padding, padding, padding);
        this.yearList.setOnYearChangedListener(this);
        this.monthList.listPaddingLeft = padding;
        this.monthList.listPaddingTop = padding;
        this.monthList.listPaddingRight = padding;
        this.monthList.listPaddingBottom = padding;
        this.monthList.setOnDateChangedListener(this);
        addView(this.monthList);
        addView(this.yearList);
        // 8 is View.GONE and 0 is View.VISIBLE, so the month list shows first because monthMode
        // starts true.
        this.yearList.setVisibility(this.monthMode ? 8 : 0);
        this.monthList.setVisibility(this.monthMode ? 0 : 8);
        // Style 0 is DateFormat.FULL; a pattern with d but no M gives -1 for M, making monthFirst
        // true.
        String pattern = ((SimpleDateFormat) DateFormat.getDateInstance(0)).toLocalizedPattern();
        this.monthFirst = pattern.indexOf("M") < pattern.indexOf("d");
        // A FrameLayout skips its own drawing by default; clearing the flag makes the framework
        // call the overridden draw.
        setWillNotDraw(false);
        this.headerPadding = UiUtils.dpToPx(context, 144);
        this.bandTop = UiUtils.dpToPx(context, 32);
        this.yearTextSize = context.getResources().getDimensionPixelOffset(com.ralvovio.kgarabic.R.dimen.abc_text_size_display_2_material);
        this.monthTextSize = context.getResources().getDimensionPixelOffset(com.ralvovio.kgarabic.R.dimen.abc_text_size_headline_material);
    }

    /**
     * Bounds are inclusive: isInside(0, 0, 10, 10, 10, 5) is true because x equals right.
     */
    public static boolean isInside(float left, float top, float right, float bottom, float x, float y2) {
        return x >= left && x <= right && y2 >= top && y2 <= bottom;
    }

    /**
     * Listener mode 0 leaves the list gone after the fade, so it no longer takes touches.
     */
    public final void fadeOut(BaseListView view) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animation.setAnimationListener(new VisibilityAnimationListener(view, 0));
        view.startAnimation(animation);
    }

    public final void fadeIn(BaseListView view) {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime));
        animation.setAnimationListener(new VisibilityAnimationListener(view, 1));
        view.startAnimation(animation);
    }

    /**
     * Does nothing when the mode is unchanged, so a repeated request starts no animation.
     */
    public final void setMonthMode(boolean value) {
        if (this.monthMode != value) {
            this.monthMode = value;
            if (value) {
                int month = this.monthList.getMonth();
                // Adapter position of the shown month: with year 2024, month 2 and a minMonthIndex
                // of 24000, 2024 * 12 + 2 - 24000 = 290.
                int position = this.monthList.getYear() * 12 + month - this.monthList.adapter.minMonthIndex;
                this.monthList.post(new ScrollRunnable(this.monthList, position, 0, 0));
                fadeOut(this.yearList);
                fadeIn(this.monthList);
            } else {
                // Scrolled before fading in so the selected year is in view.
                this.yearList.scrollToYear(this.yearList.getYear());
                fadeOut(this.monthList);
                fadeIn(this.yearList);
            }
            // Only the header area is repainted, which swaps the highlight colours between its
            // parts.
            invalidate(0, 0, this.width, this.headerHeight + this.bandTop);
        }
    }

    @Override 
    public final void draw(Canvas canvas) {
        // Children draw first so the header paints over them.
        super.draw(canvas);
        this.paint.setColor(this.textColor);
        canvas.drawPath(this.clipPath, this.paint);
        this.paint.setColor(this.bandColor);
        canvas.drawRect(0.0f, this.bandTop, this.width, this.bandTop + this.headerHeight, this.paint);
        // Text metrics are computed once per setDate; with a null weekdayText the flag is still
        // cleared and no text is drawn.
        if (this.needsLayout) {
            this.needsLayout = false;
            if (this.weekdayText != null) {
                this.centerX = this.width / 2.0f;
                Rect bounds = new Rect();
                this.paint.setTextSize(this.monthList.getTextSize());
                // Text heights come from the bounds of the digit 0 at each size, not from the
                // actual strings.
                this.paint.getTextBounds("0", 0, 1, bounds);
                int baseHeight = bounds.height();
                // Centres that digit in the top strip: with bandTop 96 and digit height 30, the
                // baseline is (30 + 96) / 2 = 63.
                this.weekdayTextY = (baseHeight + this.bandTop) / 2.0f;
                this.paint.setTextSize(this.yearTextSize);
                this.paint.getTextBounds("0", 0, 1, bounds);
                int yearHeight = bounds.height();
                if (this.monthFirst) {
                    this.maxTextWidth = this.paint.measureText(this.dayText, 0, this.dayText.length());
                } else {
                    this.maxTextWidth = this.paint.measureText(this.monthText, 0, this.monthText.length());
                }
                this.paint.setTextSize(this.monthTextSize);
                this.paint.getTextBounds("0", 0, 1, bounds);
                int monthHeight = bounds.height();
                if (this.monthFirst) {
                    this.maxTextWidth = Math.max(this.maxTextWidth, this.paint.measureText(this.monthText, 0, this.monthText.length()));
                } else {
                    this.maxTextWidth = Math.max(this.maxTextWidth, this.paint.measureText(this.dayText, 0, this.dayText.length()));
                }
                this.yearTextWidth = this.paint.measureText(this.yearText, 0, this.yearText.length());
                float b = this.bandTop;
                // With bandTop 96, headerHeight 300, year digit height 60 and month digit height
                // 30: headerBottom = 96 + (300 + 60) / 2 = 276, the large text's baseline centred
                // in the band.
                this.headerBottom = ((this.headerHeight + yearHeight) / 2.0f) + b;
                // offset = ((300 - 60) / 2 + 30) / 2 = 75 centres the small text in the 120px gap
                // above the large one, giving topY 171; the same offset below puts the year
                // baseline at 351, inside the band ending at 396.
                float offset = (((this.headerHeight - yearHeight) / 2.0f) + monthHeight) / 2.0f;
                float topY = b + offset;
                float bottomY = offset + this.headerBottom;
                if (this.monthFirst) {
                    this.dayTextY = this.headerBottom;
                    this.monthTextY = topY;
                } else {
                    this.monthTextY = this.headerBottom;
                    this.dayTextY = topY;
                }
                this.yearTextY = bottomY;
            }
        }
        if (this.weekdayText != null) {
            this.paint.setTextSize(this.monthList.getTextSize());
            this.paint.setColor(this.monthList.getTextHighlightColor());
            canvas.drawText(this.weekdayText, 0, this.weekdayText.length(), this.centerX, this.weekdayTextY, this.paint);
            Paint paint = this.paint;
            // Month mode draws day and month in the month list's highlight colour and the year in
            // selectedColor; year mode swaps the two.
            int highlightColor = this.monthMode ? this.monthList.getTextHighlightColor() : this.selectedColor;
            paint.setColor(highlightColor);
            this.paint.setTextSize(this.yearTextSize);
            if (this.monthFirst) {
                canvas.drawText(this.dayText, 0, this.dayText.length(), this.centerX, this.dayTextY, this.paint);
            } else {
                canvas.drawText(this.monthText, 0, this.monthText.length(), this.centerX, this.monthTextY, this.paint);
            }
            this.paint.setTextSize(this.monthTextSize);
            if (this.monthFirst) {
                canvas.drawText(this.monthText, 0, this.monthText.length(), this.centerX, this.monthTextY, this.paint);
            } else {
                canvas.drawText(this.dayText, 0, this.dayText.length(), this.centerX, this.dayTextY, this.paint);
            }
            this.paint.setColor(this.monthMode ? this.selectedColor : this.monthList.getTextHighlightColor());
            canvas.drawText(this.yearText, 0, this.yearText.length(), this.centerX, this.yearTextY, this.paint);
        }
    }

    @Override 
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Orientation 1 is portrait: the header spans the full width, and its height is what the
        // month list, measured earlier in onMeasure, leaves below bandTop.
        if (getContext().getResources().getConfiguration().orientation == 1) {
            this.width = width;
            this.headerHeight = (height - this.bandTop) - this.monthList.getMeasuredHeight();
            this.clipPath.reset();
            // A zero radius gives a plain rectangle; otherwise arcs sweeping from 180 and from 270
            // degrees round the top-left and top-right corners.
            if (this.pane.radius == 0.0f) {
                this.clipPath.addRect(0.0f, 0.0f, this.width, this.bandTop, Path.Direction.CW);
            } else {
                this.clipPath.moveTo(0.0f, this.bandTop);
                this.clipPath.lineTo(0.0f, this.pane.radius);
                this.bounds.set(0.0f, 0.0f, this.pane.radius * 2.0f, this.pane.radius * 2.0f);
                this.clipPath.arcTo(this.bounds, 180.0f, 90.0f, false);
                this.clipPath.lineTo(this.width - this.pane.radius, 0.0f);
                this.bounds.set(this.width - (this.pane.radius * 2.0f), 0.0f, this.width, this.pane.radius * 2.0f);
                this.clipPath.arcTo(this.bounds, 270.0f, 90.0f, false);
                this.clipPath.lineTo(this.width, this.bandTop);
                this.clipPath.close();
                return;
            }
            return;
        }
        // Landscape puts the header left of the month list, so only its top-left corner is
        // rounded.
        this.width = width - this.monthList.getMeasuredWidth();
        this.headerHeight = height - this.bandTop;
        this.clipPath.reset();
        if (this.pane.radius == 0.0f) {
            this.clipPath.addRect(0.0f, 0.0f, this.width, this.bandTop, Path.Direction.CW);
        } else {
            this.clipPath.moveTo(0.0f, this.bandTop);
            this.clipPath.lineTo(0.0f, this.pane.radius);
            this.bounds.set(0.0f, 0.0f, this.pane.radius * 2.0f, this.pane.radius * 2.0f);
            this.clipPath.arcTo(this.bounds, 180.0f, 90.0f, false);
            this.clipPath.lineTo(this.width, 0.0f);
            this.clipPath.lineTo(this.width, this.bandTop);
            this.clipPath.close();
        }
    }

    @Override 
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int left = 0;
        int top = 0;
        // Portrait puts the lists below the header; landscape puts them to its right, starting at
        // the header width.
        if (getContext().getResources().getConfiguration().orientation == 1) {
            top = this.headerHeight + this.bandTop;
        } else {
            left = this.width;
        }
        this.monthList.layout(left, top, width, height);
        // Centres the year list in the space below top: height 1000, top 400 and list height 400
        // give (1000 + 400 - 400) / 2 = 500.
        int yearTop = (((height + top) - this.yearList.getMeasuredHeight()) / 2);
        this.yearList.layout(left, yearTop, width, this.yearList.getMeasuredHeight() + yearTop);
    }

    @Override 
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (getContext().getResources().getConfiguration().orientation == 1) {
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST: the month list gets an exact width
            // (1073741824 is EXACTLY) and an unspecified height, so it takes its natural height;
            // the year list gets that width for both sides.
            if (heightMode == Integer.MIN_VALUE) {
                int listWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, 1073741824);
                this.monthList.measure(listWidthMeasureSpec, MeasureSpec.makeMeasureSpec(0, 0));
                this.yearList.measure(listWidthMeasureSpec, listWidthMeasureSpec);
            } else {
                // Lists may use the height left after the strip and headerPadding, but never less
                // than the month list's previous measured height.
                int maxListHeight = Math.max(height - this.bandTop - this.headerPadding, this.monthList.getMeasuredHeight());
                int listWidthMeasureSpec2 = MeasureSpec.makeMeasureSpec(width, 1073741824);
                this.monthList.measure(listWidthMeasureSpec2, MeasureSpec.makeMeasureSpec(maxListHeight, 1073741824));
                this.yearList.measure(listWidthMeasureSpec2, MeasureSpec.makeMeasureSpec(0, 0));
                // The year list is measured unbounded first, then remeasured to exactly its
                // natural height capped at maxListHeight: a 900px list under a 700px cap gets 700.
                if (this.yearList.getMeasuredHeight() != maxListHeight) {
                    this.yearList.measure(listWidthMeasureSpec2, MeasureSpec.makeMeasureSpec(Math.min(this.yearList.getMeasuredHeight(), maxListHeight), 1073741824));
                }
            }
            setMeasuredDimension(width, height);
            return;
        }
        // Landscape gives each list half the width and the full height, since the header sits
        // beside them.
        if (heightMode == Integer.MIN_VALUE) {
            int listWidthMeasureSpec3 = MeasureSpec.makeMeasureSpec(width / 2, 1073741824);
            this.monthList.measure(listWidthMeasureSpec3, MeasureSpec.makeMeasureSpec(0, 0));
            this.yearList.measure(listWidthMeasureSpec3, listWidthMeasureSpec3);
        } else {
            int maxListHeight = Math.max(height, this.monthList.getMeasuredHeight());
            int listWidthMeasureSpec4 = MeasureSpec.makeMeasureSpec(width / 2, 1073741824);
            this.monthList.measure(listWidthMeasureSpec4, MeasureSpec.makeMeasureSpec(maxListHeight, 1073741824));
            this.yearList.measure(listWidthMeasureSpec4, MeasureSpec.makeMeasureSpec(0, 0));
            if (this.yearList.getMeasuredHeight() != maxListHeight) {
                this.yearList.measure(listWidthMeasureSpec4, MeasureSpec.makeMeasureSpec(Math.min(this.yearList.getMeasuredHeight(), maxListHeight), 1073741824));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override 
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches already handled by the default view handling are left to it.
        boolean result = super.onTouchEvent(event);
        if (result) {
            return result;
        }
        switch (event.getAction()) {
            // ACTION_DOWN: claiming the gesture is what brings the later ACTION_UP here, and it is
            // claimed only when the tap would switch mode, the day/month area in year mode or the
            // year area in month mode.
            case 0:
                // The day/month area spans maxTextWidth around centerX from bandTop to
                // headerBottom; the year area spans yearTextWidth from headerBottom to the band's
                // bottom.
                if (isInside(this.centerX - (this.maxTextWidth / 2.0f), this.bandTop, this.centerX + (this.maxTextWidth / 2.0f), this.headerBottom, event.getX(), event.getY())) {
                    return !this.monthMode;
                }
                if (isInside(this.centerX - (this.yearTextWidth / 2.0f), this.headerBottom, this.centerX + (this.yearTextWidth / 2.0f), this.bandTop + this.headerHeight, event.getX(), event.getY())) {
                    return this.monthMode;
                }
                break;
            // ACTION_UP inside an area selects that area's list.
            case 1:
                if (isInside(this.centerX - (this.maxTextWidth / 2.0f), this.bandTop, this.centerX + (this.maxTextWidth / 2.0f), this.headerBottom, event.getX(), event.getY())) {
                    setMonthMode(true);
                    return true;
                }
                if (isInside(this.centerX - (this.yearTextWidth / 2.0f), this.headerBottom, this.centerX + (this.yearTextWidth / 2.0f), this.bandTop + this.headerHeight, event.getX(), event.getY())) {
                    setMonthMode(false);
                    return true;
                }
                break;
        }
        return false;
    }

    public final void setDate(int oldMonth, int oldYear, int day, int month, int year) {
        if (this.monthMode) {
            // Only in month mode is the year list moved to the new year.
            this.yearList.setYear(year);
        }
        // Any negative part clears all four strings, and draw then paints no header text.
        if (day >= 0 && month >= 0 && year >= 0) {
            Calendar calendar = this.monthList.getCalendar();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the weekday comes back
            // as its long name (field 7, style 2) and the month as its short name (style 1).
            calendar.set(1, year);
            calendar.set(2, month);
            calendar.set(5, day);
            this.weekdayText = calendar.getDisplayName(7, 2, Locale.getDefault());
            this.monthText = calendar.getDisplayName(2, 1, Locale.getDefault());
            // Padded to fixed widths: day 5 gives " 5" and year 987 gives " 987".
            this.dayText = String.format("%2d", Integer.valueOf(day));
            this.yearText = String.format("%4d", Integer.valueOf(year));
            // Scrolls only when month or year changed, with the same position formula as
            // setMonthMode.
            if (oldMonth != month || oldYear != year) {
                int position = year * 12 + month - this.monthList.adapter.minMonthIndex;
                this.monthList.post(new ScrollRunnable(this.monthList, position, 0, 0));
            }
        } else {
            this.weekdayText = null;
            this.monthText = null;
            this.dayText = null;
            this.yearText = null;
        }
        this.needsLayout = true;
        invalidate(0, 0, this.width, this.headerHeight + this.bandTop);
        // A set listener must be a DatePickerDialog$Builder; the day, month and year are stored
        // into it.
        DateChangeListener dateListener = this.pane.dateListener;
        if (dateListener != null) {
            DatePickerDialog$Builder datePickerDialog = (DatePickerDialog$Builder) dateListener;
            datePickerDialog.H = day;
            datePickerDialog.I = month;
            datePickerDialog.J = year;
        }
    }
}
