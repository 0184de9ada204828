/*
 * A mutable holder for one elapsed-time value stored as a long.
 */
package app.model;

public class UsageTime {

    public long elapsed;

}
