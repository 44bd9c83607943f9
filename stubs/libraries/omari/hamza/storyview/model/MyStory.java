// Stands in for omari.hamza.storyview.model.MyStory of the StoryView library, which no registry
// serves. Only the members the app uses are here.
package omari.hamza.storyview.model;

import java.util.Date;

/**
 * One story: the address of its image, when it was posted and the line shown under it.
 */
public class MyStory {

    private final String url;
    private final Date date;
    private final String description;

    public MyStory(String url, Date date, String description) {
        this.url = url;
        this.date = date;
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
