package app.settings;

import ui.favorites.ConfigEntry;

public abstract class RequestDefaults {
   public static final ConfigEntry DEFAULT_POLICY;

   static {
      // Built once at class load and shared by every reader.
      DEFAULT_POLICY = new ConfigEntry(12, 0);
   }
}
