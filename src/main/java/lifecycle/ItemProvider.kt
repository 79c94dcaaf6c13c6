/*
 * Empty marker interface for the entries of a provider registry.
 */
package lifecycle

interface ItemProvider
