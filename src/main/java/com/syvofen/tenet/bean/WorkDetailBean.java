/*
 * Serializable holder for a work detail: a list of component strings and an InfoBean. Each is set
 * and read directly through plain accessors, with no copying or null checks.
 */
package com.syvofen.tenet.bean;

import java.io.Serializable;
import java.util.List;

public class WorkDetailBean implements Serializable {

  private List<String> components;
  private InfoBean     info;

  public List<String> getComponents() {
    return components;
  }

  public InfoBean getInfo() {
    return info;
  }

  public void setComponents(List<String> components) {
    this.components = components;
  }

  public void setInfo(InfoBean info) {
    this.info = info;
  }

  @Override
  public String toString() {
    return "DetailBean{" +
        "components=" + components +
        ", info=" + info +
        '}';
  }
}
