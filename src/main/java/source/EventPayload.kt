/*
 * Empty class passed as the payload of a continue notification.
 */
package source

class EventPayload
