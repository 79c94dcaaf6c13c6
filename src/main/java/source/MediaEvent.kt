/*
 * Empty class with no members.
 */
package source

class MediaEvent
