// Stand-in for a Play services datatransport class: the type of a transport context (no members are called).
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
