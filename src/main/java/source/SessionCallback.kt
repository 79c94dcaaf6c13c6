/*
 * Declares one continue notification that carries an event payload.
 */
package source

interface SessionCallback {
    fun onContinue(params: EventPayload)
}
