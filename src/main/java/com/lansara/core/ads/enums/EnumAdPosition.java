/*
 * The "position" ad param: the screen edge an ad sits at.
 */
package com.lansara.core.ads.enums;

public enum EnumAdPosition {
    bottom
}
