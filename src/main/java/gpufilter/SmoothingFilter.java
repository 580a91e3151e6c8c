package gpufilter;

import blur.BlurFilters;

/**
 * Smooths an upscaled grey mask: each pixel becomes the mean of its 5 x 5 neighbourhood.
 */
public final class SmoothingFilter extends BlurFilters.Blur {
    public SmoothingFilter() {
        super(2, 1.0f);
    }
}
