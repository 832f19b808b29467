/*
 * Supplies DefaultFrame objects and presized lists to callers of FrameFactory, through the shared
 * INSTANCE.
 */
package app.animation.factory;

import java.util.ArrayList;

import app.animation.core.FrameFactory;
import app.animation.impl.DefaultFrame;
import app.animation.model.Frame;

public final class DefaultFrameFactory implements FrameFactory {

    public static final DefaultFrameFactory INSTANCE = new DefaultFrameFactory();

    @Override
    public Frame createFrame() {
        return new DefaultFrame();
    }

    @Override
    public ArrayList createList(int i) {
        // The argument is only an initial capacity; a negative value makes ArrayList throw
        // IllegalArgumentException.
        return new ArrayList<>(i);
    }
}
