/*
 * Holds one EventCollector in a final field typed by its ContextLambda interface.
 */
package app.base;

import app.collect.EventCollector;
import app.context.ContextLambda;

public final class EventCollectorHolder {
    public final ContextLambda collector;

    public EventCollectorHolder(EventCollector collector) {
        this.collector = collector;
    }
}
