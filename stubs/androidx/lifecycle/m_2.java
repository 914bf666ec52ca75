// Stand-in for the lifecycle library's event enum: the events the process owner sends.
package androidx.lifecycle;

public enum m_2 {
  ON_PAUSE,
  ON_STOP
}
