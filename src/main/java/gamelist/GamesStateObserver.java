/*
 * Reacts to five kinds of LiveData value for GamesFragment, chosen by the type fixed at
 * construction: 0 is a paged game list, 1 a load status that drives the empty and no-internet
 * views, 2 a serving URL, 3 a status that may unlock the selected game or raise an alert, and any
 * other type student info. Each branch casts the value to its expected class, so an observer must
 * be registered on the LiveData that matches its type. Results go into the fragment's GamesAdapter
 * when one exists; some branches also navigate, show a dialog or log an analytics event. Any
 * throwable is rethrown unchanged through rethrowUnchecked.
 */
package gamelist;

import analytics.AnalyticsEvents;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;
import androidx.lifecycle.Observer;


import com.ralvovio.istartarabic.ErrorDialogFragment;
import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.data.models.games.GameItem;
import com.ralvovio.istartarabic.vvm.games.GamesFragment;

import app.databinding.AbstractRefreshTitleBinding;

import ui.favorites.ConfigEntry;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import app.messages.LoadState;

import app.common.EmptyViewHolderFactory;

public final class GamesStateObserver implements Observer {
    public final int type;
    public final GamesFragment fragment;

    public GamesStateObserver(final GamesFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        try {
            final int type = this.type;
            // showError starts at 1 and only the check in branch 1 clears it; text stays "" unless
            // branch 1 fills it, and branch 3 and the default branch use it as their empty
            // fallback.
            int showError = 1;
            String text = "";
            final GamesFragment fragment = this.fragment;
            switch (type) {
                case 0: {
                    final PagedList pagedList = (PagedList) o;
                    final int companionFlag = GamesFragment.COMPANION_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    final GamesAdapter adapter = fragment.adapter;
                    // Until the fragment has created its adapter, pages arriving here are not
                    // submitted anywhere.
                    if (adapter != null) {
                        adapter.submitList(pagedList);
                    }
                    return;
                }
                case 1: {
                    RequestStatus requestStatus = (RequestStatus) o;
                    final int companionFlag = GamesFragment.COMPANION_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    final GamesAdapter adapter = fragment.adapter;
                    // The inner check is skipped, which leaves the empty view shown, only when the
                    // status equals RequestStatus.FAILED and there is no adapter or it holds no
                    // items. Otherwise the view hides unless the status's LoadState is named
                    // FAILED, so such a status shows the empty view even when items are on screen.
                    if (adapter != null && adapter.getItemCount() >= 1 || !Intrinsics.areEqual(requestStatus, RequestStatus.FAILED)) {
                        if (requestStatus != null) {
                            final LoadState loadState = requestStatus.status;
                            if (loadState != null) {
                                final String name = loadState.name();
                                if (name != null) {
                                    text = name;
                                }
                            }
                        }
                        if (!Intrinsics.areEqual(text, "FAILED")) {
                            showError = 0;
                        }
                    }
                    // The no-internet view depends only on NETWORK_ERROR, separately from the
                    // empty view. Below, 0 and 8 are View.VISIBLE and View.GONE, and the
                    // refreshing indicator is always stopped.
                    final boolean networkError = Intrinsics.areEqual(requestStatus, RequestStatus.NETWORK_ERROR);
                    ((AbstractRefreshTitleBinding) fragment.getBinding()).emptyLayout.root.setVisibility(showError != 0 ? 0 : 8);
                    ((AbstractRefreshTitleBinding) fragment.getBinding()).noInternetLayout.root.setVisibility(networkError ? 0 : 8);
                    ((AbstractRefreshTitleBinding) fragment.getBinding()).swipeRefresh.setRefreshing(false);
                    final GamesAdapter currentAdapter = fragment.adapter;
                    if (currentAdapter != null) {
                        // A null status reaches the adapter as SUCCESS.
                        if (requestStatus == null) {
                            requestStatus = RequestStatus.SUCCESS;
                        }
                        Intrinsics.checkNotNullParameter(requestStatus, "state");
                        // A status that adds or drops the placeholder rows redraws as well.
                        int shownCount = currentAdapter.getItemCount();
                        currentAdapter.requestStatus = requestStatus;
                        // Redraws when the item count changed or is no larger than the list size.
                        // For example, with 10 games, going from 10 to 11 rows redraws, staying at
                        // 11 does not, and staying at 10 does.
                        if (currentAdapter.getItemCount() != shownCount || currentAdapter.getItemCount() <= (currentAdapter.getCurrentList() == null ? 0 : currentAdapter.getCurrentList().size())) {
                            currentAdapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
                case 2: {
                    final String url = (String) o;
                    final int companionFlag = GamesFragment.COMPANION_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    final GamesAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        Intrinsics.checkNotNullExpressionValue(url, "it");
                        // The adapter keeps the URL and redraws only when its count does not
                        // exceed the current list's size, with a missing list counted as 0.
                        adapter.servingUrl = url;
                        if (adapter.getItemCount() <= (adapter.getCurrentList() == null ? 0 : adapter.getCurrentList().size())) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
                case 3: {
                    final RequestStatus requestStatus = (RequestStatus) o;
                    final int companionFlag = GamesFragment.COMPANION_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Unlocking runs only for a REFRESH status with a selected position of 0 or
                    // more and a selected game; the alert check below runs in every case.
                    if (Intrinsics.areEqual(requestStatus, RequestStatus.REFRESH) && fragment.selectedPosition > -1) {
                        final GameItem selectedGame = fragment.selectedGame;
                        if (selectedGame != null) {
                            // The string "1" marks a game unlocked; it is set on the fragment's
                            // selected game and on the adapter's item at the same position.
                            selectedGame.set_unlocked_game("1");
                            final GamesAdapter adapter = fragment.adapter;
                            if (adapter != null) {
                                final int position = fragment.selectedPosition;
                                Intrinsics.checkNotNull(fragment.selectedGame);
                                PagedList snapshot = adapter.getCurrentList();
                                // With no list, only the fragment's selected game is marked
                                // unlocked.
                                GameItem gameItem;
                                if (snapshot != null) {
                                    // get returns null for a placeholder position; position must
                                    // be below the list size, or get throws.
                                    gameItem = (GameItem) snapshot.get(position);
                                } else {
                                    gameItem = null;
                                }
                                if (gameItem != null) {
                                    gameItem.set_unlocked_game("1");
                                }
                                // Only the one row at the selected position is redrawn.
                                adapter.notifyItemRangeChanged(position, 1, null);
                            }
                            fragment.getViewModel().refreshStudentInfo(null);
                            final MixpanelAPI tracker = AnalyticsEvents.tracker;
                            final GameItem selectedGame2 = fragment.selectedGame;
                            String gameId;
                            // A missing game id or name is logged as an empty string; the event is
                            // still sent.
                            if (selectedGame2 == null || (gameId = selectedGame2.getGame_id()) == null) {
                                gameId = "";
                            }
                            final GameItem selectedGame3 = fragment.selectedGame;
                            String gameName;
                            if (selectedGame3 == null || (gameName = selectedGame3.getGame_name()) == null) {
                                gameName = "";
                            }
                            final JSONObject jsonObject = new JSONObject();
                            jsonObject.put("Game ID", gameId);
                            jsonObject.put("Game Name", gameName);
                            AnalyticsEvents.logEventWithParams("Game_Unlocked", jsonObject);
                        }
                    }
                    // Matching is by LoadState, not by object, so any status carrying ALERT's
                    // LoadState raises the dialog, with an empty message when it has none.
                    if (requestStatus.status == RequestStatus.ALERT.status) {
                        final String message = requestStatus.message;
                        final String dialogMessage = message != null ? message : text;
                        final DialogFragment dialog = EmptyViewHolderFactory.createErrorDialog(dialogMessage);
                        dialog.setCancelable(true);
                        // The dialog is shown on the parent fragment manager under the tag
                        // "dialog" and can be dismissed.
                        dialog.show(fragment.getParentFragmentManager(), "dialog");
                    }
                    return;
                }
                default: {
                    final StudentInfoEntity studentInfoEntity = (StudentInfoEntity) o;
                    final int companionFlag = GamesFragment.COMPANION_FLAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    final String studentLevelExam = studentInfoEntity.getStudent_level_exam();
                    final String defaultStars = "0";
                    // A null level exam flag counts as "0"; only the exact string "1" navigates to
                    // the level exam, with a missing URL or token sent as an empty string, the
                    // flags true, true, false, and an empty exam id.
                    if (Intrinsics.areEqual(studentLevelExam == null ? "0" : studentLevelExam, "1")) {
                        final NavController navController = NavHostFragment.findNavController(fragment);
                        final ConfigEntry directions = Constants.sharedConfig;
                        final String levelExamUrl = studentInfoEntity.getLevel_exam_url();
                        final String url = levelExamUrl == null ? "" : levelExamUrl;
                        final String token = studentInfoEntity.getToken();
                        navController.navigate(directions.actionToLevelExam(url, token == null ? "" : token, true, true, false, ""));
                    }
                    final AbstractRefreshTitleBinding binding = (AbstractRefreshTitleBinding) fragment.getBinding();
                    final String stars = studentInfoEntity.getStars();
                    // Missing stars show as "0" in the coins text.
                    final String starsText = stars != null ? stars : defaultStars;
                    binding.coinsText.setText(starsText);
                    final GamesAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        final String token = studentInfoEntity.getToken();
                        // The adapter gets the token, empty when absent, and redraws under the
                        // same count check as branch 2.
                        adapter.token = token == null ? "" : token;
                        if (adapter.getItemCount() <= (adapter.getCurrentList() == null ? 0 : adapter.getCurrentList().size())) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    final String token = studentInfoEntity.getToken();
                    // The fragment's query is set to the token, or to "" when the token is null.
                    fragment.query = token != null ? token : text;
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions (e.g. from JSONObject.put) propagate without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable is thrown;
        // the RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
