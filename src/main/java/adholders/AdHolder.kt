/*
 * Open, empty base for loaded ads; AdRegistry maps key ids to these.
 */
package adholders

open class AdHolder
