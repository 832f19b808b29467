/*
 * Routes the results of the unit screen's API requests into UnitViewModel's LiveData fields. One
 * integer, chosen at construction, decides how each outcome is handled. onSuccess casts the
 * response to the class that request returns and posts its URLs, lists and a RequestStatus. The
 * four failure callbacks turn the message into an alert, a failed status or a network error. Every
 * write goes through postValue, so observers receive results later on the main thread whatever
 * thread the callback ran on; UnitViewModel.fetchContent uses type 4.
 */
package app.student2;

import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.ResponseStatus;
import com.ralvovio.istartarabic.data.models.baseresponse.GeneralResponse;
import com.ralvovio.istartarabic.data.models.unit.ContentStatusResponse;
import com.ralvovio.istartarabic.data.models.unit.SpeakingListeningResponse;
import com.ralvovio.istartarabic.data.models.unit.UnitDetails;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;
import com.ralvovio.istartarabic.data.models.unit.UnitDetailsResponse;
import com.ralvovio.istartarabic.data.models.unit.UnitsResponse;
import com.ralvovio.istartarabic.data.models.unit.UnitsResults;
import com.ralvovio.istartarabic.data.models.units.UnitItem;
import com.ralvovio.kgarabic.R;

import app.api.ApiCallback;
import logging.DebugLog;
import app.messages.LoadState;
import app.crashlytics.DefaultHandlers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One instance serves one request: callbackType fixes the branch taken in every callback, and
 * every write lands on the shared viewModel. Types 0 and 6 ignore success and all failures except
 * network errors. Any value outside 0 to 6 falls to the default branches, which expect a
 * GeneralResponse on success.
 */
public final class RequestCallback extends ApiCallback {
    // Selects which request this callback handles.
    public final int callbackType;
    public final UnitViewModel viewModel;

    /**
     * The type is stored once and cannot change, so a callback built for one request cannot be
     * reused for another kind.
     */
    public RequestCallback(UnitViewModel unitViewModel, int type) {
        super();
        this.callbackType = type;
        this.viewModel = unitViewModel;
    }

    /**
     * Posts the audio base URLs and item list. Type 2 posts the listening URL plus the preview
     * URL, and any other type posts the speaking URL only; onSuccess calls this for types 2 and 3.
     * SUCCESS is posted first and replaced by FAILED when the list is null or empty.
     * LiveData.postValue keeps only the latest pending value, so observers may see just FAILED in
     * that case, while speakingData still receives the null or empty list.
     */
    public final void handleSpeakingListeningResponse(SpeakingListeningResponse data) {
        int i = this.callbackType;
        // Empty fallback: each branch copies a nullable URL into str only when that URL is
        // present, so observers never receive a null URL.
        String str = "";
        UnitViewModel unitViewModel = this.viewModel;
        switch (i) {
            case 2:
                MutableLiveData servingUrlData = unitViewModel.servingUrl;
                String listening_serving_url = data.getListening_serving_url();
                if (listening_serving_url == null) {
                    listening_serving_url = "";
                }
                servingUrlData.postValue(listening_serving_url);
                MutableLiveData previewUrlData = unitViewModel.previewUrl;
                String previewUrl = data.getPreview_url();
                if (previewUrl != null) {
                    str = previewUrl;
                }
                previewUrlData.postValue(str);
                // The list goes after the URLs: the screen builds each item's audio URL from them.
                ArrayList<UnitDetailsItem> arrayListData = data.getData();
                unitViewModel.speakingData.postValue(arrayListData);
                unitViewModel.postStatus(RequestStatus.SUCCESS);
                // Checked after SUCCESS so that an empty result overrides it; the list itself has
                // already been posted either way.
                if (data.getData() == null || data.getData().isEmpty()) {
                    unitViewModel.postStatus(RequestStatus.FAILED);
                    break;
                }
                break;
            default:
                MutableLiveData speakingUrlData = unitViewModel.servingUrl;
                String speaking_serving_url = data.getSpeaking_serving_url();
                if (speaking_serving_url != null) {
                    str = speaking_serving_url;
                }
                speakingUrlData.postValue(str);
                ArrayList<UnitDetailsItem> arrayListData2 = data.getData();
                unitViewModel.speakingData.postValue(arrayListData2);
                unitViewModel.postStatus(RequestStatus.SUCCESS);
                if (data.getData() == null || data.getData().isEmpty()) {
                    unitViewModel.postStatus(RequestStatus.FAILED);
                    break;
                }
                break;
        }
    }

