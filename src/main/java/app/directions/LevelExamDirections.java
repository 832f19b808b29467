package app.directions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ralvovio.kgarabic.R;

/**
 * Directions from the settings screens to the level exam (action_to_level_exam); the arguments the
 * settings screens do not give keep the graph's defaults.
 */
public final class LevelExamDirections {

    private LevelExamDirections() {
    }

    public static NavDirections actionToLevelExam(String url, String token) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_to_level_exam;
            }

            @Override
            public Bundle getArguments() {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("token", token);
                return bundle;
            }
        };
    }
}
