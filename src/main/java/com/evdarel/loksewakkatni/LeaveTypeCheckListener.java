/*
 * Sets the activity's remarks to "CL" when the checked radio button's text is exactly "Casual" and
 * to "EL" for any other button. ApplyLeaveClickListener sends remarks as txtLeaveType.
 */
package com.evdarel.loksewakkatni;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class LeaveTypeCheckListener implements RadioGroup.OnCheckedChangeListener
{
    private LeaveActivity activity;

    LeaveTypeCheckListener(final LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        // The id comes from the group's current state rather than from the checkedId argument.
        final int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (((RadioButton)this.activity.findViewById(checkedRadioButtonId)).getText().toString().equals("Casual")) {
            this.activity.remarks = "CL";
            return;
        }
        this.activity.remarks = "EL";
    }
}
