/*
 * Strategy factory whose shared INSTANCE returns a fresh SlideStrategy on every createStrategy
 * call; the factory itself keeps no state.
 */
package app.animation.factory;

import app.animation.core.StrategyFactory;
import app.animation.impl.SlideStrategy;
import app.animation.model.Strategy;

public final class SlideStrategyFactory extends StrategyFactory {

    public static final SlideStrategyFactory INSTANCE = new SlideStrategyFactory();

    @Override
    public Strategy createStrategy() {
        return new SlideStrategy();
    }
}
