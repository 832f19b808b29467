/*
 * Holds one prebuilt navigation action to action_to_dashboard, used after a successful placement
 * response.
 */
package app.messages;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralvovio.kgarabic.R;

public abstract class SharedHolderAlt {
    public static final NavDirections instance = new ActionOnlyNavDirections(R.id.action_to_dashboard);
}
