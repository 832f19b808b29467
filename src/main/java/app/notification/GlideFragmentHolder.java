package app.notification;

import androidx.fragment.app.f0_2;

import com.bumptech.glide.p_2;

import adapter.BaseAdapter;
import app.databinding.StatsCardBinding;

public final class GlideFragmentHolder extends BaseAdapter {
   public static final int VIEW_TYPE;
   public final p_2 requestManager;
   public final String itemKey;
   public final ItemProvider itemProvider;

   static {
      // VIEW_TYPE is final and set once, to 0, when the class loads.
      VIEW_TYPE = 0;
   }

   /**
    * host and binding go to BaseAdapter. The other three are kept exactly as passed.
    */
   public GlideFragmentHolder(f0_2 host, StatsCardBinding binding, p_2 requestManager, String itemKey, ItemProvider itemProvider) {
      super(host, binding);
      this.requestManager = requestManager;
      this.itemKey = itemKey;
      this.itemProvider = itemProvider;
   }
}
