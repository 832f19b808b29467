/*
 * Turns a tap on a list row into navigation or a dialog, picking one of four behaviours by the
 * kind fixed at construction. For games it opens an unlocked game, offers an unlock dialog when
 * the star balance covers the price, or opens a locked-game screen. For assignments and
 * notifications it maps a lowercased type plus a task or subtype to a speaking, listening,
 * preview, book, quiz or video destination. For units it hands the item to the adapter's listener.
 * target and payload are cast inside onClick, so their runtime types must match the kind, and any
 * failure there is rethrown unchanged.
 */
package app.ui.actions;

import app.adapter.ContentTabFragment;
import app.adapter.UnitConfig;

import analytics.AnalyticsEvents;
import analytics.TrackingScreen;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseAdapter;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralvovio.istartarabic.data.models.games.GameItem;
import com.ralvovio.istartarabic.data.models.homeworks.AssignmentItem;
import com.ralvovio.istartarabic.data.models.notification.NotificationItem;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.istartarabic.data.models.units.UnitItem;
import com.ralvovio.istartarabic.vvm.games.GamesFragment;
import com.ralvovio.istartarabic.vvm.games.gamedialogs.UnlockGameDialog;
import com.ralvovio.istartarabic.vvm.homeworks.AssignmentTabFragment;
import com.ralvovio.istartarabic.vvm.homeworks.NotCompletedTaskDialog;
import com.ralvovio.istartarabic.vvm.notification.NotificationFragment;
import com.ralvovio.kgarabic.R;

import ui.favorites.ConfigEntry;

import gamelist.ActionLockedGame;
import gamelist.Constants;
import gamelist.GamesViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;


import app.notification.AppConstants;
import app.notification.GlideFragmentHolder;

import org.json.JSONObject;

import app.yubikey.prompt.UiUtils;

import util.HashHelper;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import app.units.ui.LevelAdapter;

/**
 * All four fields are final and set only in the constructors, so a given listener always runs the
 * same branch against the same owner and row data; showing different data needs a new instance.
 */
public final class ItemClickListener implements View.OnClickListener {

    // Selects the click handler: 0 games, 1 assignments, 2 notifications, 3 units.
    public final int kind;
    /**
     * The runtime type depends on kind. Kind 0 expects GameViewHolder, 1 expects
     * ContentTabFragment, 2 expects GlideFragmentHolder, and 3 expects UnitItem. A mismatch throws
     * ClassCastException when the view is clicked.
     */
    public final Object target;
    /**
     * Row data for the tapped item, cast by kind: GameItem for 0, AssignmentItem for 1,
     * NotificationItem for 2, and the LevelAdapter itself for 3. A null item is tolerated in
     * branches 0 to 2, where the click then does nothing; for kind 3 a null payload fails the
     * not-null check.
     */
    public final Object payload;
    /**
     * Adapter position captured at construction. Only the unlock-dialog path of kind 0 reads it,
     * storing it as the fragment's selectedPosition and in the dialog arguments under the key
     * position.
     */
    public final int position;

