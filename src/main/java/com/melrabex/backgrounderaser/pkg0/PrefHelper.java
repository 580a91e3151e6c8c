package com.melrabex.backgrounderaser.pkg0;

import imageutil.AnalyticsLogger;

/**
 * The preferences helper under the name its callers use; every member is AnalyticsLogger's.
 */
public class PrefHelper extends AnalyticsLogger {
}
