// Stand-in for Firebase Analytics' ktx: Firebase.analytics gives the one FirebaseAnalytics stand-in of the process.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val analyticsInstance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = analyticsInstance
