/*
 * The "countdown_type" ad param: none shows the ad at once; floating first shows the
 * count_down_float count-down over the main activity.
 */
package com.lansara.core.ads.enums;

public enum EnumAdCountdownType {
    none,
    floating
}
