// Stand-in for the fragment library's transition implementation type.
package androidx.fragment.app;

public class p0_2 {}
