/*
 * Captures a StudentDao and seven strings, so that code expecting a single-argument function of a
 * continuation can later run EntityQueries.runStudentStrings with them. invoke casts its argument
 * to Continuation and passes the captured values in constructor order.
 */
package app.data.dao;

import kotlin.jvm.functions.Function1;
import app.data.dao2.EntityQueries;
import kotlin.coroutines.Continuation;

public final class StringsInvokeFunction implements Function1 {
    public final StudentDao $receiver;
    public final String $seventhString;
    public final String $sixthString;
    public final String $fifthString;
    public final String $fourthString;
    public final String $thirdString;
    public final String $secondString;
    public final String $firstString;

    /**
     * Parameters are stored in the same order in which invoke passes them to runStudentStrings;
     * swapping two here would swap them in that call.
     */
    public StringsInvokeFunction(StudentDao FieldOutsideClass, String firstString, String secondString, String thirdString, String fourthString, String fifthString, String sixthString, String seventhString) {
        $receiver = FieldOutsideClass;
        $firstString = firstString;
        $secondString = secondString;
        $thirdString = thirdString;
        $fourthString = fourthString;
        $fifthString = fifthString;
        $sixthString = sixthString;
        $seventhString = seventhString;
    }

    @Override
    public final Object invoke(Object p1) {
        return EntityQueries.runStudentStrings($receiver, $firstString, $secondString, $thirdString, $fourthString, $fifthString, $sixthString, $seventhString, (Continuation) p1);
    }
}
