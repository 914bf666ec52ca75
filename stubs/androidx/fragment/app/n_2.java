// Stand-in for the fragment library's transition effect: o says whether the out fragment leads.
package androidx.fragment.app;

public class n_2 {
  public boolean o;
}
