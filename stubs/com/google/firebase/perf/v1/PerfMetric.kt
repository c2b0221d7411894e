// Stand-in for com.google.firebase.perf.v1.PerfMetric, the protobuf-lite message of one metric of Firebase
// Performance Monitoring, whose artifact is not served here: only the member the app calls.
package com.google.firebase.perf.v1

/**
 * One performance metric as Firebase Performance sends it. The stand-in has no fields, so its wire form
 * is empty, as that of a protobuf message with no field set is.
 */
class PerfMetric
{
    /** The message in protobuf wire form. */
    fun toByteArray(): ByteArray = ByteArray(0)
}
