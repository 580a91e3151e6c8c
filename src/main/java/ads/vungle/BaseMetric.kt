/*
 * Base for SDK metrics: holds the metric type and optional meta text, and subclasses define
 * getValue.
 */
package ads.vungle

import com.vungle.ads.internal.protos.Sdk

abstract class BaseMetric internal constructor(metricType: Sdk.SDKMetric.SDKMetricType) {
    val metricType: Sdk.SDKMetric.SDKMetricType = metricType
    var meta: String? = null

    abstract fun getValue(): Long
}
