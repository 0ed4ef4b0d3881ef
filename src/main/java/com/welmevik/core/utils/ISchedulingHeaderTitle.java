package com.welmevik.core.utils;

/**
 * A scheduling screen that gives the toolbar its title. The screens write getTitle(); MainActivity
 * reads it as the property title.
 */
public interface ISchedulingHeaderTitle {
    String getTitle();
}
