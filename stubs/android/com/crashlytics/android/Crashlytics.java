/*
 * Stand-in for Fabric Crashlytics (com.crashlytics.android.Crashlytics), which no registry serves.
 * The app only creates the kit and hands it to CrashReporting.init; this stand-in sends no reports.
 */
package com.crashlytics.android;

public class Crashlytics {
}
