package app.base;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Row holder of the app's lists: the hosting activity and the row's binding.
 */
public abstract class BaseAdapter<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public final FragmentActivity context;
    public final B binding;

    public BaseAdapter(FragmentActivity context, B binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }
}
