package tracing;

public abstract class TraceConfig {
  public static int level;
}
