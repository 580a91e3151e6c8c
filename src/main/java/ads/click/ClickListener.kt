/*
 * Routes a view click to one of two handlers chosen by kind, casting the stored primary and
 * secondary objects to the types that handler expects.
 */
package ads.click

import android.view.View
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import com.ironsource.v7_2

internal class ClickListener(
    @JvmField val primary: Any,
    @JvmField val secondary: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 takes the second branch; a kind that does not match the stored
        // objects fails with ClassCastException only when clicked.
        when (kind) {
            0 -> o8_2.a(
                primary as o8_2,
                secondary as c8_2,
                view,
            )

            else -> {
                val owner = primary as v7_2
                val viewName = secondary as v7_2.b_2
                // Does nothing when owner.i is null.
                owner.i?.a(viewName)
            }
        }
    }
}
