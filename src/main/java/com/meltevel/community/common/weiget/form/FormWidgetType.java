/*
 * Three constants that match the case labels renderWidgets switches on.
 */
package com.meltevel.community.common.weiget.form;

public enum FormWidgetType {
    Input,
    Photo,
    Custom
}
