/*
 * Keeps a nullable Long that either sums added amounts or holds a timestamp; getValue reports 0
 * until something is stored.
 */
package ads.vungle

import com.vungle.ads.internal.protos.Sdk

internal class CounterMetric(metricType: Sdk.SDKMetric.SDKMetricType) : BaseMetric(metricType) {
    override fun getValue(): Long {
        return value ?: 0L
    }

    var value: Long? = null

    fun addValue(value: Long) {
        // Null counts as zero, so addValue(5) then addValue(3) gives 8.
        this.value = (this.value ?: 0L) + value
    }

    /**
     * mark current time
     */
    fun markTime() {
        // Overwrites any accumulated sum.
        value = System.currentTimeMillis()
    }

}
