// Stands in for omari.hamza.storyview.callback.OnStoryChangedCallback of the StoryView library,
// which no registry serves.
package omari.hamza.storyview.callback;

/**
 * Told the position of each story as it comes on screen.
 */
public interface OnStoryChangedCallback {
    void storyChanged(int position);
}
