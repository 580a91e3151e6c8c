/*
 * Lengths of the item strip's segments: a fixed 2 first, then the size of each data bean's conf
 * list from the cached manager bean. With nothing cached, only the 2 remains.
 */
package blur;

import com.melrabex.backgrounderaser.core.ui.screen.home.MainActivity;
import com.melrabex.backgrounderaser.effect.bean.MyManagerBean;

import java.util.ArrayList;

public final class SegmentSizes extends ArrayList<Integer> {
    public SegmentSizes() {
        super();
        MyManagerBean bean = MainActivity.loadCachedManagerBean();
        this.add(2);
        if (bean != null) {
            for (MyManagerBean.DataBeanAll dataBean : bean.getData()) {
                this.add(dataBean.getConf().size());
            }
        }
    }
}
