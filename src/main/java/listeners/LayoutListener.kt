/*
 * Empty marker interface with no members.
 */
package listeners

interface LayoutListener
