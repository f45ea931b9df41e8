// Stand-in for Firebase's ktx entry point: the object that Firebase's ktx extension properties hang on.
package com.google.firebase.ktx

object Firebase
