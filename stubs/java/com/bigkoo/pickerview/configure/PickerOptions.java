// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView):
// com.bigkoo.pickerview.configure.PickerOptions, the options TimePickerBuilder collects and
// TimePickerView reads.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public String textContentTitle = "";
    public String textContentConfirm = "OK";
    public String textContentCancel = "Cancel";
    public Integer textColorConfirm;
    public Integer textColorCancel;
    public Integer bgColorWheel;
    public Integer bgColorTitle;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cancelable = true;
    public int gravity = Gravity.BOTTOM;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public boolean cyclic;
    public boolean isCenterLabel = true;
    /**
     * Sizes, visible count, line spacing and colours start at zero here, unlike the library, which
     * gives them non-zero defaults.
     */
    public int textSizeTitle;
    public int textSizeContent;
    public int itemsVisibleCount;
    public float lineSpacingMultiplier;
    public int textColorCenter;
    public int textColorOut;
    public String[] labels;

    public PickerOptions(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }
}
