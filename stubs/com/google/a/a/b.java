// Stand-in for a logger type of an outside library: the code only declares always-null static
// fields of this type and never calls it.
package com.google.a.a;

public class b {
}
