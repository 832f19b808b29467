package app.messages;

import adapter.EmptyViewHolderFactory;

/**
 * A single factory is created when the class loads. SharedHolderAlt passes 22 instead.
 */
public abstract class SharedHolder {
    public static final EmptyViewHolderFactory instance = new EmptyViewHolderFactory(21, 0);
}