    @Override
    public final void handleError(ApiCallback.ErrorResp error) {
        int i = this.callbackType;
        UnitViewModel unitViewModel = this.viewModel;
        switch (i) {
            case 0:
                break;
            case 1:
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.statusOf(LoadState.ALERT, error.message));
                break;
            case 2:
                Parcelable.Creator<RequestStatus> creator2 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.failedStatus(error.message));
                break;
            case 3:
                Parcelable.Creator<RequestStatus> creator3 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.statusOf(LoadState.ALERT, error.message));
                break;
            case 4:
                Parcelable.Creator<RequestStatus> creator4 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.failedStatus(error.message));
                break;
            case 5:
                Parcelable.Creator<RequestStatus> creator5 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.failedStatus(error.message));
                break;
            case 6:
                break;
            default:
                // Logs the message, where String.valueOf turns a null message into the text
                // "null". It then reports failure twice: a ResponseStatus of FALSE that carries
                // the message, and an ALERT status.
                String str = error.message;
                Object[] args = {String.valueOf(str)};
                // The log tag is built but not passed on.
                "ISA_".concat("handleError");
                Object[] logArgs = Arrays.copyOf(args, 1);
                DebugLog.log(logArgs);
                unitViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, error.message, null, null));
                Parcelable.Creator<RequestStatus> creator6 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.statusOf(LoadState.ALERT, str));
                break;
        }
    }

    @Override
    public final void networkException(Exception e) {
        int i = this.callbackType;
        UnitViewModel unitViewModel = this.viewModel;
        switch (i) {
            case 0:
                unitViewModel.postStatus(RequestStatus.NETWORK_ERROR);
                break;
            case 1:
                unitViewModel.postStatus(RequestStatus.NETWORK_ERROR);
                break;
            case 2:
                unitViewModel.postStatus(RequestStatus.NETWORK_ERROR);
                break;
            case 3:
                unitViewModel.postStatus(RequestStatus.NETWORK_ERROR);
                break;
            case 4:
                unitViewModel.postStatus(RequestStatus.NETWORK_ERROR);
                break;
            case 5:
                unitViewModel.postStatus(RequestStatus.NETWORK_ERROR);
                break;
            case 6:
                unitViewModel.postStatus(RequestStatus.NETWORK_ERROR);
                break;
            default:
                String message = e.getMessage();
                Object[] args = {String.valueOf(message)};
                // The log tag is built but not passed on.
                "ISA_".concat("networkException");
                Object[] logArgs = Arrays.copyOf(args, 1);
                DebugLog.log(logArgs);
                unitViewModel.postStatus(RequestStatus.NETWORK_ERROR);
                break;
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onSuccess(Object data) {
        int i = this.callbackType;
        String str = "";
        UnitViewModel unitViewModel = this.viewModel;
        switch (i) {
            case 0:
                break;
            case 1:
                ContentStatusResponse contentStatusResponse = (ContentStatusResponse) data;
                // Type 1 posts the payload but no RequestStatus, so the status shown to observers
                // stays as it was.
                unitViewModel.contentStatus.postValue(contentStatusResponse.getData());
                String is_completed = contentStatusResponse.getData().is_completed();
                break;
            case 2:
                handleSpeakingListeningResponse((SpeakingListeningResponse) data);
                break;
            case 3:
                handleSpeakingListeningResponse((SpeakingListeningResponse) data);
                break;
            case 4:
                UnitsResponse unitsResponse = (UnitsResponse) data;
                UnitsResults unitsResults = unitsResponse.getData();
                // Only when both data and unit_list are non-null are the category URL (empty when
                // null), the list and SUCCESS posted. Example: a non-null but empty unit_list
                // posts the URL, the empty list and SUCCESS, and the check below then posts
                // FAILED.
                if (unitsResults != null) {
                    ArrayList<UnitItem> unit_list = unitsResults.getUnit_list();
                    if (unit_list != null) {
                        MutableLiveData servingUrlData = unitViewModel.servingUrl;
                        String category_serving_url = unitsResponse.getData().getCategory_serving_url();
                        if (category_serving_url != null) {
                            str = category_serving_url;
                        }
                        servingUrlData.postValue(str);
                        unitViewModel.unitList.postValue(unit_list);
                        unitViewModel.postStatus(RequestStatus.SUCCESS);
                    }
                }
                // Runs whether or not the block above ran, so a missing data object or list yields
                // FAILED alone, with servingUrl and unitList left untouched.
                if (unitsResponse.getData() == null || unitsResponse.getData().getUnit_list() == null || unitsResponse.getData().getUnit_list().isEmpty()) {
                    unitViewModel.postStatus(RequestStatus.FAILED);
                    break;
                }
                break;
            case 5:
                UnitDetailsResponse unitDetailsResponse = (UnitDetailsResponse) data;
                UnitDetails unitDetails = unitDetailsResponse.getData();
                // Details are posted whenever present, but success is judged on content_list.
                // Details with a null or empty content_list still reach unitDetails, followed by
                // SUCCESS and then FAILED.
                if (unitDetails != null) {
                    MutableLiveData servingUrlData2 = unitViewModel.servingUrl;
                    String category_serving_url2 = unitDetailsResponse.getData().getCategory_serving_url();
                    if (category_serving_url2 != null) {
                        str = category_serving_url2;
                    }
                    servingUrlData2.postValue(str);
                    unitViewModel.unitDetails.postValue(unitDetails);
                    unitViewModel.postStatus(RequestStatus.SUCCESS);
                }
                if (unitDetailsResponse.getData() == null || unitDetailsResponse.getData().getContent_list() == null || unitDetailsResponse.getData().getContent_list().isEmpty()) {
                    unitViewModel.postStatus(RequestStatus.FAILED);
                    break;
                }
                break;
            case 6:
                break;
            default:
                // Marks responseStatus as successful and replaces the server's message with a
                // string resource read through the view model's application. It then posts a
                // REFRESH status carrying that text.
                GeneralResponse generalResponse = (GeneralResponse) data;
                unitViewModel.responseStatus.postValue(new ResponseStatus(Boolean.TRUE, null, null, null, null));
                generalResponse.setMessage(unitViewModel.application.getResources().getString(R.string.message_ssucess_recording));
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.createStatus(LoadState.REFRESH, generalResponse.getMessage()));
                break;
        }
    }

    @Override
    public final void timeoutException(Exception e) {
        int i = this.callbackType;
        UnitViewModel unitViewModel = this.viewModel;
        switch (i) {
            case 0:
                break;
            case 1:
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.statusOf(LoadState.ALERT, e.getMessage()));
                break;
            case 2:
                Parcelable.Creator<RequestStatus> creator2 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.failedStatus(e.getMessage()));
                break;
            case 3:
                Parcelable.Creator<RequestStatus> creator3 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.statusOf(LoadState.ALERT, e.getMessage()));
                break;
            case 4:
                Parcelable.Creator<RequestStatus> creator4 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.failedStatus(e.getMessage()));
                break;
            case 5:
                Parcelable.Creator<RequestStatus> creator5 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.failedStatus(e.getMessage()));
                break;
            case 6:
                break;
            default:
                // Differs from handleError's default only in leaving the ResponseStatus message
                // null; the message still reaches the ALERT status.
                String message = e.getMessage();
                Object[] args = {String.valueOf(message)};
                // The log tag is built but not passed on.
                "ISA_".concat("timeoutException");
                Object[] logArgs = Arrays.copyOf(args, 1);
                DebugLog.log(logArgs);
                unitViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                Parcelable.Creator<RequestStatus> creator6 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.statusOf(LoadState.ALERT, message));
                break;
        }
    }

    @Override
    public final void unKnownException(Throwable e) {
        int i = this.callbackType;
        UnitViewModel unitViewModel = this.viewModel;
        switch (i) {
            case 0:
                break;
            case 1:
                Parcelable.Creator<RequestStatus> creator = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.statusOf(LoadState.ALERT, e.getMessage()));
                break;
            case 2:
                Parcelable.Creator<RequestStatus> creator2 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.failedStatus(e.getMessage()));
                break;
            case 3:
                Parcelable.Creator<RequestStatus> creator3 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.statusOf(LoadState.ALERT, e.getMessage()));
                break;
            case 4:
                Parcelable.Creator<RequestStatus> creator4 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.failedStatus(e.getMessage()));
                break;
            case 5:
                Parcelable.Creator<RequestStatus> creator5 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.failedStatus(e.getMessage()));
                break;
            case 6:
                break;
            default:
                String message = e.getMessage();
                Object[] args = {String.valueOf(message)};
                // The log tag is built but not passed on.
                "ISA_".concat("unKnownException");
                Object[] logArgs = Arrays.copyOf(args, 1);
                DebugLog.log(logArgs);
                unitViewModel.responseStatus.postValue(new ResponseStatus(Boolean.FALSE, null, null, null, null));
                Parcelable.Creator<RequestStatus> creator6 = RequestStatus.CREATOR;
                unitViewModel.postStatus(DefaultHandlers.statusOf(LoadState.ALERT, message));
                break;
        }
    }
}
