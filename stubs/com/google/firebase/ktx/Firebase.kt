// Stand-in for com.google.firebase.ktx.Firebase (Firebase is not served): the receiver of the
// Kotlin entry points such as Firebase.dynamicLinks.
package com.google.firebase.ktx

object Firebase
