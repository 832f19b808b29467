/*
 * View binding for a list item made of a root LinearLayout, a title text and a nested
 * RecyclerView; the constructor stores the three views and getRoot returns the LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ItemSublevelBinding implements ViewBinding {

    public final LinearLayout root;
    public final AppCompatTextView title;
    public final RecyclerView list;

    public ItemSublevelBinding(LinearLayout root, AppCompatTextView title,
                               RecyclerView list) {
        this.root = root;
        this.title = title;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
