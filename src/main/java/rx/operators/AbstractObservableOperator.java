/*
 * Base for operators that wrap exactly one upstream source, kept in the final source field for
 * subclasses to subscribe to.
 */
package rx.operators;

import reactive.Observable;
import reactive.ObservableSource;

public abstract class AbstractObservableOperator extends Observable {

    public final ObservableSource source;

    public AbstractObservableOperator(ObservableSource source) {
        this.source = source;
    }

}
