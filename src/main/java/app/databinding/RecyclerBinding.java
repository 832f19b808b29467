package app.databinding;

import android.view.View;

import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends l_2 {
    public static final int localFieldCount = 0;
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object t, View view, RecyclerView recyclerView2) {
        // Passes 0 local fields, the same value as localFieldCount.
        super(view, 0, t);
        this.recyclerView = recyclerView2;
    }
}
