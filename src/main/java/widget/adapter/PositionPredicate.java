/*
 * Decides, by adapter position, whether a row gets a divider.
 */
package widget.adapter;

public interface PositionPredicate {
    boolean accept(int position);
}
