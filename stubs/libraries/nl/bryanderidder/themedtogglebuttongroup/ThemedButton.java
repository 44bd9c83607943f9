// Stands in for nl.bryanderidder.themedtogglebuttongroup.ThemedButton of the
// ThemedToggleButtonGroup library, which no registry serves. The app only binds it from a layout.
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One button of a ThemedToggleButtonGroup, showing its android:text. It is filled while selected
 * and outlined otherwise.
 */
public class ThemedButton extends AppCompatTextView {

    private static final int COLOR = 0xFFC2185B;

    private final GradientDrawable background = new GradientDrawable();

    public ThemedButton(Context context) {
        this(context, null);
    }

    public ThemedButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setClickable(true);
        background.setCornerRadius(8 * density);
        background.setStroke((int) density, COLOR);
        setBackground(background);
        showSelection();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showSelection();
    }

    private void showSelection() {
        background.setColor(isSelected() ? COLOR : Color.TRANSPARENT);
        setTextColor(isSelected() ? Color.WHITE : COLOR);
    }
}
