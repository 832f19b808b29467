/*
 * Strategy factory whose shared INSTANCE returns a new DefaultStrategy on each createStrategy
 * call, so no two calls return the same object.
 */
package app.animation.factory;

import app.animation.core.StrategyFactory;
import app.animation.impl.DefaultStrategy;
import app.animation.model.Strategy;

public final class DefaultStrategyFactory extends StrategyFactory {

    public static final DefaultStrategyFactory INSTANCE = new DefaultStrategyFactory();

    @Override
    public Strategy createStrategy() {
        return new DefaultStrategy();
    }
}
