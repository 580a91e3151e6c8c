/*
 * Gives every item of a RecyclerView a fixed left gap and leaves the other edges as the base class
 * sets them.
 */
package blur;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * In pixels, not dp; BlurEffectListView passes 10 dp already converted.
     */
    public final int spacing;

    @Override
    public final void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        rect.left = this.spacing;
    }

    public SpacingDecoration(int spacing) {
        super();
        this.spacing = spacing;
    }
}
