package app.adapter;

/**
 * The screen that receives taps on assignment rows (the assignments tab).
 */
public interface AssignmentClickListener {
}
