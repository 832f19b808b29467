/*
 * Callbacks for opening a unit's content screens; every one of the seven methods receives the
 * unit's UnitDetailsItem and a module string along with the content's url or id.
 */
package app.unit.adapter;

import com.ralvovio.istartarabic.data.models.unit.UnitDetailsItem;

public interface UnitActions {
    void openVideoPlayer(String url, UnitDetailsItem unitDetailsItem, String unitModule);
   /**
    * Takes the most inputs: the exam's id and url, a category name and two flags.
    */
   void openLevelExam(String levelExamId, String levelExamUrl, String categoryName, boolean showRecording, boolean isPlacementTest,
                       UnitDetailsItem unitDetailsItem, String unitModule);
    void openReading(String url, UnitDetailsItem unitDetailsItem, String unitModule);
    void openListening(String contentId, UnitDetailsItem unitDetailsItem, String unitModule);
    void openSpeaking(String contentId, UnitDetailsItem unitDetailsItem, String unitModule);
    void openAssessment(String assessmentUrl, UnitDetailsItem unit, boolean isAssessment, String module);
    void openMauther(String contentId, UnitDetailsItem unitDetailsItem, String unitModule);

}
