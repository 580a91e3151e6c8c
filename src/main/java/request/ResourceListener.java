package request;

import e0.a_2;
import h0.q_2;
import h0.v_2;

/**
 * Receives a load's outcome: the failure, or the resource with its data source.
 */
public interface ResourceListener {
    void onLoadFailed(q_2 glideException);

    void onResourceReady(v_2<?> resource, a_2 dataSource);
}
