package app.lifecycle.state;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralvovio.kgarabic.R;

public abstract class LoginConstants {
   // Where a login goes when the student has no placement test or level exam pending.
   public static final NavDirections defaultLimit = new ActionOnlyNavDirections(R.id.action_to_dashboard);
}
