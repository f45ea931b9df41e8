// Stand-in for a Firebase Crashlytics internal interface: the type of a breadcrumb handler (no members are called).
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
}
