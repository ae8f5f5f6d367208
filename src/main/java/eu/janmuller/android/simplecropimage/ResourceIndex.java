/*
 * Declares an empty final class with no constants, state or methods.
 */
package eu.janmuller.android.simplecropimage;

public final class ResourceIndex {
}
