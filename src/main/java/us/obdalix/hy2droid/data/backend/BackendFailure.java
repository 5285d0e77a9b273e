/*
 * Declares an abstract class with no fields or methods, usable only as a supertype.
 */
package us.obdalix.hy2droid.data.backend;

public abstract class BackendFailure {}
