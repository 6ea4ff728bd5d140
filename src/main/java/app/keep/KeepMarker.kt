package app.keep

// Empty marker class with no members.
private open class KeepMarker
