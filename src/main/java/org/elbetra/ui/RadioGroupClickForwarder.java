/*
 * Turns a dialog button press into a check-change call on the given listener. It reports the radio
 * group and its checked button id, which RadioGroup gives as -1 when nothing is checked.
 */
package org.elbetra.ui;

import android.content.DialogInterface;
import android.widget.RadioGroup;

class RadioGroupClickForwarder implements DialogInterface.OnClickListener {
    
    private final RadioGroup.OnCheckedChangeListener listener;
    private final RadioGroup radioGroup;
    
    RadioGroupClickForwarder(RadioGroup.OnCheckedChangeListener listener, RadioGroup radioGroup) {
        this.listener = listener;
        this.radioGroup = radioGroup;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // forward the dialog click as a check change of the radio group
        listener.onCheckedChanged(radioGroup, radioGroup.getCheckedRadioButtonId());
    }
}
