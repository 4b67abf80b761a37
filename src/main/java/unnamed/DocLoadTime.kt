/*
 * Holds the wall-clock millis at which TcntDocUtil.setCookie last started; it is 0 before any
 * call.
 */
package unnamed

object DocLoadTime {
    var startTime = 0L
}
