/*
 * Declares insertion and removal callbacks, each given a start position and item count.
 */
package app.base;

public abstract class ListUpdateCallback {
    public abstract void onInserted(int position, int count);

    public abstract void onRemoved(int position, int count);
}
