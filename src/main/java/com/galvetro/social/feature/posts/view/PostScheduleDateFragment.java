/*
 * Lets the user pick a publish moment in a dialog. moment is the shared state: it starts at the
 * next full hour, the date and time pickers write into it, and each change refreshes the summary
 * line. The later button hands the presenter a copy of moment, and the now button asks it to post
 * right away. The presenter is reached through the hosting NewPostActivity, so this dialog must be
 * shown from that activity.
 */
package com.galvetro.social.feature.posts.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galvetro.social.GalveTroApplication;
import com.galvetro.social.R;
import com.galvetro.social.util.TimeFormatter;

import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Asks NewPostActivity's post for its publish moment: a day and a time in the device's zone (the
 * next full hour at first), or now. The presenter dismisses it through the view.
 */
public class PostScheduleDateFragment extends DialogFragment {

    @Inject
    TimeFormatter timeFormatter;

    private final Calendar moment = Calendar.getInstance();
    private TextView summary;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalveTroApplication.getAppComponent().inject(this);
        // Rounds up to the next full hour. For example, 14:37:12 becomes 15:37:12 and then
        // 15:00:00. At 23:50 the add carries into the next day, giving 00:00 tomorrow.
        moment.add(Calendar.HOUR_OF_DAY, 1);
        moment.set(Calendar.MINUTE, 0);
        moment.set(Calendar.SECOND, 0);
        moment.set(Calendar.MILLISECOND, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_schedule_date, container, false);
        summary = (TextView) view.findViewById(R.id.schedule_summary);

        DatePicker datePicker = (DatePicker) view.findViewById(R.id.schedule_date_picker);
        // Days before today cannot be picked; the lower bound is one second before the current
        // time.
        datePicker.setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
        datePicker.init(moment.get(Calendar.YEAR), moment.get(Calendar.MONTH), moment.get(Calendar.DAY_OF_MONTH),
                (picker, year, month, day) -> {
                    // Only the date changes here; the hour and minute already in moment are kept.
                    // month is zero-based, as Calendar expects.
                    moment.set(year, month, day);
                    showMoment();
                });

        TimePicker timePicker = (TimePicker) view.findViewById(R.id.schedule_time_picker);
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
        timePicker.setCurrentHour(moment.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(moment.get(Calendar.MINUTE));
        // The listener is attached after the current hour and minute are set, so setting them does
        // not run it. The summary is filled once by showMoment below.
        timePicker.setOnTimeChangedListener((picker, hour, minute) -> {
            moment.set(Calendar.HOUR_OF_DAY, hour);
            moment.set(Calendar.MINUTE, minute);
            showMoment();
        });

        view.findViewById(R.id.schedule_post_now).setOnClickListener(button -> activity().newPostPresenter.postNow());
        view.findViewById(R.id.schedule_post_later).setOnClickListener(
                button -> activity().newPostPresenter.schedule((Calendar) moment.clone()));
        showMoment();
        return view;
    }

    private NewPostActivity activity() {
        // Casts the host activity; hosted by any other activity, the buttons would throw
        // ClassCastException.
        return (NewPostActivity) getActivity();
    }

    private void showMoment() {
        // moment is converted to a UTC string and formatted back in the device's zone, the same
        // way the list rows show publish times.
        summary.setText(getString(R.string.schedule_publish_at,
                timeFormatter.formatInZone(TimeFormatter.toUtcDateTimeString(moment), TimeZone.getDefault().getID())));
    }
}
