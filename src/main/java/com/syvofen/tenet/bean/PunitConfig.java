/*
 * ruleEnable is false until set, so a config without the flag reads as temporary passes not
 * allowed.
 */
package com.syvofen.tenet.bean;

/**
 * 小区配置 (getPunitConfig): ruleEnable tells whether the punit allows temporary passes.
 */
public class PunitConfig {
    private boolean ruleEnable;

    public boolean isRuleEnable() {
        return ruleEnable;
    }

    public void setRuleEnable(boolean ruleEnable) {
        this.ruleEnable = ruleEnable;
    }
}
