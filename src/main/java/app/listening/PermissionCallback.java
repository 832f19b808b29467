package app.listening;

import androidx.lifecycle.LiveData;

import app.student2.UnitViewModel;
import db.ActivityFactory;
import kotlin.jvm.functions.Function0;

/**
 * Supplies one of the speaking view model's streams, chosen by index: 0 the serving URL, 1 the
 * preview URL, 2 the content items, 3 the request status (all from the unit repository's data
 * source) and any other index the view model's own status.
 */
public final class PermissionCallback implements Function0<LiveData> {
    public final SpeakingViewModel viewModel;
    public final int index;

    public PermissionCallback(SpeakingViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final LiveData invoke() {
        UnitViewModel unitViewModel = ((ActivityFactory) this.viewModel.unitRepo).dataSource;
        switch (this.index) {
            case 0:
                return unitViewModel.servingUrl;
            case 1:
                return unitViewModel.previewUrl;
            case 2:
                return unitViewModel.speakingData;
            case 3:
                return unitViewModel.requestStatus;
            default:
                return this.viewModel.statusLiveData;
        }
    }
}
