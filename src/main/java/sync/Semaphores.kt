/*
 * Empty class with no members.
 */
package sync

class Semaphores
