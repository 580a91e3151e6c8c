/*
 * Measures milliseconds between markStart and markEnd, using the valueFirst and valueSecond
 * fields.
 */
package ads.vungle

import com.vungle.ads.internal.protos.Sdk

open class DurationMetric(metricType: Sdk.SDKMetric.SDKMetricType) : TimedMetric(metricType) {

    private fun getCurrentTime() : Long {
        return System.currentTimeMillis()
    }

    override fun getValue(): Long {
        return calculateIntervalDuration()
    }

    fun calculateIntervalDuration() : Long {
        // A missing mark reads the clock instead, so a started metric with no end reports time so
        // far, and one with no marks reports about 0.
        return (valueSecond ?: getCurrentTime()) - (valueFirst ?: getCurrentTime())
    }

    open fun markStart() {
        valueFirst = getCurrentTime()
    }

    /**
     * If a metric end several times,we record the last time.
     */
    open fun markEnd() {
        valueSecond = getCurrentTime()
    }
}
