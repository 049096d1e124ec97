/* Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CancelAdapt): marks an activity that
 * keeps the system density instead of the design-width density. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
