/*
 * Empty class with no members.
 */
package model

class Dimension
