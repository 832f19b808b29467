/*
 * Common adapter base with no members of its own, extending RecyclerAdapter.
 */
package widget.adapter;

import widget.layout.RecyclerAdapter;

public abstract class SimpleAdapter extends RecyclerAdapter {
}
