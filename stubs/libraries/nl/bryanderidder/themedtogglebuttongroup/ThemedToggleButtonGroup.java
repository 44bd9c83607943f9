// Stands in for nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup of the
// ThemedToggleButtonGroup library, which no registry serves. The app only binds it from a layout.
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A row of ThemedButtons of which one at most is selected: a tap selects a button and unselects
 * the others. Which one is selected is read from the buttons' isSelected().
 */
public class ThemedToggleButtonGroup extends LinearLayout {

    public ThemedToggleButtonGroup(Context context) {
        this(context, null);
    }

    public ThemedToggleButtonGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ThemedButton) {
                    child.setOnClickListener(v -> select(v));
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private void select(View button) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ThemedButton) {
                child.setSelected(child == button);
            }
        }
    }
}
