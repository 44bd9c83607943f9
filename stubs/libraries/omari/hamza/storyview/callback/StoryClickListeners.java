// Stands in for omari.hamza.storyview.callback.StoryClickListeners of the StoryView library, which
// no registry serves.
package omari.hamza.storyview.callback;

/**
 * Told which story was showing when its description line or the title's icon was tapped.
 */
public interface StoryClickListeners {

    void onDescriptionClickListener(int position);

    void onTitleIconClickListener(int position);
}
