/*
 * Serializable entry pairing a display name with an integer business id; WorkOrderEditData holds a
 * list of these.
 */
package com.syvofen.tenet.bean;

public class WorkOrderService implements java.io.Serializable {

  private String name;
  private int    busiId;

  public int getBusiId() {
    return busiId;
  }

  public String getName() {
    return name;
  }

  public void setBusiId(int busiId) {
    this.busiId = busiId;
  }

  public void setName(String name) {
    this.name = name;
  }

}
