/*
 * Four call categories: outgoing, incoming, missed and answered.
 */
package app.binding

enum class CallType {
    OUTGOING,
    INCOMING,
    MISSED,
    ANSWERED
}
