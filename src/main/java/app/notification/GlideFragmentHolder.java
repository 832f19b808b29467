package app.notification;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import app.base.BaseAdapter;
import app.databinding.StatsCardBinding;

public final class GlideFragmentHolder extends BaseAdapter<StatsCardBinding> {
   public static final int VIEW_TYPE;
   public final RequestManager glide;
   public final String authToken;
   public final ItemProvider itemProvider;

   static {
      // VIEW_TYPE is final and set once, to 0, when the class loads.
      VIEW_TYPE = 0;
   }

   /**
    * host and binding go to BaseAdapter. The other three are kept exactly as passed (the request
    * manager as glide, the key as authToken).
    */
   public GlideFragmentHolder(FragmentActivity host, StatsCardBinding binding, RequestManager requestManager, String itemKey, ItemProvider itemProvider) {
      super(host, binding);
      this.glide = requestManager;
      this.authToken = itemKey;
      this.itemProvider = itemProvider;
   }

   /**
    * The app's text for a notification type or sub-type key (a string resource of that name), or
    * the key itself when the app has none.
    */
   public final String translate(String key) {
      int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
      return id == 0 ? key : context.getString(id);
   }
}
