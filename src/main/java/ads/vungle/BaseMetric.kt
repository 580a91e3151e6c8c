package ads.vungle

import com.vungle.ads.internal.protos.`Sdk$SDKMetric`

/**
 * metricType is set once at construction; meta is optional and may change.
 */
abstract class BaseMetric internal constructor(metricType: `Sdk$SDKMetric`.b_2) {
    val metricType: `Sdk$SDKMetric`.b_2 = metricType
    var meta: String? = null

    abstract fun getValue(): Long
}
