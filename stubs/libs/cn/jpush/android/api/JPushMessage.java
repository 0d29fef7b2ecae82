// Stand-in for the JPush push SDK (not served): the result of an alias or tag operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
  private int errorCode;
  private int sequence;
  private String alias;
  private Set<String> tags;

  public int getErrorCode() { return errorCode; }
  public int getSequence() { return sequence; }
  public String getAlias() { return alias; }
  public Set<String> getTags() { return tags; }
}
