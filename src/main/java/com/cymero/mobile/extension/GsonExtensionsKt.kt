package com.cymero.mobile.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val gson = Gson()

// Converts an object to a map by serializing it to JSON and parsing it back
inline fun <reified T> toMap(any: T): Map<String, Any> {
    // In the round trip, numbers come back as Double (3 becomes 3.0), and Gson drops null fields
    // by default.
    val jsonObject = gson.toJson(any)
    return gson.fromJson<Map<String, Any>>(jsonObject, object : TypeToken<Map<String, Any>>() {}.type)
}