    /**
     * Unit-row constructor: kind is fixed to 3, the tapped unit goes in target and the adapter in
     * payload, which is the order in which the default branch of onClick casts them back.
     */
    public ItemClickListener(UnitItem target, LevelAdapter payload, int position) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Reads kind once and runs exactly one branch, and each branch ends in a return. The whole
     * body sits in a try block whose catch only rethrows. A ClassCastException from a mismatched
     * target, a NumberFormatException from a bad price, or a JSONException from the analytics
     * payload therefore reaches the view's click dispatch unchanged.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            // Fallback for is_open_library, used by several assignment and notification branches.
            // A branch overwrites it only with a non-null value from the content and then compares
            // it with "1", so an absent flag means false. Being local, it starts at "0" on every
            // click.
            String openLibrary = "0";
            switch (this.kind) {
                // Games: the holder's listener is the GamesFragment, which owns navigation,
                // dialogs and the star-balance view model. The is_unlocked_game flag picks the
                // path, and any value other than "1" or "0", null included, leaves the click
                // without effect.
                case 0: {
                    GameViewHolder emptyStateBinding = (GameViewHolder) this.target;
                    GameItem gameItem = (GameItem) this.payload;
                    // Fails at once if the holder is null, before its listener is read.
                    Intrinsics.checkNotNullParameter(emptyStateBinding, "this$0");
                    GamesFragment gamesFragment = (GamesFragment) emptyStateBinding.listener;
                    // getClass() dereferences the fragment, so a null listener fails here with a
                    // NullPointerException rather than deeper inside a branch.
                    gamesFragment.getClass();
                    // A null game item makes the tap a no-op.
                    if (gameItem != null) {
                        String is_unlocked_game = gameItem.is_unlocked_game();
                        if (Intrinsics.areEqual(is_unlocked_game, "1")) {
                            FragmentActivity requireActivity = gamesFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            // Returns screen-size strings chosen for the game's orientation.
                            // Indexes 0 and 1 are both read, so the helper must return at least
                            // two entries.
                            String[] screenSizeStrings = UiUtils.getScreenSizeStrings(requireActivity, gameItem.isLandScape(), false);
                            String str2 = screenSizeStrings[0];
                            String str3 = screenSizeStrings[1];
                            // Navigation goes through the controller of the games fragment's
                            // navigation host. The analytics event below is logged only after
                            // navigate returns normally.
                            NavController navigator = NavHostFragment.findNavController(gamesFragment);
                            ConfigEntry configEntry = Constants.sharedConfig;
                            String game_url = gameItem.getGame_url();
                            // The launch path is the game URL followed by both size strings,
                            // separated by slashes. For example, a game_url of games/7 with sizes
                            // W and H gives games/7/W/H. A null game_url is appended as the text
                            // null.
                            StringBuilder sb = new StringBuilder();
                            sb.append(game_url);
                            sb.append('/');
                            sb.append(str2);
                            sb.append('/');
                            sb.append(str3);
                            // Opens the game screen through the shared config, passing the
                            // fragment's current query and the game's landscape flag along with
                            // the built path.
                            navigator.navigate(configEntry.toGame(sb.toString(), gamesFragment.query, false, false, gameItem.isLandScape(), false, false, "\"\"", "game", "\"\"", null));
                            MixpanelAPI tracker = AnalyticsEvents.tracker;
                            String gameId = gameItem.getGame_id();
                            // org.json's put removes a key when the value is null, so the ID and
                            // the name both fall back to an empty string. This keeps the Game ID
                            // and Game Name keys present in every Game_Played event.
                            if (gameId == null) {
                                gameId = "";
                            }
                            String gameName = gameItem.getGame_name();
                            String str4 = gameName == null ? "" : gameName;
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("Game ID", gameId);
                            jSONObject.put("Game Name", str4);
                            AnalyticsEvents.logEventWithParams("Game_Played", jSONObject);
                        } else if (Intrinsics.areEqual(is_unlocked_game, "0")) {
                            GamesViewModel viewModel = gamesFragment.getViewModel();
                            viewModel.getClass();
                            int starCount = viewModel.getStarCount();
                            String game_price = gameItem.getGame_price();
                            // A null price counts as 0, so any non-negative balance reaches the
                            // dialog. For example, 7 stars against a price of "5" opens the unlock
                            // dialog, while 4 stars against "5" goes to the locked-game screen. A
                            // price that is not a decimal integer makes parseInt throw, and the
                            // outer catch rethrows it.
                            if (starCount >= (game_price != null ? Integer.parseInt(game_price) : 0)) {
                                int starCount2 = gamesFragment.getViewModel().getStarCount();
                                // Stores the chosen game and its row position on the fragment
                                // before the dialog is shown, so both are set by the time the
                                // dialog is visible.
                                gamesFragment.selectedGame = gameItem;
                                int i = this.position;
                                gamesFragment.selectedPosition = i;
                                UnlockGameDialog unlockGameDialog = new UnlockGameDialog();
                                // The dialog receives the game, a freshly read star balance and
                                // the position under the keys game, starsCount and position. Any
                                // code reading these arguments must use the same keys.
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("game", gameItem);
                                bundle.putInt("starsCount", starCount2);
                                bundle.putInt("position", i);
                                unlockGameDialog.setArguments(bundle);
                                // Cancelable, so the user can dismiss the dialog without
                                // unlocking. It is attached to the parent fragment manager under
                                // the tag dialog.
                                unlockGameDialog.setCancelable(true);
                                unlockGameDialog.show(gamesFragment.getParentFragmentManager(), "dialog");
                            } else {
                                int starCount3 = gamesFragment.getViewModel().getStarCount();
                                NavController navigator2 = NavHostFragment.findNavController(gamesFragment);
                                ConfigEntry configEntry2 = Constants.sharedConfig;
                                // Balance below the price: navigates to the locked-game screen
                                // with the game and the current star count. selectedGame and
                                // selectedPosition are left untouched.
                                navigator2.navigate(new ActionLockedGame(gameItem, starCount3));
                            }
                        }
                    }
                    return;
                }
                // Assignments: the tab fragment's click listener is the AssignmentTabFragment that
                // performs the navigation. The assignment's content becomes the fragment's current
                // content, and its lowercased content_type picks the destination. A null or
                // unknown type stores the content and then stops.
                case 1: {
                    ContentTabFragment contentTabFragment = (ContentTabFragment) this.target;
                    AssignmentItem assignmentItem = (AssignmentItem) this.payload;
                    int i2 = ContentTabFragment.INITIAL_POSITION;
                    Intrinsics.checkNotNullParameter(contentTabFragment, "this$0");
                    AssignmentTabFragment assignmentTabFragment = (AssignmentTabFragment) contentTabFragment.clickListener;
                    // Same null guard as in the games branch, applied to the assignment fragment.
                    assignmentTabFragment.getClass();
                    // Requires both the item and its content. Otherwise the click is ignored and
                    // the fragment keeps its previous content.
                    if ((assignmentItem != null ? assignmentItem.getContent() : null) != null) {
                        assignmentTabFragment.content = assignmentItem.getContent();
                        String content_type = assignmentItem.getContent_type();
                        String str;
                        if (content_type != null) {
                            str = content_type.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        } else {
                            str = null;
                        }
                        if (str != null) {
                            switch (str) {
                                // Speaking and listening open only when the content has a non-null
                                // id. Their open-library flag compares is_open_library directly,
                                // so null gives false without the "0" fallback.
                                case "speaking": {
                                    assignmentTabFragment.content.setType("speaking");
                                    assignmentTabFragment.content.setSub_type("speaking");
                                    UnitDetailsItem content = assignmentItem.getContent();
                                    if (content != null) {
                                        String id = content.getId();
                                        if (id != null) {
                                            boolean equals = Intrinsics.areEqual(assignmentItem.getContent().is_open_library(), "1");
                                            NavController navigator = NavHostFragment.findNavController(assignmentTabFragment);
                                            ConfigEntry configEntry3 = UnitConfig.defaultConfig;
                                            String str6 = assignmentTabFragment.referrer;
                                            UnitDetailsItem unitDetails = assignmentTabFragment.content;
                                            // Passes the fragment's referrer and the homework
                                            // tracking screen name, together with the content
                                            // object whose type and sub-type were just set to
                                            // speaking.
                                            navigator.navigate(configEntry3.toSpeaking(id, str6, false, true, true, equals, TrackingScreen.HOMEWORK.getValue(), unitDetails));
                                        }
                                    }
                                    break;
                                }
                                // Mirrors speaking, but toListening takes one fixed boolean fewer
                                // before the open-library flag.
                                case "listening": {
                                    assignmentTabFragment.content.setType("listening");
                                    assignmentTabFragment.content.setSub_type("listening");
                                    UnitDetailsItem content = assignmentItem.getContent();
                                    if (content != null) {
                                        String id = content.getId();
                                        if (id != null) {
                                            boolean equals = Intrinsics.areEqual(assignmentItem.getContent().is_open_library(), "1");
                                            NavController navigator = NavHostFragment.findNavController(assignmentTabFragment);
                                            ConfigEntry configEntry = UnitConfig.defaultConfig;
                                            String referrer = assignmentTabFragment.referrer;
                                            UnitDetailsItem unitDetails = assignmentTabFragment.content;
                                            navigator.navigate(configEntry.toListening(id, referrer, false, true, equals, TrackingScreen.HOMEWORK.getValue(), unitDetails));
                                        }
                                    }
                                    break;
                                }
                                // Vocabulary and worksheet open a homework preview built from the
                                // content's preview_url, with an empty-string fallback. Neither
                                // requires a content id.
                                case "vocabulary": {
                                    assignmentTabFragment.content.setType("vocabulary");
                                    assignmentTabFragment.content.setSub_type("vocabulary");
                                    UnitDetailsItem content2 = assignmentItem.getContent();
                                    String preview_url = content2 != null ? content2.getPreview_url() : null;
                                    if (preview_url == null) {
                                        preview_url = "";
                                    }
                                    // openLibrary changes only when the content reports a non-null
                                    // flag. "1" yields true, and anything else, including "0" or
                                    // "true", yields false.
                                    UnitDetailsItem content3 = assignmentItem.getContent();
                                    if (content3 != null) {
                                        String is_open_library = content3.is_open_library();
                                        if (is_open_library != null) {
                                            openLibrary = is_open_library;
                                        }
                                    }
                                    boolean equals2 = Intrinsics.areEqual(openLibrary, "1");
                                    NavController navigator = NavHostFragment.findNavController(assignmentTabFragment);
                                    ConfigEntry configEntry4 = UnitConfig.defaultConfig;
                                    String str7 = assignmentTabFragment.referrer;
                                    UnitDetailsItem unitDetails2 = assignmentTabFragment.content;
                                    navigator.navigate(ConfigEntry.toHomeworkPreview(preview_url, str7, false, true, equals2, null, "vocabulary", TrackingScreen.HOMEWORK.getValue(), unitDetails2, 168));
                                    break;
                                }
                                // Books set only the type here; the sub-type comes from
                                // assignment_task. That task is matched case-sensitively because
                                // it is not lowercased, so "Listen" falls to the default and
                                // nothing opens.
                                case "book": {
                                    assignmentTabFragment.content.setType("book");
                                    String assignment_task = assignmentItem.getAssignment_task();
                                    if (assignment_task != null) {
                                        switch (assignment_task) {
                                            case "listen":
                                            // Listening tasks: content_id and preview_url fall
                                            // back to empty strings, the raw task string is passed
                                            // on unchanged, and the book opens landscape only when
                                            // book_orientation lowercases to exactly landscape.
                                            case "book_listen": {
                                                assignmentTabFragment.content.setSub_type("listen");
                                                String content_id3 = assignmentItem.getContent_id();
                                                String str12 = content_id3 != null ? content_id3 : "";
                                                UnitDetailsItem content10 = assignmentItem.getContent();
                                                String preview_url4 = content10 != null ? content10.getPreview_url() : null;
                                                String str13 = preview_url4 != null ? preview_url4 : "";
                                                String assignment_task4 = assignmentItem.getAssignment_task();
                                                UnitDetailsItem content11 = assignmentItem.getContent();
                                                String orientation = null;
                                                if (content11 != null) {
                                                    String book_orientation3 = content11.getBook_orientation();
                                                    if (book_orientation3 != null) {
                                                        orientation = book_orientation3.toLowerCase(Locale.ROOT);
                                                        Intrinsics.checkNotNullExpressionValue(orientation, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                                    }
                                                }
                                                // Example: "LANDSCAPE" or "landscape" gives true,
                                                // while "landscape " with a trailing space,
                                                // "portrait" or a missing orientation gives false.
                                                boolean areEqual3 = Intrinsics.areEqual(orientation, "landscape");
                                                UnitDetailsItem content12 = assignmentItem.getContent();
                                                if (content12 != null) {
                                                    String is_open_library = content12.is_open_library();
                                                    if (is_open_library != null) {
                                                        openLibrary = is_open_library;
                                                    }
                                                }
                                                // openBook receives the content id, preview URL, raw
                                                // task, landscape flag and open-library flag in that
                                                // order. The content itself is already stored on the
                                                // fragment.
                                                assignmentTabFragment.openBook(str12, str13, assignment_task4, areEqual3, Intrinsics.areEqual(openLibrary, "1"));
                                                break;
                                            }
                                            // record is grouped with the reading tasks and gets
                                            // the sub-type read, but openBook still receives the
                                            // original task string, such as record.
                                            case "record":
                                            case "read":
                                            case "book_read": {
                                                assignmentTabFragment.content.setSub_type("read");
                                                String content_id = assignmentItem.getContent_id();
                                                String str8 = content_id != null ? content_id : "";
                                                UnitDetailsItem content4 = assignmentItem.getContent();
                                                String preview_url2 = content4 != null ? content4.getPreview_url() : null;
                                                String str9 = preview_url2 != null ? preview_url2 : "";
                                                String assignment_task2 = assignmentItem.getAssignment_task();
                                                UnitDetailsItem content5 = assignmentItem.getContent();
                                                String orientation = null;
                                                if (content5 != null) {
                                                    String book_orientation = content5.getBook_orientation();
                                                    if (book_orientation != null) {
                                                        orientation = book_orientation.toLowerCase(Locale.ROOT);
                                                        Intrinsics.checkNotNullExpressionValue(orientation, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                                    }
                                                }
                                                boolean areEqual = Intrinsics.areEqual(orientation, "landscape");
                                                UnitDetailsItem content6 = assignmentItem.getContent();
                                                if (content6 != null) {
                                                    String is_open_library = content6.is_open_library();
                                                    if (is_open_library != null) {
                                                        openLibrary = is_open_library;
                                                    }
                                                }
                                                assignmentTabFragment.openBook(str8, str9, assignment_task2, areEqual, Intrinsics.areEqual(openLibrary, "1"));
                                                break;
                                            }
                                            // A book quiz opens only after the book has been read
                                            // or listened to; otherwise a not-completed dialog
                                            // explains why.
                                            case "quiz":
                                            case "book_quiz": {
                                                assignmentTabFragment.content.setSub_type("quiz");
                                                String read = assignmentItem.getContent().getRead();
                                                // The dialog shows only when read and listen are
                                                // both null, empty or "0". Example: read "0" with
                                                // listen "2" goes on to the quiz, while read "" with
                                                // listen null shows the not-completed dialog.
                                                if (read == null || read.length() == 0 || Intrinsics.areEqual(assignmentItem.getContent().getRead(), "0")) {
                                                    String listen = assignmentItem.getContent().getListen();
                                                    if (listen == null || listen.length() == 0 || Intrinsics.areEqual(assignmentItem.getContent().getListen(), "0")) {
                                                        NotCompletedTaskDialog notCompletedTaskDialog = NotCompletedTaskDialog.instance;
                                                        String string = assignmentTabFragment.requireContext().getString(R.string.notReadTaskCompleted);
                                                        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri…ing.notReadTaskCompleted)");
                                                        NotCompletedTaskDialog.newDialog(string).show(assignmentTabFragment.getParentFragmentManager(), "dialog");
                                                        // This break leaves only the assignment_task switch.
                                                        // The break after that switch then ends the
                                                        // content-type switch, so openQuiz is skipped.
                                                        break;
                                                    }
                                                }
                                                UnitDetailsItem content13 = assignmentItem.getContent();
                                                String preview_url5 = content13 != null ? content13.getPreview_url() : null;
                                                if (preview_url5 == null) {
                                                    preview_url5 = "";
                                                }
                                                UnitDetailsItem content14 = assignmentItem.getContent();
                                                if (content14 != null) {
                                                    String is_open_library2 = content14.is_open_library();
                                                    if (is_open_library2 != null) {
                                                        openLibrary = is_open_library2;
                                                    }
                                                }
                                                // openQuiz receives the preview URL, empty if
                                                // absent, and the open-library flag.
                                                assignmentTabFragment.openQuiz(preview_url5, Intrinsics.areEqual(openLibrary, "1"));
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                                }
                                // Video assignments: a task of video_quiz or quiz opens a quiz
                                // once the video has been watched. Any other task, null included,
                                // plays the video itself and sets no sub-type.
                                case "video": {
                                    assignmentTabFragment.content.setType("video");
                                    String assignment_task5 = assignmentItem.getAssignment_task();
                                    if (Intrinsics.areEqual(assignment_task5, "video_quiz") || Intrinsics.areEqual(assignment_task5, "quiz")) {
                                        assignmentTabFragment.content.setSub_type("video_quiz");
                                        // Only an exact "0" blocks the quiz; a null or any other
                                        // watched value lets it open.
                                        if (Intrinsics.areEqual(assignmentItem.getContent().getWatched(), "0")) {
                                            NotCompletedTaskDialog notCompletedTaskDialog2 = NotCompletedTaskDialog.instance;
                                            String string2 = assignmentTabFragment.requireContext().getString(R.string.notWatchTaskCompleted);
                                            Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getStri…ng.notWatchTaskCompleted)");
                                            NotCompletedTaskDialog.newDialog(string2).show(assignmentTabFragment.getParentFragmentManager(), "dialog");
                                            break;
                                        }
                                        UnitDetailsItem content15 = assignmentItem.getContent();
                                        String preview_url6 = content15 != null ? content15.getPreview_url() : null;
                                        if (preview_url6 == null) {
                                            preview_url6 = "";
                                        }
                                        UnitDetailsItem content16 = assignmentItem.getContent();
                                        if (content16 != null) {
                                            String is_open_library3 = content16.is_open_library();
                                            if (is_open_library3 != null) {
                                                openLibrary = is_open_library3;
                                            }
                                        }
                                        assignmentTabFragment.openQuiz(preview_url6, Intrinsics.areEqual(openLibrary, "1"));
                                        break;
                                    }
                                    // The video base URL comes from the fragment's extras under
                                    // video_serving_url and is combined with the content's file
                                    // name. Nothing opens without a content object and a file
                                    // name.
                                    String str14 = String.valueOf(assignmentTabFragment.extras.get("video_serving_url"));
                                    UnitDetailsItem content17 = assignmentItem.getContent();
                                    if (content17 != null) {
                                        String video_file_name = content17.getVideo_file_name();
                                        if (video_file_name != null) {
                                            String url = HashHelper.buildUrl(str14, video_file_name, "&type=video");
                                            String content_id4 = assignmentItem.getContent_id();
                                            String str15 = content_id4 != null ? content_id4 : "";
                                            UnitDetailsItem content18 = assignmentItem.getContent();
                                            if (content18 != null) {
                                                String is_open_library4 = content18.is_open_library();
                                                if (is_open_library4 != null) {
                                                    openLibrary = is_open_library4;
                                                }
                                            }
                                            boolean equals3 = Intrinsics.areEqual(openLibrary, "1");
                                            // Fails if buildUrl produced null, before any
                                            // navigation happens.
                                            Intrinsics.checkNotNullParameter(url, "url");
                                            NavController navigator = NavHostFragment.findNavController(assignmentTabFragment);
                                            ConfigEntry configEntry5 = UnitConfig.defaultConfig;
                                            String str16 = assignmentTabFragment.referrer;
                                            UnitDetailsItem unitDetails3 = assignmentTabFragment.content;
                                            // The URL is followed by an empty string, the
                                            // referrer, the content id (empty if absent) and this
                                            // path's open-library flag.
                                            navigator.navigate(configEntry5.toVideo(url, "", str16, str15, equals3, TrackingScreen.HOMEWORK.getValue(), unitDetails3));
                                        }
                                    }
                                    break;
                                }
                                // Worksheets follow the vocabulary route, with worksheet as the
                                // preview kind.
                                case "worksheet": {
                                    assignmentTabFragment.content.setType("worksheet");
                                    assignmentTabFragment.content.setSub_type("worksheet");
                                    UnitDetailsItem content19 = assignmentItem.getContent();
                                    String preview_url7 = content19 != null ? content19.getPreview_url() : null;
                                    if (preview_url7 == null) {
                                        preview_url7 = "";
                                    }
                                    UnitDetailsItem content20 = assignmentItem.getContent();
                                    if (content20 != null) {
                                        String is_open_library5 = content20.is_open_library();
                                        if (is_open_library5 != null) {
                                            openLibrary = is_open_library5;
                                        }
                                    }
                                    boolean equals4 = Intrinsics.areEqual(openLibrary, "1");
                                    NavController navigator = NavHostFragment.findNavController(assignmentTabFragment);
                                    ConfigEntry configEntry6 = UnitConfig.defaultConfig;
                                    String str17 = assignmentTabFragment.referrer;
                                    UnitDetailsItem unitDetails4 = assignmentTabFragment.content;
                                    navigator.navigate(ConfigEntry.toHomeworkPreview(preview_url7, str17, false, true, equals4, null, "worksheet", TrackingScreen.HOMEWORK.getValue(), unitDetails4, 168));
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                    return;
                }
                // Notifications: the holder's item provider is the NotificationFragment. Only the
                // first entry of the notification's details list is used, and it becomes the
                // fragment's detail. Most later reads in this branch go through that field.
                case 2: {
                    GlideFragmentHolder glideFragmentHolder = (GlideFragmentHolder) this.target;
                    NotificationItem notificationItem = (NotificationItem) this.payload;
                    int i3 = GlideFragmentHolder.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(glideFragmentHolder, "this$0");
                    NotificationFragment notificationFragment = (NotificationFragment) glideFragmentHolder.itemProvider;
                    // Same null guard as in the other branches, applied to the notification
                    // fragment.
                    notificationFragment.getClass();
                    Collection details;
                    if (notificationItem != null) {
                        details = notificationItem.getDetails();
                    } else {
                        details = null;
                    }
                    // A null or empty details list ends the click here, before get(0) could throw
                    // an IndexOutOfBoundsException.
                    if (details == null || details.isEmpty()) {
                        return;
                    }
                    ArrayList<UnitDetailsItem> details2;
                    UnitDetailsItem firstDetail;
                    if (notificationItem != null && (details2 = notificationItem.getDetails()) != null) {
                        firstDetail = details2.get(0);
                    } else {
                        firstDetail = null;
                    }
                    // A list whose first element is null is also ignored.
                    if (firstDetail == null) {
                        return;
                    }
                    // Reads the first element again and checks that it is not null before storing
                    // it as the fragment's current detail.
                    Object obj = notificationItem.getDetails().get(0);
                    Intrinsics.checkNotNullExpressionValue(obj, "item.details.get(0)");
                    notificationFragment.detail = (UnitDetailsItem) obj;
                    String notification_type2 = notificationItem.getNotification_type();
                    String notification_type;
                    if (notification_type2 != null) {
                        // Lowercased with Locale.ROOT like the assignment content type, whereas
                        // notification_subtype below is compared as is.
                        notification_type = notification_type2.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(notification_type, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    } else {
                        notification_type = null;
                    }
                    if (notification_type != null) {
                        switch (notification_type) {
                            // The open-library flag is read from the first list element directly,
                            // so null counts as false.
                            case "speaking": {
                                notificationFragment.detail.setType("speaking");
                                notificationFragment.detail.setSub_type("speaking");
                                String id2 = notificationFragment.detail.getId();
                                if (id2 != null) {
                                    boolean equals5 = Intrinsics.areEqual(((UnitDetailsItem) notificationItem.getDetails().get(0)).is_open_library(), "1");
                                    NavController navigator = NavHostFragment.findNavController(notificationFragment);
                                    ConfigEntry configEntry7 = AppConstants.defaultConfig;
                                    String str18 = notificationFragment.referrer;
                                    UnitDetailsItem unitDetails5 = notificationFragment.detail;
                                    navigator.navigate(configEntry7.toSpeaking(id2, str18, false, true, true, equals5, TrackingScreen.Notifications.getValue(), unitDetails5));
                                }
                                break;
                            }
                            case "listening": {
                                notificationFragment.detail.setType("listening");
                                notificationFragment.detail.setSub_type("listening");
                                String id3 = notificationFragment.detail.getId();
                                if (id3 != null) {
                                    boolean equals6 = Intrinsics.areEqual(((UnitDetailsItem) notificationItem.getDetails().get(0)).is_open_library(), "1");
                                    NavController navigator = NavHostFragment.findNavController(notificationFragment);
                                    ConfigEntry configEntry = AppConstants.defaultConfig;
                                    String referrer = notificationFragment.referrer;
                                    UnitDetailsItem unitDetails = notificationFragment.detail;
                                    navigator.navigate(configEntry.toListening(id3, referrer, false, true, equals6, TrackingScreen.Notifications.getValue(), unitDetails));
                                }
                                break;
                            }
                            // Notification previews for vocabulary and worksheet pass fixed
                            // booleans and never consult is_open_library.
                            case "vocabulary": {
                                notificationFragment.detail.setType("vocabulary");
                                notificationFragment.detail.setSub_type("vocabulary");
                                String preview_url8 = notificationFragment.detail.getPreview_url();
                                if (preview_url8 == null) {
                                    preview_url8 = "";
                                }
                                NavController navigator = NavHostFragment.findNavController(notificationFragment);
                                ConfigEntry configEntry8 = AppConstants.defaultConfig;
                                String str19 = notificationFragment.referrer;
                                UnitDetailsItem unitDetails6 = notificationFragment.detail;
                                navigator.navigate(ConfigEntry.toNotificationPreview(preview_url8, str19, false, true, false, null, "vocabulary", TrackingScreen.Notifications.getValue(), unitDetails6, 232));
                                break;
                            }
                            // Book notifications set the type and then branch on
                            // notification_subtype the same way book assignments branch on
                            // assignment_task.
                            case "book": {
                                notificationFragment.detail.setType("book");
                                String notification_subtype = notificationItem.getNotification_subtype();
                                if (notification_subtype != null) {
                                    switch (notification_subtype) {
                                        case "listen":
                                        case "book_listen": {
                                            notificationFragment.detail.setSub_type("listen");
                                            String content_id7 = notificationItem.getContent_id();
                                            if (content_id7 == null) {
                                                content_id7 = "";
                                            }
                                            String preview_url11 = notificationFragment.detail.getPreview_url();
                                            if (preview_url11 == null) {
                                                preview_url11 = "";
                                            }
                                            String notification_subtype4 = notificationItem.getNotification_subtype();
                                            String book_orientation6 = notificationFragment.detail.getBook_orientation();
                                            String orientation = null;
                                            if (book_orientation6 != null) {
                                                orientation = book_orientation6.toLowerCase(Locale.ROOT);
                                                Intrinsics.checkNotNullExpressionValue(orientation, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                            }
                                            boolean areEqual6 = Intrinsics.areEqual(orientation, "landscape");
                                            String str22 = notificationFragment.detail.is_open_library();
                                            // Uses the detail's is_open_library when it is set,
                                            // else openLibrary. No notification branch changes
                                            // openLibrary, so it is still "0": a flag of "1" gives
                                            // true and a null flag gives false.
                                            notificationFragment.openBook(content_id7, preview_url11, notification_subtype4, areEqual6, Intrinsics.areEqual(str22 != null ? str22 : openLibrary, "1"));
                                            break;
                                        }
                                        case "record":
                                        case "read":
                                        case "book_read": {
                                            notificationFragment.detail.setSub_type("read");
                                            String content_id5 = notificationItem.getContent_id();
                                            if (content_id5 == null) {
                                                content_id5 = "";
                                            }
                                            String preview_url9 = notificationFragment.detail.getPreview_url();
                                            if (preview_url9 == null) {
                                                preview_url9 = "";
                                            }
                                            String notification_subtype2 = notificationItem.getNotification_subtype();
                                            String book_orientation4 = notificationFragment.detail.getBook_orientation();
                                            String orientation = null;
                                            if (book_orientation4 != null) {
                                                orientation = book_orientation4.toLowerCase(Locale.ROOT);
                                                Intrinsics.checkNotNullExpressionValue(orientation, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                            }
                                            boolean areEqual4 = Intrinsics.areEqual(orientation, "landscape");
                                            String str20 = notificationFragment.detail.is_open_library();
                                            notificationFragment.openBook(content_id5, preview_url9, notification_subtype2, areEqual4, Intrinsics.areEqual(str20 != null ? str20 : openLibrary, "1"));
                                            break;
                                        }
                                        // Applies the same read-or-listen gate as book
                                        // assignments, checked against the stored detail.
                                        case "quiz":
                                        case "book_quiz": {
                                            notificationFragment.detail.setSub_type("quiz");
                                            String read2 = notificationFragment.detail.getRead();
                                            if (read2 == null || read2.length() == 0 || Intrinsics.areEqual(notificationFragment.detail.getRead(), "0")) {
                                                String listen2 = notificationFragment.detail.getListen();
                                                if (listen2 == null || listen2.length() == 0 || Intrinsics.areEqual(notificationFragment.detail.getListen(), "0")) {
                                                    NotCompletedTaskDialog notCompletedTaskDialog3 = NotCompletedTaskDialog.instance;
                                                    String string3 = notificationFragment.requireContext().getString(R.string.notReadTaskCompleted);
                                                    Intrinsics.checkNotNullExpressionValue(string3, "requireContext().getStri…ing.notReadTaskCompleted)");
                                                    NotCompletedTaskDialog.newDialog(string3).show(notificationFragment.getParentFragmentManager(), "dialog");
                                                    break;
                                                }
                                            }
                                            String preview_url12 = notificationFragment.detail.getPreview_url();
                                            // NotificationFragment.openQuiz takes only the preview
                                            // URL, so no open-library flag travels with a
                                            // notification quiz.
                                            notificationFragment.openQuiz(preview_url12 != null ? preview_url12 : "");
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                                break;
                            }
                            // With subtype video_quiz or quiz, both type and sub-type become
                            // video_quiz and the quiz opens after watching. Other subtypes leave
                            // the detail's type and sub-type as received and play the video.
                            case "video": {
                                String notification_subtype5 = notificationItem.getNotification_subtype();
                                if (Intrinsics.areEqual(notification_subtype5, "video_quiz") || Intrinsics.areEqual(notification_subtype5, "quiz")) {
                                    notificationFragment.detail.setType("video_quiz");
                                    notificationFragment.detail.setSub_type("video_quiz");
                                    if (Intrinsics.areEqual(notificationFragment.detail.getWatched(), "0")) {
                                        NotCompletedTaskDialog notCompletedTaskDialog4 = NotCompletedTaskDialog.instance;
                                        String string4 = notificationFragment.requireContext().getString(R.string.notWatchTaskCompleted);
                                        Intrinsics.checkNotNullExpressionValue(string4, "requireContext().getStri…ng.notWatchTaskCompleted)");
                                        NotCompletedTaskDialog.newDialog(string4).show(notificationFragment.getParentFragmentManager(), "dialog");
                                        break;
                                    }
                                    String preview_url13 = notificationFragment.detail.getPreview_url();
                                    notificationFragment.openQuiz(preview_url13 != null ? preview_url13 : "");
                                    break;
                                }
                                // The base URL comes from the fragment's extraParams under
                                // video_serving_url. Nothing opens if the detail has no video file
                                // name.
                                String str23 = String.valueOf(notificationFragment.extraParams.get("video_serving_url"));
                                String video_file_name = notificationFragment.detail.getVideo_file_name();
                                if (video_file_name != null) {
                                    String url = HashHelper.buildUrl(str23, video_file_name, "&type=video");
                                    String content_id8 = notificationItem.getContent_id();
                                    String str24 = content_id8 != null ? content_id8 : "";
                                    Intrinsics.checkNotNullParameter(url, "url");
                                    NavController navigator = NavHostFragment.findNavController(notificationFragment);
                                    ConfigEntry configEntry9 = AppConstants.defaultConfig;
                                    String str25 = notificationFragment.referrer;
                                    UnitDetailsItem unitDetails7 = notificationFragment.detail;
                                    // The open-library argument is fixed to false on this path.
                                    navigator.navigate(configEntry9.toVideo(url, "", str25, str24, false, TrackingScreen.Notifications.getValue(), unitDetails7));
                                }
                                break;
                            }
                            case "worksheet": {
                                notificationFragment.detail.setType("worksheet");
                                notificationFragment.detail.setSub_type("worksheet");
                                String preview_url14 = notificationFragment.detail.getPreview_url();
                                if (preview_url14 == null) {
                                    preview_url14 = "";
                                }
                                NavController navigator = NavHostFragment.findNavController(notificationFragment);
                                ConfigEntry configEntry10 = AppConstants.defaultConfig;
                                String str26 = notificationFragment.referrer;
                                UnitDetailsItem unitDetails8 = notificationFragment.detail;
                                navigator.navigate(ConfigEntry.toNotificationPreview(preview_url14, str26, false, true, false, null, "worksheet", TrackingScreen.Notifications.getValue(), unitDetails8, 232));
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    return;
                }
                // Runs for kind 3 and for any kind value outside 0 to 2. Any such value must
                // therefore be built with a UnitItem target and a LevelAdapter payload.
                default: {
                    UnitItem unitItem = (UnitItem) this.target;
                    LevelAdapter levelAdapter = (LevelAdapter) this.payload;
                    int i4 = LevelAdapter.CLASS_INIT;
                    // The adapter must be present, while a null unit item is tolerated and simply
                    // ignored.
                    Intrinsics.checkNotNullParameter(levelAdapter, "this$0");
                    if (unitItem != null) {
                        // The adapter's itemListener decides what opening a unit means; this
                        // listener only forwards the tapped item.
                        levelAdapter.itemListener.onUnitClicked(unitItem);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw in front of its call only makes the catch block
            // end in a throw for Java's flow analysis, and the original Throwable is what actually
            // propagates.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor: the caller chooses the kind and must pass a target and payload whose
     * runtime types match that kind's casts in onClick, because nothing is checked here.
     */
    public ItemClickListener(BaseAdapter target, int position, Parcelable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check, and the original Throwable,
        // checked or not, is thrown as is.
        throw (T) thrown;
    }
}
