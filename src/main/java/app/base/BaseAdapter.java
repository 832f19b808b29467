package app.base;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;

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

    /**
     * A task counts as done when the server marks its progress status "1".
     */
    public static boolean isComplete(UnitDetailsItem item) {
        return "1".equals(item.getProgress_status());
    }
}
