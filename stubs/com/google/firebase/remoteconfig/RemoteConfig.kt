// Stand-in for Firebase Remote Config's Kotlin extension Firebase.remoteConfig.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

/** The one FirebaseRemoteConfig of the app. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
