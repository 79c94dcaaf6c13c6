/*
 * Declares a single notification that an ad has finished loading.
 */
package adkit

interface AdProvider {
    fun onAdLoaded()
}
