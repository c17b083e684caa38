// Stand-in for Google Analytics' com.google.android.gms.analytics.Tracker (play-services-analytics-impl,
// served by no Maven registry). The app only declares a field of this type and never calls it.
package com.google.android.gms.analytics;

public class Tracker {
}
