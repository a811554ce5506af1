/*
 * Holds one AdHelperData instance, created when the class is first loaded and shared through a
 * static field.
 */
package com.transsion.gamead.proguard;

public abstract class AdHolder {
    public static final AdHelperData helper = new AdHelperData();
}
