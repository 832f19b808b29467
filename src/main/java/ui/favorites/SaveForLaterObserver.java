/*
 * One Observer class serves five LiveData streams of a SaveForLaterFragment, and the index fixed
 * at construction selects how onChanged treats the value. Index 0 takes a student record's token,
 * 1 a paged list and 2 a search query. Index 3 takes a request status that drives the empty,
 * no-internet and refresh views. Any other index takes a status that may invalidate the data
 * source. Each branch reads fragment.adapter afresh and skips adapter work when it is null, and a
 * value of the wrong type for the index fails its cast.
 */
package ui.favorites;

import androidx.lifecycle.Observer;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.vvm.favorites.SaveForLaterFragment;

import app.databinding.AbstractRefreshListBinding;

import app.messages.LoadState;

import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;

public final class SaveForLaterObserver implements Observer {
  public final int index;
  public final SaveForLaterFragment fragment;

  public SaveForLaterObserver(SaveForLaterFragment saveForLaterFragment, int i) {
    this.index = i;
    this.fragment = saveForLaterFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    int i = this.index;
    String str = "";
    SaveForLaterFragment saveForLaterFragment = this.fragment;
    switch (i) {
      case 0: {
        StudentInfoEntity studentInfoEntity = (StudentInfoEntity) obj;
        int marker = SaveForLaterFragment.lambdaMarker;
        Intrinsics.checkNotNullParameter(saveForLaterFragment, "this$0");
        SaveForLaterAdapter saveForLaterAdapter = saveForLaterFragment.adapter;
        if (saveForLaterAdapter != null) {
          String token = studentInfoEntity.getToken();
          // A null token is stored in the adapter as an empty string.
          if (token != null) {
            str = token;
          }
          saveForLaterAdapter.token = str;
          // The adapter is refreshed only when getCount() does not exceed getItemCount().
          if (saveForLaterAdapter.getCount() <= saveForLaterAdapter.getItemCount()) {
            saveForLaterAdapter.refresh();
          }
        }
        return;
      }
      case 1: {
        PagedList groupState = (PagedList) obj;
        int marker = SaveForLaterFragment.lambdaMarker;
        Intrinsics.checkNotNullParameter(saveForLaterFragment, "this$0");
        SaveForLaterAdapter saveForLaterAdapter = saveForLaterFragment.adapter;
        if (saveForLaterAdapter != null) {
          // The status is set to SUCCESS before the list is submitted; the adapter field is read
          // again for the submit, and the list is dropped if it is null.
          saveForLaterAdapter.setStatus(RequestStatus.SUCCESS);
        }
        SaveForLaterAdapter groupHolder = saveForLaterFragment.adapter;
        if (groupHolder == null) {
          return;
        }
        groupHolder.submitList(groupState);
        return;
      }
      case 2: {
        String query = (String) obj;
        int marker = SaveForLaterFragment.lambdaMarker;
        Intrinsics.checkNotNullParameter(saveForLaterFragment, "this$0");
        SaveForLaterAdapter saveForLaterAdapter = saveForLaterFragment.adapter;
        if (saveForLaterAdapter != null) {
          // This throws if the query is null.
          Intrinsics.checkNotNullExpressionValue(query, "it");
          saveForLaterAdapter.searchQuery = query;
          if (saveForLaterAdapter.getCount() <= saveForLaterAdapter.getItemCount()) {
            saveForLaterAdapter.refresh();
          }
        }
        // The fragment keeps the query even when no adapter exists yet.
        saveForLaterFragment.query = query;
        return;
      }
      case 3: {
        RequestStatus requestStatus = (RequestStatus) obj;
        int marker = SaveForLaterFragment.lambdaMarker;
        Intrinsics.checkNotNullParameter(saveForLaterFragment, "this$0");
        SaveForLaterAdapter saveForLaterAdapter = saveForLaterFragment.adapter;
        boolean showEmpty;
        // Example: an adapter with count 0 and status FAILED makes showEmpty true. With items
        // present, showEmpty is still true when the status's LoadState is named FAILED.
        if ((saveForLaterAdapter == null || saveForLaterAdapter.getCount() < 1)
            && Intrinsics.areEqual(requestStatus, RequestStatus.FAILED)) {
          showEmpty = true;
        } else {
          // str stays empty when the status or its LoadState is null, so only a state named FAILED
          // sets showEmpty here.
          LoadState loadState = requestStatus == null ? null : requestStatus.status;
          if (loadState != null) {
            String name = loadState.name();
            if (name != null) {
              str = name;
            }
          }
          showEmpty = Intrinsics.areEqual(str, "FAILED");
        }
        boolean noInternet =
            Intrinsics.areEqual(requestStatus, RequestStatus.NETWORK_ERROR);
        // 0 and 8 are View.VISIBLE and View.GONE.
        int noInternetVisibility = noInternet ? 0 : 8;
        // On NETWORK_ERROR the no-internet layout is shown and the empty layout keeps its current
        // visibility. Otherwise the empty layout follows showEmpty and the no-internet layout is
        // hidden.
        if (noInternet) {
          ((AbstractRefreshListBinding) saveForLaterFragment.getBinding())
              .noInternetLayout.root.setVisibility(
              noInternetVisibility);
        } else {
          ((AbstractRefreshListBinding) saveForLaterFragment.getBinding())
              .emptyLayout
              .root
              .setVisibility(showEmpty ? 0 : 8);
          ((AbstractRefreshListBinding) saveForLaterFragment.getBinding())
              .noInternetLayout.root.setVisibility(8);
        }
        ((AbstractRefreshListBinding) saveForLaterFragment.getBinding())
            .swipeRefresh.setRefreshing(false);
        // The refresh spinner has been stopped for every status by this point. Only statuses whose
        // LoadState differs from SUCCESS's are forwarded to the adapter, because success reaches
        // it through the paged-list branch.
        if (requestStatus.status != RequestStatus.SUCCESS.status) {
          SaveForLaterAdapter currentAdapter = saveForLaterFragment.adapter;
          if (currentAdapter != null) {
            currentAdapter.setStatus(requestStatus);
          }
        }
        LoadState refreshState = RequestStatus.REFRESH.status;
        return;
      }
      default: {
        RequestStatus requestStatus = (RequestStatus) obj;
        int marker = SaveForLaterFragment.lambdaMarker;
        Intrinsics.checkNotNullParameter(saveForLaterFragment, "this$0");
        // Only a status equal to REFRESH invalidates the current data source through the view
        // model; any other status is ignored.
        if (!Intrinsics.areEqual(requestStatus, RequestStatus.REFRESH)) {
          return;
        }
        ((SaveForLaterViewModel) saveForLaterFragment.viewModel.getValue())
            .invalidateSaveForLater();
        return;
      }
    }
  }
}
