package widget.adapter;

/**
 * Tests an item position.
 */
public interface ItemFilter {
    /**
     * Returns whether the given position passes the test.
     */
    boolean test(int position);
}
