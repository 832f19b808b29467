package app.lifecycle.state;

import helpers.EmptyViewHolderFactory;

public abstract class LoginConstants {
   public static final EmptyViewHolderFactory defaultLimit = new EmptyViewHolderFactory(25, 0);
}
