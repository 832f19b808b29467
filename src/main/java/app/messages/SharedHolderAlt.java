package app.messages;

import adapter.EmptyViewHolderFactory;

public abstract class SharedHolderAlt {
    public static final EmptyViewHolderFactory instance = new EmptyViewHolderFactory(22, 0);
}
