package app.messages;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ralvovio.kgarabic.R;

/**
 * Where the level exam screen goes once the exam is done (SharedHolderAlt: the placement screen).
 */
public abstract class SharedHolder {
    public static final NavDirections instance = new ActionOnlyNavDirections(R.id.action_to_dashboard);
}
