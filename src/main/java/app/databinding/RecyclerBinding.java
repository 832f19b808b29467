/*
 * Declares a binding that holds a single RecyclerView and tracks no observable local fields,
 * matching its localFieldCount constant of 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object t, View view, RecyclerView recyclerView2) {
        super(t, view, 0);
        this.recyclerView = recyclerView2;
    }
}
