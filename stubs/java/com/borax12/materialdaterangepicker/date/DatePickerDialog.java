/*
 * Builds its two pickers only in onCreateDialog, from the date, limits and flags stored by
 * newInstance and the setters, so these must be set before the dialog is shown. None of them is
 * saved to a Bundle, so they are lost if the fragment is recreated. Cancel has no listener and
 * only closes the dialog.
 */
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for the date range picker dialog of MaterialDateRangePicker (com.borax12), which no
 * registry here serves: the platform's date picker twice, "From" and "To", limited to the min and
 * max dates; OK hands both dates (months from 0, as in Calendar) to the listener.
 */
public class DatePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private Calendar minDate;
    private Calendar maxDate;
    private boolean autoHighlight;
    private boolean vibrate = true;

    public interface OnDateSetListener {
        void onDateSet(int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    /** Both pickers open on the given date. */
    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callBack = callBack;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    public void setMinDate(Calendar calendar) {
        minDate = calendar;
    }

    public void setMaxDate(Calendar calendar) {
        maxDate = calendar;
    }

    /** When on, the end date moves along with each start date picked. */
    public void setAutoHighlight(boolean autoHighlight) {
        this.autoHighlight = autoHighlight;
    }

    public void vibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        DatePicker start = picker(context);
        DatePicker end = picker(context);
        start.setOnDateChangedListener((view, y, m, d) -> {
            touched(view);
            if (autoHighlight) {
                end.updateDate(y, m, d);
            }
        });
        end.setOnDateChangedListener((view, y, m, d) -> touched(view));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(label(context, "From"));
        layout.addView(start);
        layout.addView(label(context, "To"));
        layout.addView(end);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);

        return new AlertDialog.Builder(context)
                .setView(scrollView)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (callBack != null) {
                        callBack.onDateSet(start.getYear(), start.getMonth(), start.getDayOfMonth(),
                                end.getYear(), end.getMonth(), end.getDayOfMonth());
                    }
                })
                .create();
    }

    private DatePicker picker(Context context) {
        DatePicker picker = new DatePicker(context);
        if (minDate != null) {
            picker.setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            picker.setMaxDate(maxDate.getTimeInMillis());
        }
        picker.updateDate(year, monthOfYear, dayOfMonth);
        return picker;
    }

    private void touched(DatePicker picker) {
        if (vibrate) {
            picker.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, 0);
        return label;
    }
}
