package com.welmevik.scheduling.schedulemode.utils;

import android.os.Parcelable;

/**
 * A mode setting row of the mode settings screens: its expand arrow rotation and whether its
 * detail is shown. The settings travel in ScheduleConfigProps as parcels.
 */
public interface ISettingDetail extends Parcelable {
    int getRotation();

    void setRotation(int rotation);

    boolean getSettingVisibility();

    void setSettingVisibility(boolean visible);
}
