/*
 * One Observer class serves several LiveData streams of an AssignmentTabFragment and picks its
 * behaviour from the type given at construction. Type 0 reacts to student info: it opens the level
 * exam when needed and stores the token. Type 1 pushes a new PagedList into the fragment's
 * adapter. Type 2 maps a RequestStatus onto the empty-state view, the refresh spinner and the
 * adapter's status, and any other type merges a HashMap into the fragment's extras. Each branch
 * casts obj to the type it expects, so each instance must observe a stream of matching values.
 */
package app.adapter;

import androidx.lifecycle.Observer;

import com.ralvovio.istartarabic.RequestStatus;
import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;
import com.ralvovio.istartarabic.vvm.homeworks.AssignmentTabFragment;

import java.util.HashMap;

import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.ListRefreshBinding;

public final class AssignmentObserver implements Observer {
    /**
     * Selects the branch in onChanged. Every value other than 0, 1 and 2 falls into the
     * extras-merging default.
     */
    public final int type;
    public final AssignmentTabFragment fragment;

    public AssignmentObserver(AssignmentTabFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (this.type) {
            case 0:
                StudentInfoEntity studentInfoEntity = (StudentInfoEntity) obj;
                AssignmentTabFragment assignmentTabFragment = this.fragment;
                int i = AssignmentTabFragment.TAB_POSITION;
                // Throws if the observer was built with a null fragment, so the failure shows up
                // on the first emission, not at construction.
                Intrinsics.checkNotNullParameter(assignmentTabFragment, "this$0");
                String student_level_exam = studentInfoEntity.getStudent_level_exam();
                // A missing level-exam flag is treated as "0", so navigation happens only for the
                // exact string "1".
                if (student_level_exam == null) {
                    student_level_exam = "0";
                }
                if (Intrinsics.areEqual(student_level_exam, "1")) {
                    // Null url, token and exam id are replaced by empty strings before the call.
                    // The assessment flag is true only for the string "1".
                    NavHostFragment.findNavController(assignmentTabFragment).navigate(LevelExamConfig.defaultConfig.actionToLevelExam(studentInfoEntity.getLevel_exam_url() != null ? studentInfoEntity.getLevel_exam_url() : "", studentInfoEntity.getToken() != null ? studentInfoEntity.getToken() : "", true, true, Intrinsics.areEqual(studentInfoEntity.is_assessment() != null ? studentInfoEntity.is_assessment() : "0", "1"), studentInfoEntity.getLevel_exam_id() != null ? studentInfoEntity.getLevel_exam_id() : ""));
                }
                // The token is stored after any navigation call, and the same value is copied to
                // referrer; a null token becomes an empty string.
                assignmentTabFragment.token = studentInfoEntity.getToken() != null ? studentInfoEntity.getToken() : "";
                assignmentTabFragment.referrer = assignmentTabFragment.token;
                return;
            case 1:
                PagedList state = (PagedList) obj;
                AssignmentTabFragment assignmentTabFragment2 = this.fragment;
                int i2 = AssignmentTabFragment.TAB_POSITION;
                Intrinsics.checkNotNullParameter(assignmentTabFragment2, "this$0");
                ((ListRefreshBinding) assignmentTabFragment2.getBinding()).swipeRefresh.setRefreshing(false);
                // A new page list always stops the pull-to-refresh spinner. If the adapter has not
                // been created yet, the list is not delivered anywhere.
                AssignmentAdapter groupHolder = assignmentTabFragment2.adapter;
                if (groupHolder != null) {
                    groupHolder.submitList(state);
                    return;
                }
                return;
            case 2:
                RequestStatus state2 = (RequestStatus) obj;
                AssignmentTabFragment assignmentTabFragment3 = this.fragment;
                int i3 = AssignmentTabFragment.TAB_POSITION;
                Intrinsics.checkNotNullParameter(assignmentTabFragment3, "this$0");
                AssignmentAdapter assignmentAdapter = assignmentTabFragment3.adapter;
                boolean z = true;
                // An empty list with this status shows the state view; otherwise only a failure does
                if ((assignmentAdapter != null && assignmentAdapter.getItemCount() >= 1) || !Intrinsics.areEqual(state2, RequestStatus.FAILED)) {
                    // Reached when the list has items or the status is not FAILED. Visibility then
                    // follows the status's inner enum name, so a null status, or a null inner
                    // status, gives "" and hides the view.
                    String stateName = "";
                    if (state2 != null && state2.status != null) {
                        stateName = state2.status.name();
                    }
                    z = Intrinsics.areEqual(stateName, "FAILED");
                }
                ((ListRefreshBinding) assignmentTabFragment3.getBinding()).emptyState.root.setVisibility(z ? 0 : 8);
                ((ListRefreshBinding) assignmentTabFragment3.getBinding()).swipeRefresh.setRefreshing(false);
                // When an adapter exists, a null status is treated as SUCCESS before it is
                // applied.
                AssignmentAdapter assignmentAdapter2 = assignmentTabFragment3.adapter;
                if (assignmentAdapter2 != null) {
                    if (state2 == null) {
                        state2 = RequestStatus.SUCCESS;
                    }
                    Intrinsics.checkNotNullParameter(state2, "state");
                    // The count is read before setRequestStatus so that any change in row count
                    // caused by the new status can be detected.
                    int shownCount = assignmentAdapter2.getItemCount();
                    assignmentAdapter2.setRequestStatus(state2);
                    // A status that adds or drops the placeholder rows always redraws; otherwise:
                    // A full redraw happens only while the adapter's count does not exceed its
                    // differ's count.
                    if (assignmentAdapter2.getItemCount() != shownCount || assignmentAdapter2.getItemCount() <= (assignmentAdapter2.getCurrentList() == null ? 0 : assignmentAdapter2.getCurrentList().size())) {
                        assignmentAdapter2.notifyDataSetChanged();
                    }
                }
                return;
            default:
                // Types other than 0, 1 and 2 arrive here, and the selected items are merged into
                // the fragment's extras with putAll.
                HashMap selectedItems = (HashMap) obj;
                AssignmentTabFragment assignmentTabFragment4 = this.fragment;
                int i4 = AssignmentTabFragment.TAB_POSITION;
                Intrinsics.checkNotNullParameter(assignmentTabFragment4, "this$0");
                assignmentTabFragment4.extras.putAll(selectedItems);
                return;
        }
    }
}
