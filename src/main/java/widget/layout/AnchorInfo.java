/*
 * Mutable record of an anchor within a RecyclerView, with a flag marking it valid.
 */
package widget.layout;

import androidx.recyclerview.widget.RecyclerView;

public final class AnchorInfo {

    public RecyclerView recyclerView;

    public int position;

    public int layoutOffset;

    public int coordinate;

    public boolean valid;
}
