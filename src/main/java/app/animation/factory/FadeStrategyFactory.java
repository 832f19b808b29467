/*
 * Strategy factory whose shared INSTANCE returns a fresh FadeStrategy on every createStrategy
 * call; the factory itself keeps no state.
 */
package app.animation.factory;

import app.animation.core.StrategyFactory;
import app.animation.impl.FadeStrategy;
import app.animation.model.Strategy;

public final class FadeStrategyFactory extends StrategyFactory {

    public static final FadeStrategyFactory INSTANCE = new FadeStrategyFactory();

    @Override
    public Strategy createStrategy() {
        return new FadeStrategy();
    }
}
