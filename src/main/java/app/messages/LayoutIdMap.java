/*
 * Holds one static lookup table, filled once when the class is first initialized, that links
 * layout resource ids from R.layout to tag strings of the form layout/<name>_0. Each
 * HashHelper.putPairs call passes two ids, each followed by its own tag. The 14 calls give 28 id
 * and tag pairs, which is the number used as the map's initial capacity.
 */
package app.messages;

import com.ralvovio.kgarabic.R;

import java.util.HashMap;

import util.HashHelper;

public abstract class LayoutIdMap {
    /**
     * Written only by the static initializer below; key and value types follow from how
     * HashHelper.putPairs stores each pair.
     */
    public static final HashMap layoutNames;

    static {
        // The capacity of 28 matches the pairs added below. Adding a layout means one more id and
        // tag pair, and a larger number here to keep them matched.
        HashMap hashMap = new HashMap(28);
        layoutNames = hashMap;
        // Argument order is first id, map, its tag, second id, its tag; for example, this call
        // pairs R.layout.fragment_assignment_tab with layout/fragment_assignment_tab_0.
        HashHelper.putPairs(R.layout.fragment_assignment_tab,
                hashMap, "layout/fragment_assignment_tab_0", R.layout.fragment_change_password, "layout/fragment_change_password_0");
        HashHelper.putPairs(R.layout.fragment_dashboard, hashMap, "layout/fragment_dashboard_0", R.layout.fragment_date_picker_dialog,
                "layout/fragment_date_picker_dialog_0");
        HashHelper.putPairs(R.layout.fragment_forget_pass, hashMap, "layout/fragment_forget_pass_0", R.layout.fragment_games,
                "layout/fragment_games_0");
        HashHelper.putPairs(R.layout.fragment_homeworks, hashMap, "layout/fragment_homeworks_0", R.layout.fragment_level_exam,
                "layout/fragment_level_exam_0");
        HashHelper.putPairs(R.layout.fragment_level_picker_bottom_sheet, hashMap, "layout/fragment_level_picker_bottom_sheet_0", R.layout.fragment_listening,
                "layout/fragment_listening_0");
        HashHelper.putPairs(R.layout.fragment_login, hashMap, "layout/fragment_login_0", R.layout.fragment_mauther,
                "layout/fragment_mauther_0");
        HashHelper.putPairs(R.layout.fragment_menu, hashMap, "layout/fragment_menu_0", R.layout.fragment_notification,
                "layout/fragment_notification_0");
        HashHelper.putPairs(R.layout.fragment_open_library, hashMap, "layout/fragment_open_library_0", R.layout.fragment_placement,
                "layout/fragment_placement_0");
        HashHelper.putPairs(R.layout.fragment_reports, hashMap, "layout/fragment_reports_0", R.layout.fragment_save_for_later,
                "layout/fragment_save_for_later_0");
        HashHelper.putPairs(R.layout.fragment_settings, hashMap, "layout/fragment_settings_0", R.layout.fragment_speaking,
                "layout/fragment_speaking_0");
        HashHelper.putPairs(R.layout.fragment_splash, hashMap, "layout/fragment_splash_0", R.layout.fragment_student_profile,
                "layout/fragment_student_profile_0");
        HashHelper.putPairs(R.layout.fragment_unit_details, hashMap, "layout/fragment_unit_details_0", R.layout.fragment_units,
                "layout/fragment_units_0");
        HashHelper.putPairs(R.layout.fragment_unlock_game_dialog, hashMap, "layout/fragment_unlock_game_dialog_0", R.layout.fragment_video_player,
                "layout/fragment_video_player_0");
        HashHelper.putPairs(R.layout.recording_layout, hashMap, "layout/recording_layout_0", R.layout.recording_layout_speaking,
                "layout/recording_layout_speaking_0");
    }
}
