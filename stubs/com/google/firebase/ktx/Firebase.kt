// Stand-in for firebase-common-ktx's Firebase object (served only at versions that need a newer
// firebase-common): the receiver the Firebase KTX extension properties hang on.
package com.google.firebase.ktx

object Firebase
