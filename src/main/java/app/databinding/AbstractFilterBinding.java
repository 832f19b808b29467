/*
 * Binding for a date-range filter dialog with a close icon, start and end date rows with their
 * texts, and a filter button. The static inflate method is the entry point. It inflates
 * fragment_date_picker_dialog through DataBindingUtil, which builds the binding class for that
 * layout, and the constructor only stores the resolved views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvovio.kgarabic.R;

public abstract class AbstractFilterBinding extends ViewDataBinding {

    public static final int NONE;
    public final AppCompatImageView closeButton;
    public final LinearLayout endDateLayout;
    public final AppCompatTextView endDateText;
    public final AppCompatButton filterButton;
    public final LinearLayout startDateLayout;
    public final AppCompatTextView startDateText;

    static {
        // Because NONE is assigned in a static block rather than at its declaration, it is not a
        // compile-time constant and cannot be used as a switch case label.
        NONE = 0;
    }

    public AbstractFilterBinding(Object _bindingComponent, View _root, AppCompatImageView closeButton,
                                 LinearLayout endDateLayout, AppCompatTextView endDateText,
                                 AppCompatButton filterButton, LinearLayout startDateLayout,
                                 AppCompatTextView startDateText) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.endDateLayout = endDateLayout;
        this.endDateText = endDateText;
        this.filterButton = filterButton;
        this.startDateLayout = startDateLayout;
        this.startDateText = startDateText;
    }

    /**
     * The generic return of DataBindingUtil.inflate is cast to AbstractFilterBinding at this call.
     * It holds only if the layout's binding class extends this type; otherwise a
     * ClassCastException is thrown.
     */
    public static AbstractFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_date_picker_dialog, root, attachToRoot);
    }
}
