package group;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.gpu.father.GPUImageFilter;

/**
 * Filters applied one after the other, each on the result of the one before. On GL the work is
 * GPUImage's filter group, built from the list when the group is initialised.
 */
public class FilterGroup extends GPUImageFilter {
    public final List<GPUImageFilter> filters;
    public GPUImageFilterGroup group;

    public FilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
    }

    public final void append(GPUImageFilter filter) {
        filters.add(filter);
    }

    public final List<GPUImageFilter> getFilters() {
        return filters;
    }

    @Override
    public void onInit() {
        super.onInit();
        group = new GPUImageFilterGroup(new ArrayList<>(filters));
        group.ifNeedInit();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (group != null) {
            group.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (group != null) {
            group.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    @Override
    public void onDestroy() {
        if (group != null) {
            group.destroy();
            group = null;
        } else {
            for (GPUImageFilter filter : filters) {
                filter.destroy();
            }
        }
    }
}
