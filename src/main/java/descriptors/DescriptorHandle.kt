/*
 * Empty class whose instances key the outer lookup map by identity.
 */
package descriptors

class DescriptorHandle
