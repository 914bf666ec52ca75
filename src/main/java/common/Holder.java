/*
 * An empty class with no fields; PostedTask kind 10 takes an instance of it.
 */
package common;

public class Holder {}
