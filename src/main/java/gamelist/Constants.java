package gamelist;

import directions.DirectionsFactory;

public abstract class Constants {
    public static final DirectionsFactory sharedConfig;

    static {
        // Created once when the class loads and shared by every caller.
        sharedConfig = new DirectionsFactory(2, 0);
    }
}
